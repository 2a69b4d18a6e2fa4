/*
 * Picks the activity theme from the metadata settings read at startup.
 */
package app.helpers;

import android.app.Activity;

import com.appyet.context.ApplicationContext;
import com.minecraft.rootbot333.R;

public class ThemeUtils {
    /**
     * Sets the AppCompat dark or light theme from the settings' PrimaryBgColor.
     */
    public static void apply(Activity activity) {
        ApplicationContext app = (ApplicationContext) activity.getApplicationContext();
        // Must run before super.onCreate, as BaseActivity does, so views inflate with this theme;
        // any value other than DARK, null included, gives the light theme.
        activity.setTheme("DARK".equals(app.settings.theme.PrimaryBgColor) ? R.style.Theme_AppCompat : R.style.Theme_AppCompat_Light_DarkActionBar);
    }
}
