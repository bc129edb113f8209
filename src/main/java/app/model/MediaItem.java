/*
 * Holds one media entry's name, path, thumbnail bitmap and count text, each stored exactly as
 * passed in.
 */
package app.model;

import android.graphics.Bitmap;

public class MediaItem {
    public String name, path;
    public Bitmap thumbnail;

    public String count;

    public MediaItem(String name, String path, Bitmap thumbnail, String count) {
        this.name = name;
        this.path = path;
        this.thumbnail = thumbnail;

        this.count = count;
    }
}
