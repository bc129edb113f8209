/*
 * Turns a one-finger drag on the player screen into horizontal or vertical swipe callbacks. A drag
 * stays undecided until it moves more than 100 pixels along one axis. It is then locked to that
 * axis, and onSwipe gets the direction and the distance from the point where the lock happened. A
 * touch released without a lock counts as a tap, which shows either a toast or the media
 * controller, depending on the activity's lockToggleCount parity.
 */
package app.floating;

import android.view.MotionEvent;
import android.view.View;
import android.widget.MediaController;
import android.widget.Toast;

import com.player.hdplayer.activities.VideoPlayActivity;

public abstract class SwipeGestureListener implements View.OnTouchListener {
    /**
     * Point where the axis was locked; once a swipe is locked, deltas are measured from here
     * rather than from startX/startY.
     */
    public float anchorX;
    public float anchorY;
    /**
     * 0 means undecided, 1 horizontal, 2 vertical; it is reset to 0 on every DOWN and on release
     * after a swipe.
     */
    public int swipeMode;
    public float startX;
    public float startY;


    public enum SwipeDirection {
        LEFT,RIGHT,UP,DOWN
    }


    public abstract void onSwipe(SwipeDirection type, float delta);

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // getActionMasked drops the pointer-index bits, so multi-touch events compare correctly
        // against the plain ACTION_ constants.
        int action = event.getActionMasked();

        //when in lock mode, don't use pinch scale detector, pinch to zoom


        if(((VideoPlayActivity.PlayerSwipeListener)this).activity.lockToggleCount % 2 != 0){
            ((VideoPlayActivity.PlayerSwipeListener)this).activity.scaleDetector.onTouchEvent(event);
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                swipeMode = 0;

                break;
            case MotionEvent.ACTION_MOVE:
                float newDeltaX = 0;
                float newDeltaY = 0;

                if(swipeMode == 0){
                    newDeltaX = event.getX() - startX;
                    newDeltaY = event.getY() - startY;
                }else{
                    newDeltaX = event.getX() - anchorX;
                    newDeltaY = event.getY() - anchorY;
                }


                // Horizontal is tested first, so a move past 100 on both axes locks horizontal.
                // Example: down at (200,300), move to (320,310) gives deltaX 120, which locks mode
                // 1 with the anchor at (320,310). This same event still reports RIGHT 120 measured
                // from the start. A next move to (300,312) reports LEFT 20.
                if(swipeMode == 0 && Math.abs(newDeltaX) > 100){
                    swipeMode = 1;
                    anchorX = event.getX();
                    anchorY = event.getY();

                }else if(swipeMode == 0 && Math.abs(newDeltaY) > 100){
                    swipeMode = 2;
                    anchorX = event.getX();
                    anchorY = event.getY();

                }

                switch (swipeMode) {
                    case 1:
                        // The distance passed to onSwipe is never negative, and a zero delta
                        // reports LEFT (or UP below).
                        if (newDeltaX <= 0) {
                            onSwipe(SwipeDirection.LEFT, -newDeltaX);
                        } else {
                            onSwipe(SwipeDirection.RIGHT, newDeltaX);
                        }
                        break;
                    case 2:
                        if (newDeltaY <= 0) {
                            onSwipe(SwipeDirection.UP, -newDeltaY);
                        } else {
                            onSwipe(SwipeDirection.DOWN, newDeltaY);
                        }
                        break;

                }


                break;
            case MotionEvent.ACTION_UP:

                // No axis was locked, so the gesture is a tap: an even lockToggleCount shows the
                // toast, and an odd one shows the controller if it exists.
                if(swipeMode != 0){
                    swipeMode = 0;
                }else{

                    if (((VideoPlayActivity.PlayerSwipeListener) this).activity.lockToggleCount % 2 == 0)
                        Toast.makeText(((VideoPlayActivity.PlayerSwipeListener) this).activity.getApplicationContext(),"Screen Locked",Toast.LENGTH_SHORT).show();
                    else {
                        MediaController controller = ((VideoPlayActivity.PlayerSwipeListener) this).activity.mediaController;
                        if (controller != null) {
                            controller.show();
                        }
                    }
                }

                break;
        }
        // Consuming every event, DOWN included, keeps the later MOVE and UP events coming to this
        // listener.
        return true;
    }
}
