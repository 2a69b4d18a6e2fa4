package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for Firebase, which is not served: it keeps the app's context for the Firestore
 * stand-in.
 */
public class FirebaseApp {
    public static Context context;

    public static void initializeApp(Context context) {
        // Returns nothing here, unlike Firebase's, which returns a FirebaseApp.
        FirebaseApp.context = context.getApplicationContext();
    }
}
