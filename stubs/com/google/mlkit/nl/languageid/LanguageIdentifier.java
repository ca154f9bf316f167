// Stand-in for ML Kit's LanguageIdentifier: the guessing is done by the optimaize
// language-detector library with its built-in language profiles.
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.optimaize.langdetect.DetectedLanguage;
import com.optimaize.langdetect.LanguageDetector;
import com.optimaize.langdetect.LanguageDetectorBuilder;
import com.optimaize.langdetect.ngram.NgramExtractors;
import com.optimaize.langdetect.profiles.LanguageProfileReader;

import java.io.IOException;
import java.util.List;

public class LanguageIdentifier {

    private static LanguageDetector detector;

    LanguageIdentifier() {
    }

    private static synchronized LanguageDetector detector() throws IOException {
        if (detector == null) {
            detector = LanguageDetectorBuilder.create(NgramExtractors.standard())
                    .withProfiles(new LanguageProfileReader().readAllBuiltIn())
                    .build();
        }
        return detector;
    }

    /** Gives the language subtag of the best guess (zh-CN gives "zh"), or "und" when there is none. */
    public Task<String> identifyLanguage(String text) {
        try {
            List<DetectedLanguage> guesses = detector().getProbabilities(text);
            return Tasks.forResult(guesses.isEmpty() ? "und" : guesses.get(0).getLocale().getLanguage());
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}
