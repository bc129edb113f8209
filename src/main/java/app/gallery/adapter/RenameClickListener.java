/*
 * Handles the rename dialog's Done button by renaming the video file on disk and, only if that
 * succeeds, updating the adapter's item and redrawing the grid.
 */
package app.gallery.adapter;

import android.content.DialogInterface;
import android.widget.EditText;

import app.model.MediaItem;

import java.io.File;

public class RenameClickListener implements DialogInterface.OnClickListener {

    public final VideoGridAdapter adapter;

    public final EditText nameInput;

    public final String filePath;
    public final String fileName;

    public RenameClickListener(VideoGridAdapter adapter, EditText nameInput, String filePath, String fileName) {
        this.adapter = adapter;
        this.nameInput = nameInput;
        this.filePath = filePath;
        this.fileName = fileName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = nameInput.getText().toString();
        // An empty input renames nothing and marks the field with an error.
        if (name.length() > 0) {
            File from = new File(filePath);
            String basePath = from.getParent();
            // Both files share the directory of filePath. For example, filePath "/m/a.mp4",
            // fileName "a.mp4" and input "trip" rename "/m/a.mp4" to "/m/trip.mp4"; the ".mp4"
            // suffix is always appended to the typed name.
            File to = new File(basePath, fileName);
            File rename = new File(basePath, name + ".mp4");
            if (to.renameTo(rename)) {
                // The renamed item, the one the rename click stored, takes the new name and path,
                // and its cell shows them; if the rename fails, nothing changes.
                MediaItem item = adapter.videoList.get(adapter.selectedPosition);
                item.name = rename.getName();
                item.path = rename.getPath();
                adapter.notifyDataSetChanged();
            }
        } else {
            nameInput.setError("Enter New Name");
        }
    }
}
