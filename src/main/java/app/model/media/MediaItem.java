/*
 * A media entry: image, media and resolved URLs, a title and a type.
 */
package app.model.media;

public class MediaItem {
    public String imageUrl;
    public String mediaUrl;
    public String title;
    public String type;
    public String resolvedUrl;
}
