/*
 * On click, builds a Google Translate web URL for the activity's page and target language and
 * opens it through the app, then finishes with result code 1. Any exception is logged and shown as
 * a generic error toast instead.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.appyet.activity.TranslateActivity;
import com.minecraft.rootbot333.R;

import app.core.util.ErrorLogger;

import java.net.URLEncoder;

public class TranslateLinkListener implements View.OnClickListener {
    public final TranslateActivity activity;

    public TranslateLinkListener(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            // The page URL is UTF-8 percent-encoded so its own query characters stay inside the u
            // parameter; sl=auto asks the service to detect the source language.
            TranslateActivity.getApp(this.activity).openUrl("http://translate.google.com/translate?sl=auto&tl=" + TranslateActivity.getLanguage(this.activity) + "&u=" + URLEncoder.encode(TranslateActivity.getUrl(this.activity), "UTF-8"));
            // This result is reached only when openUrl returns without throwing, and it is set
            // before finish so it is delivered.
            this.activity.setResult(1);
            this.activity.finish();
        } catch (Exception e) {
            ErrorLogger.log(e);
            Toast.makeText(TranslateActivity.getApp(this.activity), R.string.standard_error_message, Toast.LENGTH_LONG).show();
        }
    }
}
