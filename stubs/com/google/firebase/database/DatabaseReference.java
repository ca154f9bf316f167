// Stand-in for Firebase's DatabaseReference: a path into the JSON file that the system property
// "firebase.database" names; each single-value read reads that file anew.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class DatabaseReference {

    private final String[] path;

    DatabaseReference(String[] path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        // Any path string is accepted here, while Firebase's child() throws on characters such as
        // '.', '#', '$', '[' or ']'.
        String[] more = pathString.split("/");
        String[] joined = Arrays.copyOf(path, path.length + more.length);
        System.arraycopy(more, 0, joined, path.length, more.length);
        return new DatabaseReference(joined);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        JsonElement node;
        try {
            // The file is read on the caller's thread, unlike Firebase, which reads in the
            // background; only the callback is posted to the main thread.
            node = read();
        } catch (IOException e) {
            main.post(() -> listener.onCancelled(new DatabaseError()));
            return;
        }
        DataSnapshot snapshot = new DataSnapshot(node);
        main.post(() -> listener.onDataChange(snapshot));
    }

    private JsonElement read() throws IOException {
        String file = System.getProperty("firebase.database");
        if (file == null) {
            return null;
        }
        JsonElement node;
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            node = JsonParser.parseReader(reader);
        }
        for (String key : path) {
            if (key.isEmpty()) {
                continue;
            }
            if (node == null || !node.isJsonObject()) {
                return null;
            }
            node = node.getAsJsonObject().get(key);
        }
        return node;
    }
}
