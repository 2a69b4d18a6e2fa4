/*
 * Download-path helpers: names come from URLUtil.guessFileName and destinations are file Uris in
 * the public Downloads directory.
 */
package com.appyet.manager;

import android.net.Uri;
import android.os.Environment;
import android.webkit.URLUtil;

import java.io.File;

public class FileManager {
    public File getDownloadFolder() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    public void prepareDownloadFolder() {
        // The mkdirs result is ignored, so an existing folder is fine.
        getDownloadFolder().mkdirs();
    }

    public String getFileName(String url) {
        return guessFileName(null, url, null);
    }

    public String guessFileName(String contentDisposition, String url, String mimetype) {
        return URLUtil.guessFileName(url, contentDisposition, mimetype);
    }

    public Uri getDownloadUri(String fileName) {
        return Uri.fromFile(new File(getDownloadFolder(), fileName));
    }
}
