/*
 * One instance lives in ApplicationContext.mediaState and holds a current media item with a list
 * of media items.
 */
package app.common;

import java.util.List;

import app.model.media.MediaItem;

public class MediaState {
    public MediaItem current;
    public List<MediaItem> items;
}
