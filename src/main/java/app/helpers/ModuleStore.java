/*
 * Holds the application object; ApplicationContext creates one when it is constructed.
 */
package app.helpers;

import com.appyet.context.ApplicationContext;

public class ModuleStore {
    public final ApplicationContext context;

    public ModuleStore(ApplicationContext context) {
        this.context = context;
    }
}
