package a.a.b;

import android.webkit.MimeTypeMap;

/**
 * Stand-in for a media helper that no registry serves: the mime type of a URL from its
 * extension, handed on to MimeTypeMap.
 */
public class w {
    public static String h(String url) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
    }
}
