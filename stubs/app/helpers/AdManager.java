package app.helpers;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.common.PageType;

/**
 * Stand-in for the ad service, which is not rebuilt here: it shows no ad and keeps the ad
 * container gone.
 */
public class AdManager {
    public final Activity activity;

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    public void show(ViewGroup container, PageType pageType) {
        container.setVisibility(View.GONE);
    }

    public void pause() {
    }

    public void start() {
    }

    public void stop() {
    }

    public void destroy() {
    }

    /**
     * No ad takes the back press.
     */
    public boolean onBackPressed() {
        return false;
    }
}
