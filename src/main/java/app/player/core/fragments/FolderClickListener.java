package app.player.core.fragments;

/**
 * Marker for the activity that hosts the folder list; it declares no methods.
 */
public interface FolderClickListener {
}
