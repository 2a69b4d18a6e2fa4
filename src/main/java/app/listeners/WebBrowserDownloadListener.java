/*
 * Takes downloads started by the browser activity's WebView and hands them to the system
 * DownloadManager. The file is named from the URL and MIME type, the allowed networks follow the
 * Wi-Fi-only preference, and a toast shows the name. Without write-storage permission it requests
 * that permission instead, and this download is not started.
 */
package app.listeners;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.widget.Toast;

import com.appyet.activity.WebBrowserActivity;
import com.minecraft.rootbot333.R;

import pub.devrel.easypermissions.EasyPermissions;

public class WebBrowserDownloadListener implements DownloadListener {
    public final WebBrowserActivity activity;

    public WebBrowserDownloadListener(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override // android.webkit.DownloadListener
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        String permissions[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this.activity, permissions)) {
            WebBrowserActivity.getApp(this.activity).fileManager.prepareDownloadFolder();
            DownloadManager downloadManager = (DownloadManager) WebBrowserActivity.getApp(this.activity).getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            // Null is passed for the content disposition, so the name rests on the URL and MIME
            // type even when the server sent a disposition header.
            String filename = WebBrowserActivity.getApp(this.activity).fileManager.guessFileName(null, url, mimetype);
            request.setDestinationUri(WebBrowserActivity.getApp(this.activity).fileManager.getDownloadUri(filename));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // Wi-Fi-only allows just NETWORK_WIFI; otherwise Wi-Fi and mobile flags are combined
            // with OR.
            if (WebBrowserActivity.getApp(this.activity).preferences.isDownloadOnWifiOnly()) {
                //UNMETERED
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
            } else {
                //METERED
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            }
            // Roaming is disallowed regardless of which network set was chosen.
            request.setAllowedOverRoaming(false);
            request.setTitle(filename);
            request.setDescription(url);
            // The MIME type reported by the WebView is passed on with the request instead of being
            // left for the download service to infer.
            request.setMimeType(mimetype);
            downloadManager.enqueue(request);
            // Unlike the action listener, the activity is not finished here, so browsing continues
            // after the download is queued.
            Toast.makeText(WebBrowserActivity.getApp(this.activity), this.activity.getString(R.string.downloading) + ": " + filename, Toast.LENGTH_LONG).show();
        } else {
            // Request code 123 is the same one the other download listeners use.
            EasyPermissions.requestPermissions(this.activity, null, 123, permissions);
        }
    }
}
