/*
 * ProfileActivity shows name; coverUri is read through getCoverUri.
 */
package com.appyet.entity.firebase;

/**
 * A user document, users/&lt;UserId&gt;, as Gson maps it.
 */
public class User {
    public String name;
    public String coverUri;

    public String getCoverUri() {
        return coverUri;
    }
}
