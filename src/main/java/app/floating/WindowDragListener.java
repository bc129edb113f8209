package app.floating;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.player.hdplayer.javaclasses.FloatingWindow;

/**
 * Moves the floating window by the finger's travel since touch-down. The scale detector sees every
 * event first.
 */
public class WindowDragListener implements View.OnTouchListener{
    public final FloatingWindow window;
    public WindowManager.LayoutParams layoutParams;
    // variables to keep track of touch event
    public double windowStartX;
    public double windowStartY;
    public double touchStartX;
    public double touchStartY;

    public WindowDragListener(FloatingWindow window){
        this.window = window;
        // This is the same object as window.windowParams, so the changes made here are what
        // updateViewLayout applies.
        this.layoutParams = this.window.windowParams;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        window.scaleDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                //remember the initial position
                windowStartX = layoutParams.x;
                windowStartY = layoutParams.y;

                //get the touch location
                touchStartX = event.getRawX();
                touchStartY = event.getRawY();

                return false;
            case MotionEvent.ACTION_MOVE:


                //calculate the X and Y coordinates of the view
                layoutParams.x = (int) (windowStartX + (event.getRawX() - touchStartX));
                layoutParams.y = (int) (windowStartY + (event.getRawY() - touchStartY));

                //update the layout with new X & Y coordinate
                window.windowManager.updateViewLayout(window.container, layoutParams);
                return false;
        }
        return false;
    }
}
