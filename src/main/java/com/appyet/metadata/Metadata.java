/*
 * Root of metadata.json: the module list and all modules' media, linked by ModuleId; both lists
 * stay empty when the JSON omits them.
 */
package com.appyet.metadata;

import java.util.ArrayList;

public class Metadata {
    public ArrayList<MetadataModule> MetadataModules = new ArrayList<>();
    public ArrayList<MetadataModuleMedia> MetadataModuleMedias = new ArrayList<>();
}
