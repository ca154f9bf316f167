// Stand-in for ML Kit's TranslatorOptions: the source and target language codes of a Translator.
package com.google.mlkit.nl.translate;

public class TranslatorOptions {

    final String sourceLanguage;
    final String targetLanguage;

    private TranslatorOptions(String sourceLanguage, String targetLanguage) {
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }

    public static class Builder {
        private String sourceLanguage;
        private String targetLanguage;

        public Builder setSourceLanguage(String code) {
            sourceLanguage = code;
            return this;
        }

        public Builder setTargetLanguage(String code) {
            targetLanguage = code;
            return this;
        }

        /**
         * Languages left unset stay null in this stub, while ML Kit requires both to be set.
         */
        public TranslatorOptions build() {
            return new TranslatorOptions(sourceLanguage, targetLanguage);
        }
    }
}
