/*
 * Robolectric tests of VideoPlayerActivity's error handling, which depends on whether the video
 * has been prepared: before, it hands the URL to another app and closes; after, it only shows a
 * toast.
 */
package com.appyet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.minecraft.rootbot333.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    /**
     * A new activity per test, since JUnit makes a new test object for each method.
     */
    final VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class).putExtra("Url", "http://localhost/v.mp4")).setup().get();
    final ShadowVideoView video = shadowOf(activity.videoView);

    @Test
    public void anErrorBeforePreparationHandsTheVideoToAViewer() {
        assertEquals("http://localhost/v.mp4", video.getVideoURIString());
        // Returning true tells VideoView the error is handled, so it shows no error dialog of its
        // own.
        assertTrue(video.getOnErrorListener().onError(null, 1, 0));
        assertEquals(activity.getString(R.string.error_media_open), ShadowToast.getTextOfLatestToast());
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(Uri.parse("http://localhost/v.mp4"), viewer.getData());
        assertEquals("video/mp4", viewer.getType());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anErrorAfterPreparationOnlyTellsIt() {
        // The shadow never prepares media, so the test marks the video prepared by calling the
        // listener itself.
        video.getOnPreparedListener().onPrepared(null);
        // Returning false leaves VideoView to go on with its own error handling.
        assertFalse(video.getOnErrorListener().onError(null, 1, 0));
        assertEquals(activity.getString(R.string.error_media_playback), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
