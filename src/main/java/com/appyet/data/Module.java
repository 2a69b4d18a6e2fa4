/*
 * An immutable copy of one metadata module's id, guid, name and layout; DataManager builds fresh
 * copies on every lookup.
 */
package com.appyet.data;

import com.appyet.metadata.MetadataModule;

public class Module {
    public final long moduleId;
    public final String guid;
    public final String name;
    public final String layout;

    public Module(MetadataModule metadataModule) {
        this.moduleId = metadataModule.Id;
        this.guid = metadataModule.Guid;
        this.name = metadataModule.Name;
        this.layout = metadataModule.Layout;
    }

    public long getModuleId() {
        return moduleId;
    }

    public String getGuid() {
        return guid;
    }

    public String getName() {
        return name;
    }

    public String getLayout() {
        return layout;
    }

    /**
     * The name, as list adapters show it.
     */
    @Override
    public String toString() {
        // WidgetConfigureActivity's ArrayAdapter shows each row by this value.
        return name;
    }
}
