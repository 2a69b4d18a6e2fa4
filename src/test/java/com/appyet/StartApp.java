/*
 * A Robolectric harness that starts one screen, chosen by system property, and prints its view
 * tree to standard output. start builds the intent from the properties, takes the activity to its
 * resumed state with setup, then runs the main looper so posted work such as fragment commits has
 * happened. print then walks the decor view depth first, one line per visible view.
 */
package com.appyet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric, its host: launches com.appyet.activity.&lt;activity&gt; (default
 * MainActivity) with the intent extras given as string.Name, long.Name or int.Name system
 * properties, runs the main looper and prints each shown view's class, id name and text.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Class.forName throws ClassNotFoundException for an unknown name, and asSubclass throws
        // ClassCastException for a class that is not an Activity.
        Class<? extends Activity> type = Class.forName("com.appyet.activity." + System.getProperty("activity", "MainActivity")).asSubclass(Activity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (String key : System.getProperties().stringPropertyNames()) {
            // The text after the first dot is the extra name, so long.ModuleId=3 becomes the long
            // extra ModuleId with value 3. Keys without one of the three prefixes, including JVM
            // properties, are skipped.
            String name = key.substring(key.indexOf('.') + 1);
            String value = System.getProperty(key);
            if (key.startsWith("string.")) {
                intent.putExtra(name, value);
            } else if (key.startsWith("long.")) {
                // A non-numeric value throws NumberFormatException and fails the run.
                intent.putExtra(name, Long.parseLong(value));
            } else if (key.startsWith("int.")) {
                intent.putExtra(name, Integer.parseInt(value));
            }
        }
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Without this, work posted during startup would not yet appear in the printed tree.
        shadowOf(Looper.getMainLooper()).idle();
        print(activity.getWindow().getDecorView(), "");
    }

    static void print(View view, String indent) {
        // An invisible or gone view is skipped with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        try {
            // Ids of zero or below, NO_ID included, print no name; an id with no resource entry
            // makes the lookup throw, leaving the name empty.
            id = view.getId() <= 0 ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            // An id made in code has no name.
        }
        // Only TextViews and their subclasses, such as Button, show quoted text.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level adds two spaces of indent.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
