/*
 * Robolectric tests that drive the app's screens through their UI: drawer items, the
 * downloadable-language list, the theme setting, the about screen, model requests when Home
 * starts, and the review prompt. Each test builds screens with the inherited start and openHome
 * helpers. Results are read from started intents, ML Kit's downloaded-model set, shared
 * preferences and log output. Several tests rely on the same order of steps: act, call settle() so
 * posted work runs, then build a fresh screen to see the persisted state.
 */
package com.fenritia.quicktranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.ListPreference;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritia.quicktranslator.utils.PreferenceManger;
import com.google.android.material.navigation.NavigationView;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class ScreensTest extends RobolectricCase {

    /**
     * Fires a drawer menu item, asserts that the menu handled it, and returns the intent it
     * started. getNextStartedActivity removes that intent from the queue, so successive calls each
     * see their own intent.
     */
    private Intent pick(HomeActivity home, int item) {
        NavigationView drawer = home.findViewById(R.id.nav_view);
        assertTrue(drawer.getMenu().performIdentifierAction(item, 0));
        return shadowOf(app).getNextStartedActivity();
    }

    private static Set<String> downloaded() {
        Set<String> languages = new HashSet<>();
        // Reads the task's result at once, so this relies on the downloaded-model query having
        // completed by the time it is called; it returns language codes such as "sq".
        for (TranslateRemoteModel model : RemoteModelManager.getInstance().getDownloadedModels(TranslateRemoteModel.class).getResult()) {
            languages.add(model.getLanguage());
        }
        return languages;
    }

    /**
     * Checks that the row at this position is Albanian, then returns the resource id its icon
     * drawable was created from. Row 1 is Albanian in this list, which is why the callers pass 1.
     */
    private int icon(LanguagesActivity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        assertEquals("Albanian", ((TextView) row.findViewById(R.id.label)).getText().toString());
        return shadowOf(((ImageView) row.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        HomeActivity home = openHome(null);
        Intent share = pick(home, R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the real share intent, which carries a plain-text message containing
        // the store id of this application.
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + BuildConfig.APPLICATION_ID));
        // Opens a web page whose id query parameter is the developer name.
        Intent more = pick(home, R.id.more_apps);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https", more.getData().getScheme());
        assertEquals("Example Developer", more.getData().getQueryParameter("id"));
        assertEquals(AboutActivity.class.getName(), pick(home, R.id.about).getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), pick(home, R.id.settings).getComponent().getClassName());
        assertEquals(LanguagesActivity.class.getName(), pick(home, R.id.languages).getComponent().getClassName());
    }

    @Test
    public void tappedLanguageIsDownloadedAndListedSo() throws Exception {
        // Marks the first run as done before Splash starts, so the language list opens directly.
        new PreferenceManger(app).setFirstTime(false);
        start(SplashActivity.class, new Intent(app, SplashActivity.class));
        LanguagesActivity first = start(LanguagesActivity.class, new Intent(app, LanguagesActivity.class));
        // Before the tap, row 1 shows the download icon.
        assertEquals(R.drawable.ic_baseline_download_24, icon(first, 1));
        ((RecyclerView) first.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Lets the download started by the tap finish before the model set is read; Albanian is
        // "sq".
        settle();
        assertTrue(downloaded().contains("sq"));
        // A new list screen must show the done icon, so the downloaded state comes from the model
        // set and not from the old screen.
        LanguagesActivity again = start(LanguagesActivity.class, new Intent(app, LanguagesActivity.class));
        assertEquals(R.drawable.ic_baseline_download_done_24, icon(again, 1));
    }

    @Test
    public void darkThemeChoiceIsAppliedAtNextLaunch() throws Exception {
        SettingsActivity settings = start(SettingsActivity.class, new Intent(app, SettingsActivity.class));
        SettingsActivity.SettingsFragment fragment = (SettingsActivity.SettingsFragment)
                settings.getSupportFragmentManager().findFragmentById(R.id.settings);
        // Row 0 of the settings list is the theme preference; tapping it opens its choice dialog.
        fragment.getListView().findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        // Entry index 1 is "Dark", and the dialog item clicked next is that same index.
        assertEquals("Dark", ((ListPreference) fragment.findPreference("theme")).getEntries()[1].toString());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        settle();
        // The Dark choice is stored as mode 2, and the next Splash launch turns it into
        // MODE_NIGHT_YES.
        assertEquals(2, new PreferenceManger(app).getPreferedMode());
        start(SplashActivity.class, new Intent(app, SplashActivity.class));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void aboutShowsVersion() throws Exception {
        AboutActivity about = start(AboutActivity.class, new Intent(app, AboutActivity.class));
        assertEquals("Version 1.1", ((TextView) about.findViewById(R.id.textView2)).getText().toString());
    }

    /**
     * The "fr" qualifier runs this test with a French device locale, as the first assertion
     * confirms.
     */
    @Test
    @Config(qualifiers = "fr")
    public void homeRequestsModelsAndMarksMissingOnes() throws Exception {
        assertEquals("fr", Locale.getDefault().getLanguage());
        new PreferenceManger(app).saveLastSelectedLanguage("de");
        HomeActivity home = openHome(null);
        // Starting Home fetches models for the device language (fr) and for English, but not for
        // the saved target "de".
        assertTrue(downloaded().contains("fr"));
        assertTrue(downloaded().contains("en"));
        assertFalse(downloaded().contains("de"));
        // BaseActivity.set must have been filled in by the time Home has started.
        assertNotNull(BaseActivity.set);
        // The target "de" has no model, so the not-ready marker is shown; with "en", whose model
        // is present, a fresh Home hides it.
        assertEquals(View.VISIBLE, home.findViewById(R.id.to_language_not_ready).getVisibility());
        new PreferenceManger(app).saveLastSelectedLanguage("en");
        home = openHome(null);
        assertEquals(View.INVISIBLE, home.findViewById(R.id.to_language_not_ready).getVisibility());
    }

    @Test
    public void reviewIsAskedOnSixtiethResumeNotThirtieth() throws Exception {
        // Seeding the stored count at 29, and later 59, makes the next Home start the thirtieth
        // and sixtieth resume, going by the test's name. Only the second may produce a
        // "requestReviewFlow" log line under the ReviewManager tag.
        app.getSharedPreferences("HomeActivity", Context.MODE_PRIVATE).edit().putInt("review", 29).commit();
        openHome(null);
        assertTrue(ShadowLog.getLogsForTag("ReviewManager").isEmpty());
        app.getSharedPreferences("HomeActivity", Context.MODE_PRIVATE).edit().putInt("review", 59).commit();
        openHome(null);
        assertEquals("requestReviewFlow", ShadowLog.getLogsForTag("ReviewManager").get(0).msg);
    }
}
