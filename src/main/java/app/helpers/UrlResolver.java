/*
 * Maps a key to a file Uri in the app's cache directory.
 */
package app.helpers;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class UrlResolver {
    public final Context context;

    public UrlResolver(Context context) {
        this.context = context;
    }

    /**
     * The Uri of the cached image file for a key made by ErrorLogger.toKey.
     */
    public Uri resolve(String key) {
        // The Uri is built whether or not the file exists; a key of null from toKey would fail
        // here.
        return Uri.fromFile(new File(context.getCacheDir(), key));
    }
}
