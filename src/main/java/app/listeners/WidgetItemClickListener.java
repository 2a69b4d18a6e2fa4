/*
 * Completes home-screen widget setup. The tapped module is bound to the pending widget id and
 * saved, RESULT_OK is set with that id, the widget is drawn once and the configuration activity
 * closes. Any exception is logged and shown as a generic error toast.
 */
package app.listeners;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.appyet.activity.WidgetConfigureActivity;
import com.appyet.data.Widget;
import com.appyet.provider.WidgetProvider;
import com.minecraft.rootbot333.R;

import app.core.util.ErrorLogger;

public class WidgetItemClickListener implements AdapterView.OnItemClickListener {
    public final WidgetConfigureActivity activity;

    public WidgetItemClickListener(WidgetConfigureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The position indexes the activity's own adapter, so the module matches the row the
            // user tapped.
            com.appyet.data.Module module = WidgetConfigureActivity.getAdapter(this.activity).getItem(position);
            Widget widget = new Widget();
            widget.setWidgetId(this.activity.appWidgetId);
            widget.setModuleId(module.getModuleId());
            // A new binding starts at position 0, the same value passed as the last argument of
            // updateAppWidget below.
            widget.setPosition(0L);
            // Saving comes first, so if it throws, no result is set and the activity stays open
            // with the error toast.
            WidgetConfigureActivity.getApp(this.activity).widgetRepository.save(widget);

            Intent resultValue = new Intent();
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, this.activity.appWidgetId);
            // Without RESULT_OK and the widget id in the extra, the host discards the new widget.
            this.activity.setResult(Activity.RESULT_OK, resultValue);

            // The widget host does not trigger an update when a configuration activity finishes,
            // so the first draw is requested here.
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(WidgetConfigureActivity.getApp(this.activity));
            WidgetProvider.updateAppWidget(WidgetConfigureActivity.getApp(this.activity), appWidgetManager, this.activity.appWidgetId, 0);
            // finish follows setResult so the host receives RESULT_OK and the widget id.
            this.activity.finish();
        } catch (Exception e) {
            ErrorLogger.log(e);
            Toast.makeText(WidgetConfigureActivity.getApp(this.activity), R.string.standard_error_message, Toast.LENGTH_LONG).show();
        }
    }
}
