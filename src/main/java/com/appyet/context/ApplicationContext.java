/*
 * Application object and shared hub. At start it sets up Fresco and Firebase, then parses
 * assets/metadata.json twice, into Metadata for modules and media and into Settings for the theme.
 * The managers and helpers below are created with the object and keep a reference to it, so their
 * calls that read metadata or settings work only after onCreate. Activities and the widget
 * provider reach all of this by casting getApplicationContext.
 */
package com.appyet.context;

import android.app.Application;
import android.content.Intent;

import com.appyet.activity.WebBrowserActivity;
import com.appyet.manager.DataManager;
import com.appyet.manager.FileManager;
import com.appyet.manager.ModuleSession;
import com.appyet.manager.Preferences;
import com.appyet.manager.WidgetRepository;
import com.appyet.metadata.Metadata;
import com.appyet.metadata.Settings;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import app.common.MediaState;
import app.helpers.Analytics;
import app.helpers.ModuleStore;
import app.helpers.UrlResolver;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

public class ApplicationContext extends Application {
    public Metadata metadata;
    public Settings settings;
    public boolean isForeground;
    public final ModuleSession moduleSession = new ModuleSession();
    /**
     * Built before onCreate; its lookups read metadata, which stays null until onCreate has run.
     */
    public final DataManager dataManager = new DataManager(this);
    public final ModuleStore moduleStore = new ModuleStore(this);
    public final UrlResolver urlResolver = new UrlResolver(this);
    public final Analytics analytics = new Analytics();
    public final MediaState mediaState = new MediaState();
    public final Preferences preferences = new Preferences(this);
    public final FileManager fileManager = new FileManager();
    public final WidgetRepository widgetRepository = new WidgetRepository(this);

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        FirebaseApp.initializeApp(this);

        // The modules, their media and the theme all come from assets/metadata.json.
        try (InputStream in = getAssets().open("metadata.json")) {
            // \A matches only at the start of input, so next returns the whole file as one token;
            // an empty file throws NoSuchElementException.
            String json = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            // Both parses read the same JSON, and Gson keeps only the fields each class declares.
            metadata = new Gson().fromJson(json, Metadata.class);
            settings = new Gson().fromJson(json, Settings.class);
        } catch (IOException e) {
            // A missing or unreadable file stops startup, since no screen works without metadata.
            throw new IllegalStateException("assets/metadata.json can't be read", e);
        }
    }

    /**
     * Opens the URL in the app's browser screen.
     */
    public void openUrl(String url) {
        // NEW_TASK is required when starting an activity from a context that is not an activity.
        startActivity(new Intent(this, WebBrowserActivity.class).putExtra("Url", url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
