package com.google.firebase.firestore;

import com.google.gson.Gson;

/**
 * Stand-in for Firestore, which is not served: a document as DocumentReference.get reads it.
 */
public class DocumentSnapshot {
    /**
     * The document's JSON, or null when there is no document.
     */
    public final String json;

    public DocumentSnapshot(String json) {
        this.json = json;
    }

    /**
     * The document mapped onto type, or null when there is none.
     */
    public <T> T toObject(Class<T> type) {
        // Maps with Gson, unlike Firestore's own class mapper.
        return json == null ? null : new Gson().fromJson(json, type);
    }
}
