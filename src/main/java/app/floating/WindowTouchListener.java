/*
 * Toggles the floating window's playback on every touch event it receives, not only on taps.
 */
package app.floating;

import android.view.MotionEvent;
import android.view.View;

import com.player.hdplayer.javaclasses.FloatingWindow;

public class WindowTouchListener implements View.OnTouchListener{
    public final FloatingWindow window;

    public WindowTouchListener(FloatingWindow window){
        this.window = window;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        window.togglePlayback();

        // Returning false lets the view's own touch handling run after the toggle.
        return false;
    }
}
