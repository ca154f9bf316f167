/*
 * Wraps ML Kit language identification and on-device translation behind two callback interfaces.
 * translate chains the two steps: detectLanguage finds the source code, then translateIt builds a
 * Translator, hands it to the caller, makes sure the model is present and translates. Each failure
 * point reports a localized message through onFailure, and a request never reaches both onSuccess
 * and onFailure.
 */
package com.fenritia.quicktranslator.utils;

import android.content.Context;

import com.fenritia.quicktranslator.R;
import com.google.mlkit.nl.languageid.LanguageIdentification;
import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.nl.translate.TranslatorOptions;

/**
 * Language detection and translation through ML Kit; results and errors come back through the
 * interfaces below, on the main thread.
 */
public class TranslationUtils {
    /**
     * Used only to look up the failure messages.
     */
    private final Context context;

    public TranslationUtils(Context context) {
        this.context = context;
    }

    /**
     * "und" means that no language was identified, which is reported as a failure.
     */
    public void detectLanguage(String text, LanguageDetectionInterface languageDetectionInterface) {
        LanguageIdentification.getClient().identifyLanguage(text).addOnSuccessListener(languageCode -> {
            if (languageCode.equals("und")) {
                // An "und" result and a failed task produce the same message, so the caller cannot
                // tell them apart.
                languageDetectionInterface.onFailure(context.getString(R.string.cant_identify_language));
            } else {
                languageDetectionInterface.onDetected(languageCode);
            }
        }).addOnFailureListener(e -> languageDetectionInterface.onFailure(context.getString(R.string.cant_identify_language)));
    }

    /**
     * Downloads both languages' models when needed, then translates; onSuccess gives fromCode.
     */
    public void translateIt(String text, String fromCode, String toCode, TranslationInterface translationInterface) {
        // Empty text stops here, before any translator or model work. Null text would throw
        // NullPointerException instead.
        if (text.isEmpty()) {
            translationInterface.onFailure(context.getString(R.string.nothing_to_translate));
            return;
        }
        TranslatorOptions options = new TranslatorOptions.Builder()
                .setSourceLanguage(fromCode)
                .setTargetLanguage(toCode)
                .build();
        Translator translator = Translation.getClient(options);
        // The translator goes to the caller before any model work starts, which lets the caller
        // close it early.
        translationInterface.onCreateTranslator(translator);
        translator.downloadModelIfNeeded().addOnSuccessListener(aVoid ->
                translator.translate(text)
                        .addOnSuccessListener(translatedText -> translationInterface.onSuccess(translatedText, fromCode))
                        .addOnFailureListener(e -> translationInterface.onFailure(context.getString(R.string.failed_to_translate)))
        ).addOnFailureListener(e -> translationInterface.onFailure(context.getString(R.string.failed_to_load_model)));
    }

    /**
     * Detects the source language first; onSuccess gives the detected language.
     */
    public void translate(String text, String toCode, TranslationInterface translationInterface) {
        detectLanguage(text, new LanguageDetectionInterface() {
            @Override
            public void onDetected(String detectedLanguage) {
                // For example, "Bonjour" detected as "fr" with toCode "en" leads to
                // translateIt(text, "fr", "en", ...).
                translateIt(text, detectedLanguage, toCode, translationInterface);
            }

            @Override
            public void onFailure(String error) {
                translationInterface.onFailure(error);
            }
        });
    }

    public interface TranslationInterface {
        void onSuccess(String text, String language);

        void onCreateTranslator(Translator translator);

        void onFailure(String msg);
    }

    public interface LanguageDetectionInterface {
        void onDetected(String detectedLanguage);

        void onFailure(String error);
    }
}
