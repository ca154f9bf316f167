/*
 * Tests helpers on a running screen, with AboutActivity as the host: quick translation into the
 * app language with a note, an action run at once when no interstitial ad is loaded, banner loads
 * refused after two failures, and images shared through the app's FileProvider.
 */
package com.fenritia.quicktranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import com.fenritia.quicktranslator.utils.AdsUtils;
import com.fenritia.quicktranslator.utils.AppUtils;
import com.fenritia.quicktranslator.utils.PreferenceManger;
import com.google.android.gms.ads.AdView;

import org.junit.Test;

import java.io.File;

public class BaseActivityTest extends RobolectricCase {

    private AboutActivity screen() throws InterruptedException {
        return start(AboutActivity.class, new Intent(app, AboutActivity.class));
    }

    @Test
    public void quickTranslateGoesIntoTheAppLanguageWithANote() throws Exception {
        // The locale is saved before the screen starts, so French is the target and the note names
        // both languages in French.
        new PreferenceManger(app).setLocale("fr");
        AboutActivity activity = screen();
        TextView textView = new TextView(activity);
        activity.translate("Good morning, how are you today?", textView, activity.getLifecycle());
        // Right after the call the view shows the translating placeholder. The result arrives only
        // after the looper runs.
        assertEquals(activity.getString(R.string.translating), textView.getText().toString());
        settle();
        assertEquals("[fr] Good morning, how are you today?\n(Translated into français from anglais)", textView.getText().toString());

        // This call passes a null lifecycle. Digits and punctuation give no identified language,
        // so the view is expected to show the error in red.
        activity.translate("12345 !!!", textView, null);
        settle();
        assertEquals(activity.getString(R.string.cant_identify_language), textView.getText().toString());
        assertEquals(Color.RED, textView.getCurrentTextColor());
    }

    @Test
    public void withNoAdTheActionRunsAtOnce() throws Exception {
        boolean[] ran = {false};
        screen().showInterstitialAd(() -> ran[0] = true);
        assertTrue(ran[0]);
    }

    @Test
    public void bannersStopAfterTwoFailedLoads() throws Exception {
        AboutActivity activity = screen();
        // The first two loads each get an ad size and are left to finish. The third is expected to
        // be refused, so its size stays null.
        for (int i = 0; i < 2; i++) {
            AdView adView = new AdView(activity);
            AdsUtils.loadBannerAd(activity, adView);
            assertNotNull(adView.getAdSize());
            settle();
        }
        AdView third = new AdView(activity);
        AdsUtils.loadBannerAd(activity, third);
        assertNull(third.getAdSize());
    }

    @Test
    public void sharedImageGoesOutThroughTheAppsProvider() throws Exception {
        AboutActivity activity = screen();
        // The file is never created, because only the content URI built for its path is checked.
        File image = new File(activity.getFilesDir(), "shot.jpg");
        AppUtils.shareImage(activity, image.getPath(), "Share");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority is the package name plus ".provider", and the files directory maps to
        // "files".
        assertEquals("content://com.fenritia.quicktranslator.provider/files/shot.jpg", stream.toString());
    }
}
