/*
 * Translation screen: a language spinner reopens on its saved position and a translate button
 * takes clicks. Both listeners get this activity, and the chosen language is kept in a field
 * reached through the static getter and setter.
 */
package com.appyet.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Spinner;

import com.minecraft.rootbot333.R;

import app.listeners.TranslateLanguageListener;
import app.listeners.TranslateLinkListener;

public class TranslateActivity extends BaseActivity {
    public String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.translate);
        Spinner spinner = findViewById(R.id.language);
        // The saved position is selected again; selecting sets the language.
        spinner.setSelection(Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(getApp(this).preferences.context).getString("SETTINGS_TRANSLATE_LANGUAGEV3", "0")));
        // Spinner reports its selection after layout, so the listener still receives the restored
        // position.
        spinner.setOnItemSelectedListener(new TranslateLanguageListener(this));
        findViewById(R.id.translate).setOnClickListener(new TranslateLinkListener(this));
    }

    public static String getLanguage(TranslateActivity activity) {
        return activity.language;
    }

    public static void setLanguage(TranslateActivity activity, String language) {
        activity.language = language;
    }
}
