/*
 * Draws home-screen widgets from saved Widget records and the metadata. onUpdate goes through the
 * ids the host sends and skips those with no record; updateAppWidget writes the module name, picks
 * the media title at the saved position among that module's media, and makes a tap open
 * MainActivity on that module.
 */
package com.appyet.provider;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.appyet.activity.MainActivity;
import com.appyet.context.ApplicationContext;
import com.appyet.data.Module;
import com.appyet.data.Widget;
import com.appyet.metadata.MetadataModuleMedia;
import com.minecraft.rootbot333.R;

public class WidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        ApplicationContext app = (ApplicationContext) context.getApplicationContext();
        for (int appWidgetId : appWidgetIds) {
            Widget widget = app.widgetRepository.get(appWidgetId);
            // updateAppWidget reads the record again and needs it present, so ids never configured
            // are left alone.
            if (widget != null) {
                // The position is stored as a long and narrowed to int here.
                updateAppWidget(context, appWidgetManager, appWidgetId, (int) widget.getPosition());
            }
        }
    }

    /**
     * Draws the saved widget: its module's name, the title of that module's media item at
     * position when there is one, and a tap that opens the module.
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, int position) {
        ApplicationContext app = (ApplicationContext) context.getApplicationContext();
        Module module = app.dataManager.getModule(app.widgetRepository.get(appWidgetId).getModuleId());
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
        views.setTextViewText(R.id.widget_module, module.getName());
        // index counts only this module's media, because the post-increment runs only after the
        // ModuleId test passes. With position 1 and media A and C in module 5 and B in module 7, A
        // is index 0 and C index 1, so C's title is shown; a position past the end leaves the
        // title unset.
        int index = 0;
        for (MetadataModuleMedia media : app.metadata.MetadataModuleMedias) {
            if (media.ModuleId == module.getModuleId() && index++ == position) {
                views.setTextViewText(R.id.widget_title, media.Title);
            }
        }
        Intent intent = new Intent(context, MainActivity.class).putExtra("ModuleId", module.getModuleId());
        // The widget id as request code keeps one PendingIntent per widget, UPDATE_CURRENT
        // refreshes its ModuleId extra, and IMMUTABLE keeps the intent from being changed by
        // whoever fires it.
        views.setOnClickPendingIntent(R.id.widget, PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
}
