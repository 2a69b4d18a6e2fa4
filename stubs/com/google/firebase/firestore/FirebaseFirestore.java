package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;

import java.io.File;

/**
 * Stand-in for Firestore and its server, which can't be had here: documents are JSON files
 * firestore/&lt;path&gt;.json under the app's files dir.
 */
public class FirebaseFirestore {
    public static FirebaseFirestore getInstance() {
        // A new instance each call, unlike Firestore's shared default instance.
        return new FirebaseFirestore();
    }

    /**
     * The document at path, e.g. users/42.
     */
    public DocumentReference document(String path) {
        return new DocumentReference(new File(FirebaseApp.context.getFilesDir(), "firestore/" + path + ".json"));
    }
}
