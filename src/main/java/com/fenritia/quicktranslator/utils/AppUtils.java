/*
 * Stateless static helpers that activities call for clipboard copies, alert dialogs, outgoing
 * intents, screen-based layout numbers, word filtering, install and review checks, and the
 * language list. The dialog helpers funnel into showDialog or showMessageBox, and they report only
 * a positive choice, through OnDialogResultListener. The two filter methods share the static
 * offensiveWords array. openReviewDialog keeps its own call count in the calling activity's
 * private preferences, so that count is kept per activity.
 */
package com.fenritia.quicktranslator.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.fenritia.quicktranslator.R;
import com.fenritia.quicktranslator.models.LanguageItem;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppUtils {
    /**
     * All entries are lowercase and are matched as plain substrings, so an entry inside a longer
     * word also counts, e.g. "class" contains "ass".
     */
    static String[] offensiveWords={"sex","boobs","cleavage","lust","nudes","intercourse","seduce","voluptuous","undress","nake","erotic","lingerie","bikini","breast","underwear","undergarment","under garment", "bra","topless","ass"};

    public static void copyOnClipboard(Context mContext  , String label, String text) {
        // Gets a handle to the clipboard service.
        ClipboardManager clipboard = (ClipboardManager) mContext
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Creates a new text clip to put on the clipboard
        ClipData clip = ClipData.newPlainText(label, text);
        // Set the clipboard's primary clip.
        clipboard.setPrimaryClip(clip);
        // A confirmation toast is shown on every call, after the clip is set.
        Toast.makeText(mContext,"Copied on clipboard",Toast.LENGTH_SHORT).show();
    }

    public static boolean isNightMode(Context context){
        // Masks uiMode down to its night bits; an undefined night setting falls to the default
        // branch and counts as day.
        switch (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                return true;
            case Configuration.UI_MODE_NIGHT_NO:
               return false;
            default:
              return false ;
        }
    }

    public static void restartWithoutAnimation(Activity activity){
        // Finishing and then starting the same intent recreates the activity; each
        // overridePendingTransition(0, 0) suppresses the window animation for the transition just
        // requested.
        activity.finish();
        activity.overridePendingTransition(0, 0);
        activity.startActivity(activity.getIntent());
        activity.overridePendingTransition(0, 0);
    }

    public static void showDeleteConfirmationDialog(Context mContext,  OnDialogResultListener listener) {
        String message = "Are you sure you want to delete?";
        // An empty title makes showDialog skip setTitle, so the dialog shows only the message.
        showYesNoDialog(mContext, "",message, listener);
    }

    public static void showLogoutConfirmationDialog(Context mContext,  OnDialogResultListener listener) {
        String message = "Once logged out, you will need to login again to use app.";
        String title = "Sure to logout?";
        showDialog(mContext, title,message,"Yes logout","No, stay", listener);
    }

    public static void showYesNoDialog(Context mContext, String title, String msg,  OnDialogResultListener listener) {
        showDialog(mContext, title,msg,"Yes","No", listener);
    }

    /**
     * The single OK button dismisses and then calls onYesChosen when a listener is given;
     * cancelling with back or an outside touch calls nothing.
     */
    public static void showMessageBox(Context mContext, String  title,String message,  final OnDialogResultListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setCancelable(true);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if(listener!=null){
                    listener.onYesChosen();
                }
            }
        });
        // The buttons exist only once show() has built the dialog, so the colour is set after it.
        AlertDialog alert = builder.show();
        int textColor = Color.GRAY;
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(textColor);

    }

    public static void showDialog(Context mContext,  String title, String msg, String yesText, String noText,final OnDialogResultListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // title must be non-null because isEmpty() is called on it; an empty string leaves the
        // dialog untitled.
        if (!title.isEmpty()) {
            builder.setTitle(title);
        }
        builder.setMessage(msg);
        builder.setPositiveButton(yesText, (dialog, which) -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onYesChosen();
            }
        });
        // The negative button only dismisses, so the listener learns only of a Yes choice.
        builder.setNegativeButton(noText, (dialog, which) -> dialog.dismiss());

        AlertDialog alert = builder.show();
        // Both buttons get the same colour, applied after show() because that call creates them.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#5598DC"));
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#5598DC"));

    }
    public static  void sendEmail(Context mContext, String email,String subject,String body,String title) {
        try {
            // The address and query are joined into a mailto URI; subject and body are
            // percent-encoded, and the address is inserted as given.
            String uriText = "mailto:" + email +
                    "?&subject=" + Uri.encode(subject) +
                    "&body=" + Uri.encode(body);

            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setData(Uri.parse(uriText));

            // Any exception from building or starting the chooser is caught and ignored, so a
            // failure shows nothing to the user.
            mContext.startActivity(Intent.createChooser(sendIntent, title));
        } catch (Exception e) {

        }

    }
    public static void shareImage(Context mContext, String imagePath, String message) {
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        StringBuilder sb = new StringBuilder();

        // The shared text is a fixed promotion naming the app with a store link; the message
        // argument only titles the chooser.
        sb.append("For more awesome free images, install " + mContext.getString(R.string.app_name)+ " app: https://play.google.com/store/apps/details?id=com.fenritia.quicktranslator");
        intent.putExtra(Intent.EXTRA_TEXT, sb.toString());
        // The content URI comes from the FileProvider whose authority is the package name plus
        // ".provider"; the file must lie under a path that provider exposes, or getUriForFile
        // throws.
        Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", new File(imagePath));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/jpeg");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        final Intent chooser = Intent.createChooser(intent, message);
        // Each app that can handle the chooser is looked up here and granted read and write access
        // to the URI, on top of the read flag set on the intent.
        List<ResolveInfo> resInfoList = mContext.getPackageManager().queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY);

        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            mContext.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        }
        try {
            if (mContext instanceof Activity) {
                ((Activity) mContext).startActivityForResult(chooser, 123);
            } else {
                mContext.startActivity(chooser);
            }
        } catch (Exception e) {
            mContext.startActivity(chooser);
        }

    }

    /**
     * Returns the default display's current width in pixels.
     */
    public static int getScreenWidth(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        //this is in pixel
        int pixels = dm.heightPixels;
        //this is in pixel
        pixels = dm.widthPixels;
        return pixels;
    }

    public static int getSpanCount(Activity activity){
        // Divides the pixel width by 400 and raises any result of 1 or less to 2, e.g. 1440 px
        // gives 3, 1080 px gives 2, and 720 px gives 1, which becomes 2.
        int span=getScreenWidth(activity)/400;
        if(span<=1){
            span=2;
        }
        return span;
    }

    public static void openLink(Context mContext, String link) {
        boolean isHttpLink = link.startsWith("http://") || link.startsWith("https://");
        if (!isHttpLink) {
            link = "http://" + link;
        }
        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        try {
            mContext.startActivity(myIntent);
        } catch (ActivityNotFoundException e) {
            // A device with no activity for the VIEW intent gets a toast instead of an exception.
            Toast.makeText(mContext, "No browser installed on your device", Toast.LENGTH_SHORT).show();
        }
    }
    public static void shareText(Context mContext ,String textToShare) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, textToShare);
        // Unlike openLink and sendEmail, this method catches no exception from startActivity.
        mContext.startActivity(Intent.createChooser(sendIntent, "Share Using"));
    }

    /**
     * Returns true at the first listed entry found anywhere in the lowercased message; a null
     * message throws NullPointerException at toLowerCase.
     */
    public static boolean containsOffensiveWord(String message) {
        // Convert the message to lowercase for case-insensitive matching
        String lowerCaseMessage = message.toLowerCase();
        // Iterate through each offensive word and check if it exists in the message
        for (String word : offensiveWords) {
            if (lowerCaseMessage.contains(word.toLowerCase())) {
                return true; // Found an offensive word
            }
        }
        return false; // No offensive words found
    }

    /**
     * Returns the lowercased message with every listed entry cut out, so the original casing is
     * lost, e.g. "Red Bikini" becomes "red ".
     */
    public static String removeOffensiveWord(String message) {
        // Convert the message to lowercase for case-insensitive matching
        String lowerCaseMessage = message.toLowerCase();
        // Remove every occurrence of each offensive word from the message
        for (String word : offensiveWords) {
            // Each entry is removed in full before the next entry is tried, and the spaces around
            // a removed word stay in place.
            lowerCaseMessage=lowerCaseMessage.replace(word, "");
        }
        // Only a message that becomes fully empty is replaced, e.g. "nudes" gives "couple", while
        // "nudes " gives a single space.
        if(lowerCaseMessage.isEmpty()){
            lowerCaseMessage = "couple";
        }
        return lowerCaseMessage;
    }

    /**
     * Callback run when the positive button of a dialog shown here is pressed.
     */
    public interface OnDialogResultListener {
        void onYesChosen();
    }
    /**
     * Returns true only when the installer package reported for this app is one of the two listed;
     * a null installer gives false.
     */
    public static boolean verifyInstallerId(Context mContext) {
        List<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        final String installer = mContext.getPackageManager().getInstallerPackageName(mContext.getPackageName());
        Log.d("testing","verifyInstallerId: "+installer);
        return installer != null && validInstallers.contains(installer);
    }

    public static boolean openReviewDialog(Activity activity){
        SharedPreferences prefs = activity.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor edt = prefs.edit();
        // getPreferences uses a file tied to the calling activity, so each activity keeps a
        // separate count.
        int count = prefs.getInt("review", 0);
        count=count+1;
        // commit() writes the new count at once, on the calling thread.
        edt.putInt("review", count).commit();
        // Prompts on every 30th call after the 30th: counts 60, 90 and 120 prompt, but 30 does
        // not, because it is not greater than 30.
        if(count> 30 && count%30==0){
            ReviewManager manager = ReviewManagerFactory.create(activity);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            // Both the review request and the launch run asynchronously; the method has already
            // returned true by the time they finish.
            request.addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    // We can get the ReviewInfo object
                    ReviewInfo reviewInfo = task.getResult();
                    Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                    flow.addOnCompleteListener(task2 -> {
                        // The flow has finished. The API does not indicate whether the user
                        // reviewed or not, or even whether the review dialog was shown. Thus, no
                        // matter the result, we continue our app flow.
                    });
                } else {
                    // A failed request shows the exception's message in a toast.
                    Toast.makeText(activity,task.getException().getMessage(),Toast.LENGTH_SHORT).show();
                }
            });
            // true means a review flow was requested, not that a dialog was shown or completed.
            return true;
        }
        return false;
    }

    /**
     * Builds a fresh list on each call; each entry holds a short code, an English name and the
     * name in that language, and only the English entry is passed true.
     */
    public static List<LanguageItem> getAllLanguages(){
        List<LanguageItem> languageIteams = new ArrayList<>();
        languageIteams.add(new LanguageItem("af","Afrikaans","Afrikaans",false));
        languageIteams.add(new LanguageItem("sq","Albanian","shqip",false));
        languageIteams.add(new LanguageItem("ar","Arabic","العربية",false));
        languageIteams.add(new LanguageItem("be","Belarusian","Беларуская мова",false));
        languageIteams.add(new LanguageItem("bg","Bulgarian","български",false));
        languageIteams.add(new LanguageItem("bn","Bengali","বাংলা",false));
        languageIteams.add(new LanguageItem("ca","Catalan","català",false));
        languageIteams.add(new LanguageItem("zh","Chinese","中文",false));
        languageIteams.add(new LanguageItem("hr","Croatian","Hrvatski",false));
        languageIteams.add(new LanguageItem("cs","Czech","čeština",false));
        languageIteams.add(new LanguageItem("da","Danish","dansk",false));
        languageIteams.add(new LanguageItem("nl","Dutch","Nederlands",false));
        languageIteams.add(new LanguageItem("en","English","English",true));
        languageIteams.add(new LanguageItem("eo","Esperanto","Esperanto",false));
        languageIteams.add(new LanguageItem("et","Estonian","eesti keel",false));
        languageIteams.add(new LanguageItem("fi","Finnish","suomi",false));
        languageIteams.add(new LanguageItem("fr","French","français",false));
        languageIteams.add(new LanguageItem("gl","Galician","Galego",false));
        languageIteams.add(new LanguageItem("ka","Georgian","ქართული",false));
        languageIteams.add(new LanguageItem("de","German","Deutsch",false));
        languageIteams.add(new LanguageItem("el","Greek","ελληνικά",false));
        languageIteams.add(new LanguageItem("gu","Gujarati","ગુજરાતી",false));
        languageIteams.add(new LanguageItem("ht","Haitian","Kreyòl",false));
        languageIteams.add(new LanguageItem("he","Hebrew","עִבְרִית",false));
        languageIteams.add(new LanguageItem("hi","Hindi","हिन्दी",false));
        languageIteams.add(new LanguageItem("hu","Hungarian","magyar",false));
        languageIteams.add(new LanguageItem("is","Icelandic","Íslenska",false));
        languageIteams.add(new LanguageItem("id","Indonesian","Indonesia",false));
        languageIteams.add(new LanguageItem("ga","Irish","Gaeilge",false));
        languageIteams.add(new LanguageItem("it","Italian","italiano",false));
        languageIteams.add(new LanguageItem("ja","Japanese","日本語",false));
        languageIteams.add(new LanguageItem("kn","Kannada","ಕನ್ನಡ",false));
        languageIteams.add(new LanguageItem("ko","Korean","한국어",false));
        languageIteams.add(new LanguageItem("lt","Lithuanian","lietuvių kalba",false));
        languageIteams.add(new LanguageItem("lv","Latvian","latviešu valoda",false));
        languageIteams.add(new LanguageItem("mk","Macedonian","македонски",false));
        languageIteams.add(new LanguageItem("mr","Marathi","मराठी",false));
        languageIteams.add(new LanguageItem("ms","Malay","melayu",false));
        languageIteams.add(new LanguageItem("mt","Maltese","Malti",false));
        languageIteams.add(new LanguageItem("no","Norwegian","Norsk",false));
        languageIteams.add(new LanguageItem("fa","Persian","فارسى",false));
        languageIteams.add(new LanguageItem("pl","Polish","polski",false));
        languageIteams.add(new LanguageItem("pt","Portuguese","português",false));
        languageIteams.add(new LanguageItem("ro","Romanian","român",false));
        languageIteams.add(new LanguageItem("ru","Russian","Русский язык",false));
        languageIteams.add(new LanguageItem("sk","Slovak","slovenčina",false));
        languageIteams.add(new LanguageItem("sl","Slovenian","slovenščina",false));
        languageIteams.add(new LanguageItem("es","Spanish","español",false));
        languageIteams.add(new LanguageItem("sv","Swedish","Svenska",false));
        languageIteams.add(new LanguageItem("sw","Swahili","Kiswahili",false));
        languageIteams.add(new LanguageItem("tl","Tagalog","Tagalog",false));
        languageIteams.add(new LanguageItem("ta","Tamil","தமிழ்",false));
        languageIteams.add(new LanguageItem("te","Telugu","తెలుగు",false));
        languageIteams.add(new LanguageItem("th","Thai","ภาษาไทย",false));
        languageIteams.add(new LanguageItem("tr","Turkish","Türkçe",false));
        languageIteams.add(new LanguageItem("uk","Ukrainian","Українська",false));
        languageIteams.add(new LanguageItem("ur","Urdu","اردو",false));
        languageIteams.add(new LanguageItem("vi","Vietnamese","tiếng việt",false));
        languageIteams.add(new LanguageItem("cy","Welsh","Cymraeg",false));
        return languageIteams;
    }

}
