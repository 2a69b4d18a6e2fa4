/*
 * Robolectric tests of WidgetConfigureActivity, started for a widget the shadow AppWidgetManager
 * creates with WidgetProvider and R.layout.widget. Picking a module row either saves the choice,
 * returns RESULT_OK with the widget id, finishes and draws the widget, or shows an error toast and
 * stays open.
 */
package com.appyet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.appyet.context.ApplicationContext;
import com.appyet.provider.WidgetProvider;
import com.minecraft.rootbot333.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WidgetConfigureActivityTest {
    /**
     * The cast holds only while the test application is an ApplicationContext, as HostApplication
     * is.
     */
    final ApplicationContext app = (ApplicationContext) RuntimeEnvironment.getApplication();
    final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    final int widgetId = widgets.createWidget(WidgetProvider.class, R.layout.widget);
    final WidgetConfigureActivity activity = Robolectric.buildActivity(WidgetConfigureActivity.class,
            new Intent(app, WidgetConfigureActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup().get();
    /**
     * Takes the content view's first child as the module list, so the activity must set a ListView
     * as its whole content.
     */
    final ListView modules = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

    @Test
    public void choosingAModuleSavesAndDrawsTheWidget() {
        modules.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // -1 as default makes a missing extra fail instead of matching.
        assertEquals(widgetId, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertEquals(1, app.widgetRepository.get(widgetId).getModuleId());
        assertTrue(activity.isFinishing());
        View view = widgets.getViewFor(widgetId);
        // The drawn widget shows the chosen module's name and its first item's title.
        assertEquals("Media", ((TextView) view.findViewById(R.id.widget_module)).getText().toString());
        assertEquals("Sunset", ((TextView) view.findViewById(R.id.widget_title)).getText().toString());
    }

    @Test
    public void aFailedChoiceTellsItAndStaysOpen() {
        modules.performItemClick(null, 5, 5);
        assertEquals(activity.getString(R.string.standard_error_message), ShadowToast.getTextOfLatestToast());
        // RESULT_CANCELED is an activity's result until it sets another, so the failed choice
        // leaves no success result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertFalse(activity.isFinishing());
    }
}
