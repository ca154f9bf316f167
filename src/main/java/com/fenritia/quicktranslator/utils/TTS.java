/*
 * Starts a TextToSpeech engine that calls onInit when it is up. onInit sets the locale, and ready
 * records whether the engine accepted it.
 */
package com.fenritia.quicktranslator.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Text to speech in one language. It is ready once the engine started and took the language.
 */
public class TTS implements TextToSpeech.OnInitListener {
    private final TextToSpeech textToSpeech;
    private final Locale locale;
    private boolean ready;

    public TTS(Context context, Locale locale) {
        this.locale = locale;
        textToSpeech = new TextToSpeech(context, this);
    }

    @Override
    public void onInit(int status) {
        // If the engine fails to start, ready stays false.
        if (status == TextToSpeech.SUCCESS) {
            int result = textToSpeech.setLanguage(locale);
            ready = result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED;
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void speak(String text) {
        // QUEUE_FLUSH drops any speech that is still playing or queued, so each call replaces the
        // previous one.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
    }

    public void shutdown() {
        textToSpeech.shutdown();
    }
}
