/*
 * Reads the wifi-only download switch from the default preferences of the given context.
 */
package com.appyet.manager;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The settings, kept in the default SharedPreferences of context.
 */
public class Preferences {
    public final Context context;

    public Preferences(Context context) {
        this.context = context;
    }

    public boolean isDownloadOnWifiOnly() {
        // False when the key was never set; DownloadTest sets it true to limit requests to wifi.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("SETTINGS_DOWNLOAD_WIFI_ONLY", false);
    }
}
