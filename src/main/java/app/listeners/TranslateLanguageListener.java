/*
 * Records the translation target language picked in a spinner. The selected position looks up a
 * code in translation_language_values and stores it on the activity, and the position itself is
 * saved to the default shared preferences.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;

import com.appyet.activity.TranslateActivity;
import com.minecraft.rootbot333.R;

public class TranslateLanguageListener implements AdapterView.OnItemSelectedListener {
    public final TranslateActivity activity;

    public TranslateLanguageListener(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes straight into the values array, so the spinner's entries must keep
        // the same order and count as that array.
        TranslateActivity.setLanguage(this.activity, this.activity.getResources().getStringArray(R.array.translation_language_values)[position]);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(TranslateActivity.getApp(this.activity).preferences.context).edit();
        // The position is stored as a string, not the language code, so reading it back depends on
        // the same array order.
        editor.putString("SETTINGS_TRANSLATE_LANGUAGEV3", String.valueOf(position));
        editor.apply();
        editor.commit();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
