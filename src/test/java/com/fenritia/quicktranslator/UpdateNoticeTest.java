/*
 * Tests the update notice that Home opens on start. The data comes from a JSON file that the test
 * writes and points the firebase.database system property at. database() builds that JSON, and
 * noticeOnHomeStart() opens Home and returns the notice it started, or null. The cases show that
 * data version 5 opens the notice over a stored 5 only when it is newer, that code 3 opens it
 * while code 2 does not, and that a forced notice cannot be dismissed. The @After hook clears the
 * property so no test sees another's data.
 */
package com.fenritia.quicktranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.fenritia.quicktranslator.utils.PreferenceManger;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;

public class UpdateNoticeTest extends RobolectricCase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes a data version, the update's version code, a forced flag, the what's-new text and a
     * link, plus an ad app id. The link is spliced in unescaped, so it must not contain a double
     * quote or backslash.
     */
    private void database(int dataVersion, int code, boolean forced, String link) throws Exception {
        File file = new File(folder.getRoot(), "database.json");
        Files.write(file.toPath(), ("{\"dataversion\": " + dataVersion + ", \"version\": {\"code\": " + code
                + ", \"forceUpdate\": " + forced + ", \"whatsNew\": \"Faster lists\", \"updateLink\": \"" + link
                + "\"}, \"adIds\": {\"appId\": \"app-7\"}}").getBytes("UTF-8"));
        System.setProperty("firebase.database", file.getPath());
    }

    /** The screen Home opened on start, or null when it opened none. */
    private UpdateAvailableActivity noticeOnHomeStart() throws Exception {
        openHome(null);
        // peekNextStartedActivity leaves the intent queued for follow(). The cast fails if Home
        // started some other screen.
        return shadowOf(app).peekNextStartedActivity() == null ? null : (UpdateAvailableActivity) follow();
    }

    @After
    public void noDatabase() {
        System.clearProperty("firebase.database");
    }

    @Test
    public void newerDataOpensUpdateNotice() throws Exception {
        // Data version 5 is newer than the stored version, which starts at none, and code 3 is
        // newer than the app, so the notice opens. An unforced notice hides the forced-update
        // message.
        database(5, 3, false, "https://example.org/app");
        UpdateAvailableActivity notice = noticeOnHomeStart();
        assertEquals("What's new?\nFaster lists", ((TextView) notice.findViewById(R.id.whats_new)).getText().toString());
        assertEquals(View.GONE, notice.findViewById(R.id.update_msg).getVisibility());
        // Opening the notice stores the new data version and saves the ad app id into default
        // preferences.
        assertEquals(5, new PreferenceManger(app).getFirebaseDataVersion());
        assertEquals("app-7", PreferenceManager.getDefaultSharedPreferences(app).getString("appId", null));
        notice.findViewById(R.id.no_thanks).performClick();
        // The "no thanks" button closes an unforced notice.
        assertTrue(notice.isFinishing());
    }

    @Test
    public void forcedUpdateCannotBeDismissed() throws Exception {
        database(5, 3, true, "https://example.org/app");
        UpdateAvailableActivity notice = noticeOnHomeStart();
        assertEquals(View.GONE, notice.findViewById(R.id.no_thanks).getVisibility());
        assertEquals(View.VISIBLE, notice.findViewById(R.id.update_msg).getVisibility());
        // Back is ignored while the update is forced.
        notice.onBackPressed();
        assertFalse(notice.isFinishing());
    }

    @Test
    public void dataNotNewerThanStoredOpensNothing() throws Exception {
        // With 5 already stored, data versions 5 and 4 both count as not newer, so Home opens
        // nothing.
        new PreferenceManger(app).setFirebaseDataVersion(5);
        database(5, 3, true, "https://example.org/app");
        assertNull(noticeOnHomeStart());
        database(4, 3, true, "https://example.org/app");
        assertNull(noticeOnHomeStart());
    }

    @Test
    public void updateLinkWithoutSchemeOpensAsHttp() throws Exception {
        database(5, 3, false, "example.org/app");
        noticeOnHomeStart().findViewById(R.id.update_now).performClick();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://example.org/app", view.getDataString());
    }

    @Test
    public void updateNotNewerThanAppShowsNothing() throws Exception {
        database(5, 2, true, "https://example.org/app");
        assertNull(noticeOnHomeStart());
        // Started directly with code 2 data, the notice finishes itself at once.
        assertTrue(start(UpdateAvailableActivity.class, new Intent(app, UpdateAvailableActivity.class)).isFinishing());
    }

    @Test
    public void shownUpdateOpensAgainOnlyWhenForced() throws Exception {
        database(5, 3, false, "https://example.org/app");
        noticeOnHomeStart();
        // A second start with the same data version opens nothing, because the first start stored
        // version 5.
        assertNull(noticeOnHomeStart());
        // Data version 6, now forced, brings the notice back.
        database(6, 3, true, "https://example.org/app");
        assertNotNull(noticeOnHomeStart());
    }
}
