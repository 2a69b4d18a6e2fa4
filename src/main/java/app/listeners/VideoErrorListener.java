/*
 * Handles media player errors in the video player activity, and the response depends on whether
 * playback had been prepared. Before preparation, the video URL is handed to another app through
 * ACTION_VIEW and the activity closes; after it, only a playback-error toast is shown.
 */
package app.listeners;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.appyet.activity.VideoPlayerActivity;
import com.minecraft.rootbot333.R;

public class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoPlayerActivity activity;

    public VideoErrorListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        String urlType;
        if (!VideoPlayerActivity.isPrepared(this.activity)) {
            Toast.makeText(VideoPlayerActivity.getApp(this.activity), R.string.error_media_open, Toast.LENGTH_LONG).show();
            // The MIME type is guessed from the URL's file extension, so a URL ending in .mp4
            // gives video/mp4. The result is null for an unknown extension.
            urlType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(VideoPlayerActivity.getVideoUrl(this.activity)));
            Intent videoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(VideoPlayerActivity.getVideoUrl(this.activity)));
            // setDataAndType is used because setType alone would clear the data URI set by the
            // constructor.
            videoIntent.setDataAndType(videoIntent.getData(), urlType);
            this.activity.startActivity(videoIntent);
            this.activity.finish();
            // Returning true marks the error as handled, so the player does not go on to call its
            // completion listener.
            return true;
        } else {
            Toast.makeText(VideoPlayerActivity.getApp(this.activity), R.string.error_media_playback, Toast.LENGTH_LONG).show();
            // Returning false lets MediaPlayer go on to call its OnCompletionListener after this
            // toast.
            return false;
        }
    }
}
