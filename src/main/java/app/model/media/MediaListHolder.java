/*
 * Wraps a list of media items that starts empty, ready for adding.
 */
package app.model.media;

import java.util.ArrayList;

public class MediaListHolder {
    public ArrayList<MediaItem> items = new ArrayList<>();
}
