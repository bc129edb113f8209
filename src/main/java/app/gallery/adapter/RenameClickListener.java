package app.gallery.adapter;

import android.content.DialogInterface;
import android.widget.EditText;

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
        // An empty name only sets an error; no file is touched.
        if (name.length() > 0) {
            File from = new File(filePath);
            String basePath = from.getParent();
            // The rename source is basePath/fileName, the display name, not filePath's own name.
            // The new name always gets ".mp4"; for example, input "trip" becomes trip.mp4.
            File to = new File(basePath, fileName);
            File rename = new File(basePath, name + ".mp4");
            if (to.renameTo(rename)) {
                // Updates the adapter's last bound name view; if the rename fails, nothing
                // changes.
                adapter.nameView.setText(name + ".mp4");
            }
        } else {
            nameInput.setError("Enter New Name");
        }
    }
}
