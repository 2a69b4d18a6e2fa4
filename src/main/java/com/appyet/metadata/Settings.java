/*
 * Theme part of metadata.json; the initial values stand when the JSON leaves them out.
 */
package com.appyet.metadata;

public class Settings {
    public Theme theme = new Theme();

    public static class Theme {
        /**
         * DARK, or anything else for the light theme.
         */
        public String PrimaryBgColor = "LIGHT";
    }
}
