/*
 * Saves and loads Widget records through Gson; keys are Widget plus the id, so widget 42 is stored
 * under Widget42.
 */
package com.appyet.manager;

import android.content.Context;
import android.preference.PreferenceManager;

import com.appyet.data.Widget;
import com.google.gson.Gson;

/**
 * Keeps each home-screen widget as JSON in the default SharedPreferences, under its widget id.
 */
public class WidgetRepository {
    public final Context context;

    public WidgetRepository(Context context) {
        this.context = context;
    }

    public void save(Widget widget) {
        // commit writes synchronously, so a get right after save finds the record; saving the same
        // id again overwrites it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("Widget" + widget.getWidgetId(), new Gson().toJson(widget)).commit();
    }

    /**
     * The saved widget, or null.
     */
    public Widget get(long widgetId) {
        // A missing key yields a null string, which Gson turns into a null result.
        return new Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(context).getString("Widget" + widgetId, null), Widget.class);
    }
}
