/*
 * Holds the module MainActivity last opened; null when its id was unknown.
 */
package com.appyet.manager;

import com.appyet.data.Module;

public class ModuleSession {
    public Module currentModule;
}
