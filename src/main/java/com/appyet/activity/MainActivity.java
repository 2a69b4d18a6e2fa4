/*
 * Entry screen: picks a module, records it in the shared module session and shows a media grid for
 * it in the content area. It also answers the grid's toolbar calls by showing or hiding the action
 * bar, and routes back presses to visible fragments first.
 */
package com.appyet.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.appyet.context.ApplicationContext;
import com.github.ksoichiro.android.observablescrollview.Scrollable;

import app.listeners.BackHandler;
import app.media.MediaGridFragment;

public class MainActivity extends BaseActivity implements MediaGridFragment.HeadlineListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The module from the intent, else the first one of the metadata.
        ApplicationContext app = getApp(this);
        // Widget taps pass ModuleId; without it the first metadata module is used, and an empty
        // module list makes get(0) throw.
        long moduleId = getIntent().getLongExtra("ModuleId", app.metadata.MetadataModules.get(0).Id);
        // getModule returns null for an id not in the metadata, so currentModule can be null.
        app.moduleSession.currentModule = app.dataManager.getModule(moduleId);

        // Only on a fresh start: after recreation the fragment manager restores the grid, and
        // adding another would stack a second one.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putLong("ModuleId", moduleId);
            Fragment fragment = new MediaGridFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }

    public boolean isToolbarShown() {
        return getSupportActionBar().isShowing();
    }

    public boolean isToolbarCollapsed() {
        return !isToolbarShown();
    }

    /**
     * The scrollable is ignored here and in the other toolbar calls; only the action bar changes.
     */
    public void hideToolbar(Scrollable scrollable) {
        getSupportActionBar().hide();
    }

    public void showToolbar(Scrollable scrollable) {
        getSupportActionBar().show();
    }

    /**
     * animated is ignored; restoring just shows the bar.
     */
    public void restoreToolbar(Scrollable scrollable, boolean animated) {
        showToolbar(scrollable);
    }

    @Override
    public void onBackPressed() {
        // A shown fragment that handles back goes first.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Fragments are asked in manager order and the first that returns true consumes the
            // press.
            if (fragment.isVisible() && fragment instanceof BackHandler && ((BackHandler) fragment).onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }
}
