/*
 * Robolectric tests that open TranslateActivity for a page URL with a query string and check how
 * the language spinner is saved to preferences and restored, and the translate link it builds.
 */
package com.appyet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Spinner;

import com.minecraft.rootbot333.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TranslateActivityTest {
    static TranslateActivity start() {
        TranslateActivity activity = Robolectric.buildActivity(TranslateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TranslateActivity.class).putExtra("Url", "http://localhost/page?a=1&b=2")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void translatesThePageInTheChosenLanguage() {
        TranslateActivity activity = start();
        ((Spinner) activity.findViewById(R.id.language)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The spinner position, not a language code, is what gets saved, as a string.
        assertEquals("2", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("SETTINGS_TRANSLATE_LANGUAGEV3", null));

        activity.findViewById(R.id.translate).performClick();
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), browser.getComponent().getClassName());
        // Position 2 gives tl=de, and the page URL is percent-encoded whole, so its ?, = and &
        // (%3F, %3D, %26) stay inside the u parameter.
        assertEquals("http://translate.google.com/translate?sl=auto&tl=de&u=http%3A%2F%2Flocalhost%2Fpage%3Fa%3D1%26b%3D2", browser.getStringExtra("Url"));
        // Result code 1 is Activity.RESULT_FIRST_USER, not RESULT_OK.
        assertEquals(1, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSavedLanguageIsSelectedAgain() {
        // commit writes synchronously, so the saved position exists before the activity reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("SETTINGS_TRANSLATE_LANGUAGEV3", "3").commit();
        TranslateActivity activity = start();
        assertEquals(3, ((Spinner) activity.findViewById(R.id.language)).getSelectedItemPosition());
        // Traced: saved "3" selects position 3, which maps to es.
        assertEquals("es", TranslateActivity.getLanguage(activity));
    }
}
