/*
 * Does nothing when the rename dialog's Cancel button is pressed; the adapter passed in is never
 * stored.
 */
package app.gallery.adapter;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {

    public CancelClickListener(VideoGridAdapter adapter) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
