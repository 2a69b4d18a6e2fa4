/*
 * Sends downloads started from the what's-new activity's WebView to the system DownloadManager
 * under the same rules as the browser listener. These cover storage permission, folder
 * preparation, naming from the URL and MIME type, the Wi-Fi-only preference and the toast. Without
 * the permission it only asks for it.
 */
package app.listeners;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.widget.Toast;

import com.appyet.activity.WhatsNewActivity;
import com.minecraft.rootbot333.R;

import pub.devrel.easypermissions.EasyPermissions;

public class WhatsNewDownloadListener implements DownloadListener {
    public final WhatsNewActivity activity;

    public WhatsNewDownloadListener(WhatsNewActivity activity) {
        this.activity = activity;
    }

    @Override // android.webkit.DownloadListener
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        String permissions[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this.activity, permissions)) {
            WhatsNewActivity.getApp(this.activity).fileManager.prepareDownloadFolder();
            DownloadManager downloadManager = (DownloadManager) WhatsNewActivity.getApp(this.activity).getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            // With a null content disposition, the file name is guessed from the URL and MIME type
            // only.
            String filename = WhatsNewActivity.getApp(this.activity).fileManager.guessFileName(null, url, mimetype);
            request.setDestinationUri(WhatsNewActivity.getApp(this.activity).fileManager.getDownloadUri(filename));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // When the preference is off, the OR of both flags lets the download use Wi-Fi or
            // mobile data.
            if (WhatsNewActivity.getApp(this.activity).preferences.isDownloadOnWifiOnly()) {
                //UNMETERED
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
            } else {
                //METERED
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            }
            // Roaming stays off in both network cases.
            request.setAllowedOverRoaming(false);
            request.setTitle(filename);
            request.setDescription(url);
            // The WebView's MIME type is attached to the request along with the guessed name.
            request.setMimeType(mimetype);
            downloadManager.enqueue(request);
            // The activity is left open after the enqueue; only the toast confirms the download.
            Toast.makeText(WhatsNewActivity.getApp(this.activity), this.activity.getString(R.string.downloading) + ": " + filename, Toast.LENGTH_LONG).show();
        } else {
            // No download is queued on this path; the user must trigger it again once permission
            // is granted.
            EasyPermissions.requestPermissions(this.activity, null, 123, permissions);
        }
    }
}
