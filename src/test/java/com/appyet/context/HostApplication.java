/*
 * Application for the Robolectric tests; only its onCreate differs from ApplicationContext, and
 * all else is inherited.
 */
package com.appyet.context;

import com.facebook.soloader.SoLoader;

/**
 * The host's part: Robolectric sets no nativeLibraryDir, so SoLoader runs in test mode before
 * the app starts Fresco.
 */
public class HostApplication extends ApplicationContext {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
