/*
 * Follows the app from SplashActivity through each screen it starts. The tests check that the
 * first launch seeds the languages and asks for one, that later launches go straight to Home, that
 * a tapped language is saved, and that shared text is translated on Home.
 */
package com.fenritia.quicktranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenritia.quicktranslator.room.AppDatabase;
import com.fenritia.quicktranslator.utils.PreferenceManger;

import org.junit.Test;

public class LaunchTest extends RobolectricCase {

    @Test
    public void firstLaunchSeedsLanguagesAndAsksForOne() throws Exception {
        start(SplashActivity.class, new Intent(app, SplashActivity.class));
        // 59 is the number of languages seeded on first launch, so changing the seed list means
        // changing this count.
        assertEquals(59, AppDatabase.getDatabase(app).languageItemsDao().getCount().intValue());
        assertTrue(follow() instanceof LanguageSelectionActivity);
    }

    @Test
    public void laterLaunchOpensHome() throws Exception {
        assertTrue(openHome(null) instanceof HomeActivity);
    }

    @Test
    public void tappedLanguageBecomesAppLanguage() throws Exception {
        start(SplashActivity.class, new Intent(app, SplashActivity.class));
        LanguageSelectionActivity selection = (LanguageSelectionActivity) follow();
        RecyclerView list = selection.findViewById(R.id.recycler_view);
        // Position 2 is expected to be Arabic in the seeded order, and tapping it must store "ar".
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(2);
        assertEquals("Arabic", ((TextView) row.itemView.findViewById(R.id.label)).getText().toString());
        row.itemView.performClick();
        PreferenceManger preferences = new PreferenceManger(app);
        assertEquals("ar", preferences.getLocale());
        assertFalse(preferences.isFirstTime());
        assertTrue(selection.isFinishing());
        assertTrue(follow() instanceof HomeActivity);
    }

    @Test
    public void sharedTextIsTranslatedOnHome() throws Exception {
        // With "fr" saved as the last target language, the shared English text is translated into
        // French.
        new PreferenceManger(app).saveLastSelectedLanguage("fr");
        HomeActivity home = openHome("Good morning, how are you today?");
        assertEquals("Good morning, how are you today?", ((TextView) home.findViewById(R.id.from_text)).getText().toString());
        // The source label shows the detected language's full name: the name followed by the
        // native name in brackets.
        assertEquals("English (English)", ((TextView) home.findViewById(R.id.from_language)).getText().toString());
        assertEquals("[fr] Good morning, how are you today?", ((TextView) home.findViewById(R.id.to_text)).getText().toString());
    }
}
