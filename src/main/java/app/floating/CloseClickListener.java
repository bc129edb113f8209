/*
 * Handles a tap on the floating player's close control by removing the window's container view
 * from the window manager and then stopping the FloatingWindow service.
 */
package app.floating;

import android.view.View;

import com.player.hdplayer.javaclasses.FloatingWindow;

public class CloseClickListener implements View.OnClickListener {
    public final FloatingWindow window;

    public CloseClickListener(FloatingWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v) {

        try{
            // close and release video resources
            window.windowManager.removeView(window.container);
            window.stopSelf(); // close service
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


    }
}
