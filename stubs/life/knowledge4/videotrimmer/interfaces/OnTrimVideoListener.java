/*
 * Stand-in for K4LVideoTrimmer's listener (the library is not served by any registry): what the
 * trimmer reports. Every method has an empty default, so a caller implements only what it needs.
 */
package life.knowledge4.videotrimmer.interfaces;

import android.net.Uri;

public interface OnTrimVideoListener {
    /** The trimmed file has been written. */
    default void getResult(Uri uri) {
    }

    default void cancelAction() {
    }

    default void onError(String message) {
    }
}
