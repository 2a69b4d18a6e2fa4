/*
 * Robolectric tests that start MainActivity for ModuleId 1 and drive the MediaGridFragment it
 * hosts: the titles it lays out, where item clicks lead, when a refresh clears and how scrolling
 * toggles the toolbar. JUnit makes a new test object for each method, so every test gets its own
 * freshly set-up activity and fragment from the field initializers.
 */
package com.appyet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.minecraft.rootbot333.R;

import app.media.MediaGridFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    final MainActivity activity = Robolectric.buildActivity(MainActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("ModuleId", 1L)).setup().get();
    /**
     * Looks the fragment up by the content container's id, so the cast only holds while
     * MainActivity puts a MediaGridFragment there.
     */
    final MediaGridFragment fragment = (MediaGridFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);

    @Test
    public void showsTheModulesMediaUnderItsName() {
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = fragment.gridView;
        List<String> titles = new ArrayList<>();
        // Reads only the grid's laid-out children; a child with no media_item_title view adds
        // nothing, so the list holds item titles in display order.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView title = grid.getChildAt(i).findViewById(R.id.media_item_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        assertEquals(Arrays.asList("Sunset", "Trailer", "Theme song"), titles);
        assertEquals("Media", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void aVideoPlaysInThePlayerAndAnImageOpensInTheBrowser() {
        shadowOf(Looper.getMainLooper()).idle();
        // The header row takes positions 0 to 2.
        fragment.gridView.performItemClick(null, 4, 4);
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://localhost/media/trailer.mp4", video.getStringExtra("Url"));

        // Position 3 is the first item, Sunset, an image, which goes to the in-app browser
        // instead.
        fragment.gridView.performItemClick(null, 3, 3);
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("http://localhost/media/sunset.jpg", browser.getStringExtra("Url"));
    }

    @Test
    public void aPullToRefreshClearsAfterASecond() {
        MediaGridFragment.getSwipeRefresh(fragment).setRefreshing(true);
        // Traced: at 999 ms the indicator still shows and one more millisecond clears it, so the
        // clearing is scheduled exactly 1000 ms after onRefresh.
        fragment.onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertTrue(MediaGridFragment.getSwipeRefresh(fragment).isRefreshing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(MediaGridFragment.getSwipeRefresh(fragment).isRefreshing());
    }

    @Test
    public void scrollingUpHidesTheToolbarAndDownShowsIt() {
        fragment.onUpOrCancelMotionEvent(ScrollState.UP);
        // Advances the clock a full second so any delayed hide or show work finishes before the
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(activity.isToolbarShown());
        fragment.onUpOrCancelMotionEvent(ScrollState.DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isToolbarShown());
    }
}
