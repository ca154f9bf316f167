// Stand-in for ML Kit's RemoteModelManager: a "download" only records the model's language
// in a process-wide set; nothing is fetched.
package com.google.mlkit.common.model;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

import java.util.HashSet;
import java.util.Set;

public class RemoteModelManager {

    private static final RemoteModelManager INSTANCE = new RemoteModelManager();
    private static final Set<String> downloadedLanguages = new HashSet<>();

    private RemoteModelManager() {
    }

    public static RemoteModelManager getInstance() {
        return INSTANCE;
    }

    public Task<Void> download(TranslateRemoteModel model, DownloadConditions conditions) {
        downloadedLanguages.add(model.getLanguage());
        return Tasks.forResult(null);
    }

    /**
     * The modelType argument is ignored, and every recorded language comes back as a
     * TranslateRemoteModel.
     */
    public Task<Set<TranslateRemoteModel>> getDownloadedModels(Class<TranslateRemoteModel> modelType) {
        HashSet<TranslateRemoteModel> models = new HashSet<>();
        for (String language : downloadedLanguages) {
            models.add(new TranslateRemoteModel.Builder(language).build());
        }
        return Tasks.forResult(models);
    }
}
