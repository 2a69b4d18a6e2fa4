package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for Firestore, which is not served: a document of the server's stand-in, a JSON file.
 */
public class DocumentReference {
    public final File file;

    public DocumentReference(File file) {
        this.file = file;
    }

    public Task<DocumentSnapshot> get() {
        try {
            // Finishes at once from the file, unlike Firestore, which fetches asynchronously.
            return Tasks.forResult(new DocumentSnapshot(file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}
