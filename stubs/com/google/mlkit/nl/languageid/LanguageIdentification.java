// Stand-in for ML Kit's LanguageIdentification entry point: hands out stand-in LanguageIdentifiers.
package com.google.mlkit.nl.languageid;

public class LanguageIdentification {

    private LanguageIdentification() {
    }

    public static LanguageIdentifier getClient() {
        return new LanguageIdentifier();
    }
}
