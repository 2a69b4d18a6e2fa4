package app.helpers;

import android.util.Log;

/**
 * Stand-in for the analytics service, which is not rebuilt here: it logs the screen name.
 */
public class Analytics {
    public void trackScreen(String screenName) {
        Log.i("Analytics", screenName);
    }
}
