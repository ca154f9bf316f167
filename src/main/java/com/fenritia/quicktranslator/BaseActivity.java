/*
 * Shared base for the app's activities: it applies a stored locale before the activity's resources
 * are built, keeps a static set of downloaded ML Kit translation models, and writes translation
 * results into a given TextView. reloadSet fills the static set asynchronously, isModelDownloaded
 * reads it, and downloadModel refreshes it after a download succeeds, so the set can lag behind
 * the device until a callback runs. The translate overloads hand the work to TranslationUtils and
 * colour the result with the theme colour resolved in onCreate, so they rely on onCreate having
 * run first.
 */
package com.fenritia.quicktranslator;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.fenritia.quicktranslator.utils.MyApp;
import com.fenritia.quicktranslator.utils.MyContextWrapper;
import com.fenritia.quicktranslator.utils.PreferenceManger;
import com.fenritia.quicktranslator.utils.TranslationUtils;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.nl.translate.TranslateRemoteModel;
import com.google.mlkit.nl.translate.Translator;

import java.util.HashSet;
import java.util.Locale;

public class BaseActivity extends AppCompatActivity {
    private InterstitialAd mInterstitialAd;
    /**
     * Static, so it is shared by every activity instance; showInterstitialAd replaces it each time
     * an ad is shown.
     */
    static OnAdCompleteInterface adInterface;
    /**
     * Null until the first reloadSet succeeds, then replaced as a whole on each later success.
     */
    public static HashSet<TranslateRemoteModel> set;
    Context baseContext;
    static int failedCount;

    @Override
    protected void attachBaseContext(Context newBase) {
        this.baseContext = newBase;
        String code = new PreferenceManger(newBase).getLocale();
        // The wrapped context must be passed to super before anything reads resources, so that
        // getBaseContext below returns the locale-wrapped context.
        super.attachBaseContext(MyContextWrapper.wrap(newBase, code));
        // The stored code is used as the language, e.g. "fr" gives a French locale.
        Locale locale = new Locale(code);
        Resources res = getBaseContext().getResources();
        // Apply the stored locale to the base resources
        Configuration conf = res.getConfiguration();
        // Changes the Configuration instance returned by getConfiguration, and updateConfiguration
        // then pushes it into the resources.
        conf.locale = locale;
        res.updateConfiguration(conf, res.getDisplayMetrics());

    }

    /**
     * Filled in onCreate and read by the translate callbacks, whose success text colour comes from
     * value.data.
     */
    TypedValue value = new TypedValue();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reloadSet();
        // With resolveRefs set to true, a reference to a colour resource is followed, so
        // value.data holds the colour value itself.
        getTheme().resolveAttribute(R.attr.primaryText, value, true);
        loadInterstitialAdd();
    }



    public void translate(String text, TextView textView, Lifecycle lifecycle){
        translate(this,text,textView,lifecycle);
    }

    public void detectLanguage(Context context,String text, TranslationUtils.LanguageDetectionInterface languageDetectionInterface){
        TranslationUtils translationUtils=new TranslationUtils(context);
        translationUtils.detectLanguage(text,languageDetectionInterface);
    }

    public static void reloadSet(){
          // The query is asynchronous, so set stays at its old value, or null, until this listener
          // runs.
          RemoteModelManager.getInstance().getDownloadedModels(TranslateRemoteModel.class).addOnSuccessListener(translateRemoteModels -> {
            set=(HashSet<TranslateRemoteModel>) translateRemoteModels;
            for (TranslateRemoteModel translateRemoteModel:set) {
                Log.d("testing", "onCreateView: " + translateRemoteModel.getLanguage());
            }
        }).addOnFailureListener(failure->{

        });

    }

    /**
     * While set is null, this starts a load and answers false, so an early call can report false
     * even for a model already on the device. A later call then compares lang with each model's
     * language code, e.g. "de".
     */
    public static  boolean isModelDownloaded(String lang){
        if(set==null){
            reloadSet();
            return false;
        }
        for (TranslateRemoteModel translateRemoteModel:set) {
            if(translateRemoteModel.getLanguage().equals(lang)){
                return true;
            }

        }
        return false;
    }

    public static void downloadModel(String code){
        Log.d("testing", "downloadModel: Downloading "+code);
        RemoteModelManager modelManager=RemoteModelManager.getInstance();
        DownloadConditions downloadConditions = new DownloadConditions.Builder()
                .build();
        // Reloads the set once the download succeeds, so isModelDownloaded can then see the new
        // model.
        modelManager.download(new TranslateRemoteModel.Builder(code).build(),downloadConditions).addOnSuccessListener(aVoid -> reloadSet());

    }
    /**
     * The target language is the app's stored locale. On success, the text is followed by a
     * message naming both languages: for a stored "en" and a detected "es", it names English and
     * then Spanish.
     */
    public void translate(Context context, String text, TextView textView, Lifecycle lifecycle){
        textView.setVisibility(View.VISIBLE);
        textView.setText(R.string.translating);
        TranslationUtils translationUtils=new TranslationUtils(context);
        translationUtils.translate(text,new PreferenceManger(MyApp.context).getLocale(),new TranslationUtils.TranslationInterface() {
            @Override
            public void onSuccess(String text, String language) {
                textView.setText(text + context.getString(R.string.translation_msg_short, new Locale(new PreferenceManger(MyApp.context).getLocale()).getDisplayLanguage(),new Locale(language).getDisplayLanguage()));
                textView.setTextColor(value.data);

            }

            @Override
            public void onCreateTranslator(Translator translator) {
                // Registers the translator as a lifecycle observer, so that it can be released
                // along with the given lifecycle. When the lifecycle is null, this step is
                // skipped.
                if(lifecycle!=null)
                lifecycle.addObserver(translator);
            }

            @Override
            public void onFailure(String msg) {
                textView.setText(msg);
                textView.setTextColor(Color.RED);
            }
        });

    }

    /**
     * The source and target codes are given explicitly. Adding "..." to the current text marks the
     * work as in progress until the success or failure callback replaces the text.
     */
    public void translate(Context context,String text,String fromCode,String toCode,TextView textView , Lifecycle lifecycle){
        textView.setVisibility(View.VISIBLE);
        textView.setText(textView.getText().toString()+"...");
        TranslationUtils translationUtils=new TranslationUtils(context);
        translationUtils.translateIt(text,fromCode,toCode, new TranslationUtils.TranslationInterface() {
            @Override
            public void onSuccess(String text, String language) {
                textView.setText(text);
                textView.setTextColor(value.data);
            }

            @Override
            public void onCreateTranslator(Translator translator) {
                if(lifecycle!=null)
                    lifecycle.addObserver(translator);
            }

            @Override
            public void onFailure(String msg) {
                textView.setText(msg);
                textView.setTextColor(Color.RED);
            }
        });
    }


    /**
     * When no ad is loaded, the callback runs at once so the caller still proceeds. Otherwise the
     * callback is kept in the static field for when the ad finishes.
     */
    public void showInterstitialAd(OnAdCompleteInterface adInterface) {
        if (mInterstitialAd != null) {
            this.adInterface=adInterface;
            mInterstitialAd.show(this);
        } else {
            Log.d("adtest", "The interstitial ad wasn't ready yet.");
            if(adInterface!=null)adInterface.onComplete();
        }
    }


    void loadInterstitialAdd() {
    }

    /**
     * Lets a caller continue its own flow once the ad step is over.
     */
    public interface OnAdCompleteInterface {
        void onComplete();
    }


}
