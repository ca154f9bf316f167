// Stand-in for ML Kit's Translator. It does NOT translate: on-device models are not available, so
// translate() returns the text unchanged when source equals target, else marked "[target] text".
package com.google.mlkit.nl.translate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;

import java.util.Set;

public class Translator implements LifecycleObserver {

    private final TranslatorOptions options;
    private volatile boolean closed;

    Translator(TranslatorOptions options) {
        this.options = options;
    }

    public Task<Void> downloadModelIfNeeded() {
        RemoteModelManager manager = RemoteModelManager.getInstance();
        DownloadConditions conditions = new DownloadConditions.Builder().build();
        // Both models count as downloaded at once and the task is already complete, whereas ML Kit
        // downloads in the background and the task can fail.
        return Tasks.whenAll(
                manager.download(new TranslateRemoteModel.Builder(options.sourceLanguage).build(), conditions),
                manager.download(new TranslateRemoteModel.Builder(options.targetLanguage).build(), conditions));
    }

    public Task<String> translate(String text) {
        if (closed) {
            return Tasks.forException(new IllegalStateException("Translator has been closed"));
        }
        // getResult() can be read straight away because this stub's RemoteModelManager returns
        // completed tasks.
        Set<TranslateRemoteModel> downloaded = RemoteModelManager.getInstance()
                .getDownloadedModels(TranslateRemoteModel.class).getResult();
        for (String language : new String[] {options.sourceLanguage, options.targetLanguage}) {
            if (!downloaded.contains(new TranslateRemoteModel.Builder(language).build())) {
                return Tasks.forException(new IllegalStateException(
                        "Translation model for '" + language + "' is not downloaded"));
            }
        }
        if (options.sourceLanguage.equals(options.targetLanguage)) {
            return Tasks.forResult(text);
        }
        return Tasks.forResult("[" + options.targetLanguage + "] " + text);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void close() {
        closed = true;
    }
}
