/*
 * Screen a widget host opens when a widget is placed: lists the metadata modules by name and hands
 * clicks to WidgetItemClickListener, which reaches the adapter and the widget id through this
 * activity.
 */
package com.appyet.activity;

import android.appwidget.AppWidgetManager;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.appyet.data.Module;

import app.listeners.WidgetItemClickListener;

public class WidgetConfigureActivity extends BaseActivity {
    public int appWidgetId;
    public ArrayAdapter<Module> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host drops the widget unless a module is chosen.
        setResult(RESULT_CANCELED);
        // INVALID_APPWIDGET_ID when the host sent none.
        appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        // Rows show each Module's toString, its name.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getApp(this).dataManager.getModules());
        ListView modules = new ListView(this);
        modules.setAdapter(adapter);
        modules.setOnItemClickListener(new WidgetItemClickListener(this));
        setContentView(modules);
    }

    public static ArrayAdapter<Module> getAdapter(WidgetConfigureActivity activity) {
        return activity.adapter;
    }
}
