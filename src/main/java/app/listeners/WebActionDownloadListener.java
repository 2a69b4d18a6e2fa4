/*
 * On click, downloads the activity's URL through the system DownloadManager, but only while
 * write-storage permission is held; otherwise it asks for that permission. The app's file manager
 * prepares the folder and names the file, and preferences decide which networks are allowed. After
 * enqueueing, a toast names the file and the activity finishes.
 */
package app.listeners;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.appyet.activity.WebActionActivity;
import com.minecraft.rootbot333.R;

import pub.devrel.easypermissions.EasyPermissions;

public class WebActionDownloadListener implements View.OnClickListener {
    public final WebActionActivity activity;

    public WebActionDownloadListener(WebActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String permissions[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Without the permission, the else branch only requests it, and no download starts on this
        // click.
        if (EasyPermissions.hasPermissions(this.activity, permissions)) {
            WebActionActivity.getApp(this.activity).fileManager.prepareDownloadFolder();
            DownloadManager downloadManager = (DownloadManager) this.activity.getSystemService(Context.DOWNLOAD_SERVICE);

            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(WebActionActivity.getUrl(this.activity)));
            // The name here comes from the URL alone, while the WebView listeners also pass a MIME
            // type to guessFileName.
            String filename = WebActionActivity.getApp(this.activity).fileManager.getFileName(WebActionActivity.getUrl(this.activity));
            request.setDestinationUri(WebActionActivity.getApp(this.activity).fileManager.getDownloadUri(filename));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // Wi-Fi-only limits the request to NETWORK_WIFI. Otherwise both flags are ORed
            // together, so either Wi-Fi or mobile data may carry the download.
            if (WebActionActivity.getApp(this.activity).preferences.isDownloadOnWifiOnly()) {
                //UNMETERED
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
            } else {
                //METERED
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            }
            // Roaming is refused in both branches, whatever the Wi-Fi preference.
            request.setAllowedOverRoaming(false);
            request.setTitle(filename);
            request.setDescription(WebActionActivity.getUrl(this.activity));
            // The returned download id is not kept; progress is left to the system notification
            // requested above.
            downloadManager.enqueue(request);
            Toast.makeText(WebActionActivity.getApp(this.activity), this.activity.getString(R.string.downloading) + ": " + filename, Toast.LENGTH_LONG).show();
            // The activity finishes only on the enqueue path; in the permission branch it stays
            // open for the permission dialog.
            this.activity.finish();
        } else {
            // There is no rationale text and the request code is 123, so the grant or denial
            // reaches the activity's permission callback under that code.
            EasyPermissions.requestPermissions(this.activity, null, 123, permissions);
        }
    }
}
