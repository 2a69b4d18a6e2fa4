/*
 * Drives the three download listeners under Robolectric and checks the DownloadManager requests
 * they enqueue. download starts a screen with the Url extra and fires its listener as a user
 * would: clicking the action screen's button, or calling the web view's download listener with a
 * PDF mime type. assertEnqueued then reads the one queued request from the shadow DownloadManager
 * and checks its source, destination, title, description, mime type and networks. Every test
 * grants storage permission first except the one that checks the request made without it.
 */
package com.appyet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * The three download listeners: the action screen, the browser and What's New.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    static final String URL = "http://localhost/files/report.pdf";
    /**
     * Three screens, so the wifi test expects requests 0, 1 and 2.
     */
    static final List<Class<? extends Activity>> SCREENS = Arrays.asList(WebActionActivity.class, WebBrowserActivity.class, WhatsNewActivity.class);

    static <T extends Activity> T start(Class<T> type) {
        // The Url extra is read by BaseActivity.getUrl; WhatsNewActivity ignores it but receives
        // it too.
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("Url", URL)).setup().get();
    }

    /**
     * Starts the screen and downloads URL through its listener.
     */
    static Activity download(Class<? extends Activity> type) {
        Activity activity = start(type);
        if (activity instanceof WebActionActivity) {
            ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).performClick();
        } else if (activity instanceof WebBrowserActivity) {
            // Arguments are url, user agent, content disposition, mime type and length; a null
            // disposition leaves the file name to the URL.
            shadowOf(((WebBrowserActivity) activity).webView).getDownloadListener().onDownloadStart(URL, "", null, "application/pdf", 1);
        } else {
            shadowOf(((WhatsNewActivity) activity).webView).getDownloadListener().onDownloadStart(URL, "", null, "application/pdf", 1);
        }
        return activity;
    }

    static ShadowDownloadManager downloads() {
        // Robolectric gives each test a fresh application, so the queue starts empty in every
        // test.
        return shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
    }

    static void grant() {
        // Without this grant the listeners ask for permission instead of enqueuing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static void assertEnqueued(String mimeType) {
        // Exactly one request: a second enqueue from the same action would fail here.
        assertEquals(1, downloads().getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads().getRequest(0));
        assertEquals(Uri.parse(URL), request.getUri());
        // The destination is report.pdf in the public Downloads directory, the name URLUtil takes
        // from the URL's last path segment.
        assertEquals(Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "report.pdf")), request.getDestination());
        assertEquals("report.pdf", request.getTitle());
        // The description is the full URL, the title only the file name.
        assertEquals(URL, request.getDescription());
        assertEquals(mimeType, request.getMimeType());
        // Without the wifi-only preference both wifi and mobile networks are allowed.
        assertEquals(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE, request.getAllowedNetworkTypes());
    }

    @Test
    public void theActionScreenDownloadsAndCloses() {
        grant();
        // The action screen finishes right after starting the download.
        assertTrue(download(WebActionActivity.class).isFinishing());
        // The button path carries no mime type, so the request has none.
        assertEnqueued(null);
    }

    @Test
    public void theBrowserDownloadsAndStaysOpen() {
        grant();
        // The browser stays open so the user can keep reading the page.
        assertFalse(download(WebBrowserActivity.class).isFinishing());
        assertEnqueued("application/pdf");
    }

    @Test
    public void theWhatsNewPageDownloadsItsLink() {
        grant();
        WhatsNewActivity activity = (WhatsNewActivity) download(WhatsNewActivity.class);
        // Proves the page the listener sits on is the bundled asset, not the Url extra.
        assertEquals("file:///android_asset/html/whatsnew.html", shadowOf(activity.webView).getLastLoadedUrl());
        assertEnqueued("application/pdf");
    }

    @Test
    public void withoutStoragePermissionEachScreenAsksAndEnqueuesNothing() {
        for (Class<? extends Activity> type : SCREENS) {
            // Each screen requests the permission with code 123 instead of enqueuing.
            assertEquals(123, shadowOf(download(type)).getLastRequestedPermission().requestCode);
        }
        // After all three denied attempts the queue is still empty.
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void wifiOnlyLimitsEachDownloadToWifi() {
        grant();
        // commit stores the value before the downloads, which read it when they enqueue.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("SETTINGS_DOWNLOAD_WIFI_ONLY", true).commit();
        for (Class<? extends Activity> type : SCREENS) {
            download(type);
        }
        // The shadow numbers requests from 0 in enqueue order, one per screen.
        for (long id = 0; id < 3; id++) {
            assertEquals(DownloadManager.Request.NETWORK_WIFI, shadowOf(downloads().getRequest(id)).getAllowedNetworkTypes());
        }
    }
}
