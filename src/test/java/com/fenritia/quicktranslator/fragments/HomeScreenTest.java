/*
 * Robolectric tests of the home screen's translation panel. They cover detection and translation
 * of typed text, the searchable language dialog, swap, copy, paste and clear, both speakers, the
 * microphone, and cleanup when Home is recreated. Helpers read views from the current home field,
 * then type or tap and call settle() so posted work and listeners run before the assertions. In
 * this setup a translation comes back as the source text prefixed with the bracketed target code,
 * e.g. "[fr] Good morning, ...", and the expected strings rely on that. Speech and sound are
 * driven through Robolectric's TextToSpeech, SpeechRecognizer and MediaPlayer shadows.
 */
package com.fenritia.quicktranslator.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritia.quicktranslator.HomeActivity;
import com.fenritia.quicktranslator.R;
import com.fenritia.quicktranslator.RobolectricCase;
import com.fenritia.quicktranslator.room.AppDatabase;
import com.fenritia.quicktranslator.utils.AppUtils;
import com.fenritia.quicktranslator.utils.PreferenceManger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class HomeScreenTest extends RobolectricCase {
    private static final String MORNING = "Good morning, how are you today?";
    private static final String NO_LANGUAGE = "Could not detect language. Select a language from list";
    /**
     * view(), text() and click() read this field, so each test must assign it, through openHome or
     * homeTranslatingTo, before using them.
     */
    private HomeActivity home;

    private TextView view(int id) {
        return home.findViewById(id);
    }

    private String text(int id) {
        return view(id).getText().toString();
    }

    /**
     * Setting the text fires the source box's listeners; settle() lets the detection and
     * translation they start finish before the caller asserts.
     */
    private void type(String text) throws InterruptedException {
        view(R.id.from_text).setText(text);
        settle();
    }

    private void click(int id) throws InterruptedException {
        home.findViewById(id).performClick();
        settle();
    }

    /** Taps a language bar and gives the list dialog that it opened. */
    private LanguagesFragment openList(int bar) throws InterruptedException {
        // The dialog is a child of the fragment in R.id.container and is looked up by the tag
        // "fr". The result is null if the tap opened no dialog, and the cast fails if something
        // else holds that tag.
        click(bar);
        Fragment translation = home.getSupportFragmentManager().findFragmentById(R.id.container);
        return (LanguagesFragment) translation.getChildFragmentManager().findFragmentByTag("fr");
    }

    /** Types the search into the list's box and gives the list. */
    private RecyclerView search(LanguagesFragment list, String search) throws InterruptedException {
        ((TextView) list.requireView().findViewById(R.id.editTextTextPersonName)).setText(search);
        // Lets the filtering triggered by the new search text run before the list is read back.
        settle();
        return list.requireView().findViewById(R.id.recycler_view);
    }

    private static void tapFirst(RecyclerView rows) throws InterruptedException {
        // Row 0 must already be laid out, otherwise findViewHolderForAdapterPosition returns null.
        // After the tap, settling applies the pick.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
    }

    private void choose(LanguagesFragment list, String search) throws InterruptedException {
        tapFirst(search(list, search));
    }

    private HomeActivity homeTranslatingTo(String code, String text) throws Exception {
        // Saving the target before Home opens makes the new screen translate into that code. The
        // screen is also kept in home for the other helpers.
        new PreferenceManger(app).saveLastSelectedLanguage(code);
        return home = openHome(text);
    }

    private void beeps() {
        // Registers a 100 ms entry, with no preparation delay, for the click and stop sound
        // resources so that MediaPlayer can prepare them. The tests that use the mic call this
        // before Home creates its players.
        for (int id : new int[] {R.raw.click, R.raw.stop}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + id),
                    new ShadowMediaPlayer.MediaInfo(100, 0));
        }
    }

    private static Bundle heard(String text) {
        Bundle results = new Bundle();
        // Puts the best match first, followed by an alternative; the tests expect only the first
        // entry to reach the text box.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(text, "other")));
        return results;
    }

    @Test
    public void typedTextIsDetectedTranslatedAndCounted() throws Exception {
        homeTranslatingTo("fr", null);
        type(MORNING);
        // English is detected while the target stays French, so the output is the bracketed echo.
        // Counts are character lengths: MORNING has 32, and the translation has 37 because "[fr] "
        // adds 5.
        assertEquals("English (English)", text(R.id.from_language));
        assertEquals("[fr] " + MORNING, text(R.id.to_text));
        assertEquals(MORNING.length() + " characters", text(R.id.from_count));
        assertEquals(("[fr] " + MORNING).length() + " characters", text(R.id.to_count));

        // Digits and punctuation give no detectable language. The source falls back to "Detect
        // language", and the output shows the red error text; "12345 !!!" is 9 characters.
        type("12345 !!!");
        assertEquals("Detect language", text(R.id.from_language));
        assertEquals(NO_LANGUAGE, text(R.id.to_text));
        assertEquals(app.getColor(R.color.red), view(R.id.to_text).getCurrentTextColor());
        assertEquals("9 characters", text(R.id.from_count));
    }

    @Test
    public void targetPickedFromSearchedListIsRemembered() throws Exception {
        home = openHome(null);
        assertEquals("English (English)", text(R.id.to_language));
        LanguagesFragment list = openList(R.id.to_language_layout);
        assertTrue(list.getDialog().isShowing());
        RecyclerView rows = list.requireView().findViewById(R.id.recycler_view);
        // The full list has 59 rows, and searching "germ" narrows it to German alone.
        assertEquals(59, rows.getAdapter().getItemCount());
        rows = search(list, "germ");
        assertEquals(1, rows.getAdapter().getItemCount());
        tapFirst(rows);
        assertEquals("German (Deutsch)", text(R.id.to_language));
        // Picking a language also closes the dialog.
        assertFalse(list.isAdded());
        // After the dialog closes, writing every language into the table must not refill the
        // emptied list, which shows that the closed dialog no longer observes the table.
        list.data.clear();
        AppDatabase.getDatabase(app).languageItemsDao().insertOrReplaceAll(AppUtils.getAllLanguages());
        settle();
        assertTrue("a closed list stops following the table", list.data.isEmpty());

        // A fresh Home shows German again, so the pick was persisted.
        home = openHome(null);
        assertEquals("German (Deutsch)", text(R.id.to_language));
    }

    @Test
    public void swapExchangesLanguagesAndFeedsTranslationBack() throws Exception {
        homeTranslatingTo("fr", MORNING);
        // Swap moves the translation into the source box and makes the detected source, English,
        // the target. It also saves "en" as the last selected language.
        click(R.id.switchh);
        assertEquals("[fr] " + MORNING, text(R.id.from_text));
        assertEquals("English (English)", text(R.id.to_language));
        assertEquals("en", new PreferenceManger(app).getLastSelectedLanguage());
    }

    @Test
    public void copyPasteAndClear() throws Exception {
        homeTranslatingTo("fr", MORNING);
        // Copy puts the translated text on the clipboard.
        click(R.id.copy);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("[fr] " + MORNING, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Delete empties both boxes, resets detection and reveals the paste control, which then
        // restores the copied translation as source text.
        click(R.id.delete);
        assertEquals("", text(R.id.from_text));
        assertEquals("", text(R.id.to_text));
        assertEquals("Detect language", text(R.id.from_language));
        assertEquals(View.VISIBLE, home.findViewById(R.id.past_layout).getVisibility());

        click(R.id.past_layout);
        assertEquals("[fr] " + MORNING, text(R.id.from_text));
    }

    @Test
    public void speakersSpeakEachSideInItsLanguage() throws Exception {
        // Registering both locales lets the speech engines take them; the not-ready test below
        // leaves them out.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("en"));
        ShadowTextToSpeech.addLanguageAvailability(new Locale("fr"));
        homeTranslatingTo("fr", null);
        // With no source text there is no source language yet, so the source speaker only shows a
        // toast.
        click(R.id.from_speaker);
        assertEquals("Select language first", ShadowToast.getTextOfLatestToast());

        // The last engine made while Home opens belongs to the target side; typing then creates
        // the source engine.
        TextToSpeech to = ShadowTextToSpeech.getLastTextToSpeechInstance();
        type(MORNING);
        TextToSpeech from = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Typing again replaces the source engine and shuts the previous one down, so speaking
        // must go through the newest instance.
        type(MORNING + "!");
        assertTrue(shadowOf(from).isShutdown());
        from = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Engines become usable only after their init callback reports SUCCESS, which the test
        // fires by hand.
        shadowOf(to).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(from).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        click(R.id.from_speaker);
        click(R.id.to_speaker);
        // Each engine speaks its own side's text in its own language: the source in English, the
        // translation in French.
        assertEquals(MORNING + "!", shadowOf(from).getLastSpokenText());
        assertEquals(new Locale("en"), shadowOf(from).getCurrentLanguage());
        assertEquals("[fr] " + MORNING + "!", shadowOf(to).getLastSpokenText());
        assertEquals(new Locale("fr"), shadowOf(to).getCurrentLanguage());
    }

    @Test
    public void micAsksForPermissionThenFillsSourceFromSpeech() throws Exception {
        beeps();
        home = openHome(null);
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        // Without RECORD_AUDIO, the mic tap only asks for the permission and starts no
        // recognition.
        click(R.id.from_mic);
        assertArrayEquals(new String[] {Manifest.permission.RECORD_AUDIO},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);
        assertNull(shadowOf(recognizer).getLastRecognizerIntent());

        // Once the permission is granted, the tap starts listening and changes the hint.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(R.id.from_mic);
        assertEquals("Listening...", view(R.id.from_text).getHint().toString());
        assertNotNull(shadowOf(recognizer).getLastRecognizerIntent());
        // A partial result shows its best match followed by "...". Empty bundles, whether partial
        // or final, leave the text unchanged.
        shadowOf(recognizer).triggerOnPartialResults(heard("Good morning"));
        settle();
        assertEquals("Good morning...", text(R.id.from_text));
        shadowOf(recognizer).triggerOnPartialResults(new Bundle());
        shadowOf(recognizer).triggerOnResults(new Bundle());
        settle();
        assertEquals("Good morning...", text(R.id.from_text));
        // A final result replaces the partial text, and detection then runs on it.
        shadowOf(recognizer).triggerOnResults(heard(MORNING));
        settle();
        assertEquals(MORNING, text(R.id.from_text));
        assertEquals("English (English)", text(R.id.from_language));
    }

    @Test
    public void pickedSourceTranslatesWhatDetectionCannot() throws Exception {
        homeTranslatingTo("fr", null);
        // Choosing Spanish by hand while the box is empty shows the red nothing-to-translate
        // message.
        choose(openList(R.id.from_language_layout), "span");
        assertEquals("Spanish (español)", text(R.id.from_language));
        assertEquals(app.getString(R.string.nothing_to_translate), text(R.id.to_text));
        assertEquals(Color.RED, view(R.id.to_text).getCurrentTextColor());
        // The hand-picked source is kept even when the typed text reads as English.
        type(MORNING);
        assertEquals("Spanish (español)", text(R.id.from_language));
        assertEquals("[fr] " + MORNING, text(R.id.to_text));

        // After the box is cleared, undetectable text gets the error again. Choosing Spanish once
        // more lets it translate, and the red color goes away.
        type("");
        type("12345 !!!");
        assertEquals(NO_LANGUAGE, text(R.id.to_text));
        choose(openList(R.id.from_language_layout), "span");
        assertEquals("Spanish (español)", text(R.id.from_language));
        assertEquals("[fr] 12345 !!!", text(R.id.to_text));
        assertNotEquals(app.getColor(R.color.red), view(R.id.to_text).getCurrentTextColor());
    }

    @Test
    public void swapWithoutSourceLanguageChangesNothing() throws Exception {
        homeTranslatingTo("fr", "12345 !!!");
        // Undetectable text leaves the source unknown, so swap shows a toast and leaves the text,
        // the target and the error message as they were.
        click(R.id.switchh);
        assertEquals("Select source language first", ShadowToast.getTextOfLatestToast());
        assertEquals("12345 !!!", text(R.id.from_text));
        assertEquals("French (français)", text(R.id.to_language));
        assertEquals(NO_LANGUAGE, text(R.id.to_text));
    }

    @Test
    public void speakerIsNotReadyUntilItsEngineTakesTheLanguage() throws Exception {
        // No locale is registered here, so even after an init SUCCESS the French engine is not
        // ready. A second tap shows the same toast again, and nothing is spoken.
        homeTranslatingTo("fr", null);
        TextToSpeech to = ShadowTextToSpeech.getLastTextToSpeechInstance();
        click(R.id.to_speaker);
        assertEquals("Text to speech not ready yet", ShadowToast.getTextOfLatestToast());
        shadowOf(to).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        click(R.id.to_speaker);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Text to speech not ready yet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(to).getLastSpokenText());
    }

    @Test
    public void micStopsOnSecondTapAndAtEndOfSpeech() throws Exception {
        beeps();
        // The permission is granted up front, so each tap starts or stops listening directly; a
        // second tap stops it and restores the normal hint.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        home = openHome(null);
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        click(R.id.from_mic);
        click(R.id.from_mic);
        assertEquals("Enter text...", view(R.id.from_text).getHint().toString());

        click(R.id.from_mic);
        assertEquals("Listening...", view(R.id.from_text).getHint().toString());
        // End of speech and a recognizer error each end listening, and a later tap can start it
        // again.
        shadowOf(recognizer).triggerOnEndOfSpeech();
        settle();
        assertEquals("Enter text...", view(R.id.from_text).getHint().toString());
        click(R.id.from_mic);
        assertEquals("Listening...", view(R.id.from_text).getHint().toString());
        shadowOf(recognizer).triggerOnError(SpeechRecognizer.ERROR_SPEECH_TIMEOUT);
        settle();
        assertEquals("Enter text...", view(R.id.from_text).getHint().toString());
        click(R.id.from_mic);
        assertEquals("Listening...", view(R.id.from_text).getHint().toString());
    }

    @Test
    public void recreatedHomeKeepsOneTranslationScreenAndReleasesTheOldOnesSpeech() throws Exception {
        beeps();
        // The first Home uses the sounds registered by beeps(). The listener below records only
        // players created after it is set, that is, those of the Home built next.
        openHome(null);
        List<MediaPlayer> beeps = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> beeps.add(player));
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        // Recreating Home must leave exactly one TranslationFragment. It must also destroy the old
        // recognizer and move the first two recorded players to END.
        screen.recreate();
        settle();
        long translations = screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof TranslationFragment).count();
        assertEquals(1, translations);
        assertTrue(shadowOf(recognizer).isDestroyed());
        for (MediaPlayer beep : beeps.subList(0, 2)) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(beep).getState());
        }
    }
}
