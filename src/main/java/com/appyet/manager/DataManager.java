/*
 * Turns the parsed metadata modules into Module objects and finds one by id.
 */
package com.appyet.manager;

import com.appyet.context.ApplicationContext;
import com.appyet.data.Module;
import com.appyet.metadata.MetadataModule;

import java.util.ArrayList;
import java.util.List;

public class DataManager {
    public final ApplicationContext context;

    public DataManager(ApplicationContext context) {
        this.context = context;
    }

    public List<Module> getModules() {
        List<Module> modules = new ArrayList<>();
        // Builds a new list on each call; metadata must be loaded first, or this throws
        // NullPointerException.
        for (MetadataModule metadataModule : context.metadata.MetadataModules) {
            modules.add(new Module(metadataModule));
        }
        return modules;
    }

    /**
     * The module with that id, or null.
     */
    public Module getModule(long moduleId) {
        // A linear scan over a freshly built list; with duplicate ids the first listed wins.
        for (Module module : getModules()) {
            if (module.getModuleId() == moduleId) {
                return module;
            }
        }
        return null;
    }
}
