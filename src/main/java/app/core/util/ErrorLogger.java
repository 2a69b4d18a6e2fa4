/*
 * Logs exceptions to Logcat and turns a URL into a hex MD5 key, the file name UrlResolver expects.
 */
package app.core.util;

import android.util.Log;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class ErrorLogger {
    public static void log(Exception e) {
        // String.valueOf makes a null message log as the text null.
        Log.e("ErrorLogger", String.valueOf(e.getMessage()), e);
    }

    /**
     * A file-name-safe key for a URL: its MD5 in hex.
     */
    public static String toKey(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            // %032x pads to 32 hex digits, so a digest with leading zero bytes keeps its full
            // length; signum 1 keeps the number non-negative.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            log(e);
            return null;
        }
    }
}
