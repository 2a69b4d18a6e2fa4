/*
 * Full-screen video screen: plays the Url extra in a VideoView, starts once the player is prepared
 * and finishes when playback ends; errors go to VideoErrorListener.
 */
package com.appyet.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import app.listeners.VideoErrorListener;

public class VideoPlayerActivity extends BaseActivity implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    public VideoView videoView;
    /**
     * Becomes true only in onPrepared and is read through isPrepared.
     */
    public boolean prepared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = new VideoView(this);
        setContentView(videoView);
        // Listeners are set before the URI so no callback can be missed.
        videoView.setOnPreparedListener(this);
        videoView.setOnErrorListener(new VideoErrorListener(this));
        videoView.setOnCompletionListener(this);
        // A missing Url extra makes Uri.parse throw NullPointerException.
        videoView.setVideoURI(Uri.parse(getVideoUrl(this)));
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        prepared = true;
        videoView.start();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        finish();
    }

    public static boolean isPrepared(VideoPlayerActivity activity) {
        return activity.prepared;
    }

    public static String getVideoUrl(VideoPlayerActivity activity) {
        return getUrl(activity);
    }
}
