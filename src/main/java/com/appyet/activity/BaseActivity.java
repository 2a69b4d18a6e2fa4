/*
 * Base of every screen: onCreate applies the settings theme before the super call, and static
 * helpers give listeners and subclasses the application object and the Url extra.
 */
package com.appyet.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.appyet.context.ApplicationContext;

import app.helpers.ThemeUtils;

/**
 * The app's screens: themed from the settings, with the accessors their listeners use.
 */
public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Before super.onCreate, otherwise AppCompat would already be set up with the manifest
        // theme.
        ThemeUtils.apply(this);
        super.onCreate(savedInstanceState);
    }

    public static ApplicationContext getApp(Activity activity) {
        return (ApplicationContext) activity.getApplicationContext();
    }

    /**
     * The URL that the screen was started on (intent extra Url).
     */
    public static String getUrl(Activity activity) {
        // Null when the extra is absent.
        return activity.getIntent().getStringExtra("Url");
    }
}
