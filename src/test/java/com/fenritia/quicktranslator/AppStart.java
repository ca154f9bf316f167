package com.fenritia.quicktranslator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenritia.quicktranslator.room.AppDatabase;

import org.junit.Test;

/**
 * Starts the app as its host does: MyApp, then SplashActivity from the launcher intent, following
 * each screen it opens and printing the texts that it shows. On the first-run screen it taps the
 * language -Dlanguage=xx (default en). With -Dtext="..." that text is then shared with the app
 * (SplashActivity from an ACTION_SEND text/plain intent).
 * Run: mvn test -Dtest=AppStart [-Dlanguage=fr] [-Dtext="..."] [-Dfirebase.database=FILE]
 */
public class AppStart extends RobolectricCase {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(app, SplashActivity.class);
        run(launcher.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        String text = System.getProperty("text");
        if (text != null) {
            // The first run drops shared text, so the text is shared once the first run is over.
            Intent send = new Intent(app, SplashActivity.class);
            run(send.setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text));
        }
    }

    /** Starts the screen of the intent, then each screen that the app opens after it. */
    private void run(Intent next) throws Exception {
        while (next != null) {
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = start(screen, next);
            System.out.println("== " + screen.getSimpleName());
            print(activity.getWindow().getDecorView());
            if (activity instanceof LanguageSelectionActivity) {
                pickLanguage(activity, System.getProperty("language", "en"));
            }
            next = shadowOf(app).getNextStartedActivity();
        }
    }

    /** Types the language's name into the search box and taps the row it leaves first. */
    private static void pickLanguage(Activity activity, String code) throws InterruptedException {
        String name = AppDatabase.getDatabase(activity).languageItemsDao().getByCode(code).getName();
        System.out.println("-- tapping " + name);
        EditText search = activity.findViewById(R.id.editTextTextPersonName);
        search.setText(name);
        settle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
