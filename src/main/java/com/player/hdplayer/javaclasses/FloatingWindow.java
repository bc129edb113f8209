/*
 * Plays videos from a list of paths in a small overlay window that floats above other apps, run as
 * a started service. onCreate builds the overlay: a faintly tinted RelativeLayout holding a
 * full-size SurfaceView and two small buttons. It adds the overlay through WindowManager and hands
 * the service itself to each touch and click listener. onStartCommand reads the path list and
 * index and registers for surface callbacks. surfaceCreated builds a MediaPlayer on that surface
 * for the chosen path, and surfaceDestroyed stops and releases it.
 */
package com.player.hdplayer.javaclasses;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.player.hdplayer.R;

import app.floating.CloseClickListener;
import app.floating.OpenPlayerClickListener;
import app.floating.WindowDragListener;
import app.floating.WindowTouchListener;

import java.util.ArrayList;

public class FloatingWindow extends Service implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener {

    /**
     * Filled by onStartCommand from the intent extras; position indexes pathList, so position 2
     * picks the third path.
     */
    public ArrayList<String> pathList;
    public int position;
    public Button closeButton,rotateButton;
    public SurfaceView surfaceView;
    public RelativeLayout container;
    public SurfaceHolder holder;
    public MediaPlayer mediaPlayer;
    public WindowManager windowManager;
    public Uri videoUri;
    public WindowManager.LayoutParams windowParams;

    /**
     * Starts false, so the first togglePlayback call pauses.
     */
    public Boolean paused = false;

    public ScaleGestureDetector scaleDetector;

    /**
     * Each branch flips paused only after its player call returns, so if the call throws (for
     * example on a released player) the flag keeps its old value.
     */
    public void togglePlayback() {
        try {
            if (paused) {
                mediaPlayer.start();
                paused = false;
            } else {
                mediaPlayer.pause();
                paused = true;
            }
        }
        catch (Exception e) {e.printStackTrace(); }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        try {
            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

            scaleDetector = new ScaleGestureDetector(this, new ScaleListener());


            container = new RelativeLayout(this);
            container.setBackgroundColor(Color.RED);
            RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400);
            // Replaces the solid red set above: alpha 66 out of 255 leaves a faint red tint over
            // the video.
            container.setBackgroundColor(Color.argb(66, 255, 0, 0));
            container.setLayoutParams(containerParams);

            // Size is 550 x 400 px. From Android 8 an app's overlay must be TYPE_APPLICATION_OVERLAY,
            // shown once the user lets the app display over other apps. FLAG_NOT_FOCUSABLE keeps key
            // input with the window underneath, and TRANSLUCENT lets the alpha background show through.
            windowParams = new WindowManager.LayoutParams(550, 400, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_TOAST, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            // With CENTER gravity, x and y are offsets from the screen centre, so 0,0 opens the
            // window centred.
            windowParams.gravity = Gravity.CENTER;
            windowParams.x = 0;
            windowParams.y = 0;

            closeButton = new Button(this);
            closeButton.setBackgroundResource(R.mipmap.ic_close);
            RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(50, 50);
            buttonParams.setMargins(10, 10, 10, 10);
            closeButton.setLayoutParams(buttonParams);


            rotateButton = new Button(this);
            rotateButton.setBackgroundResource(R.mipmap.ic_rotate_yellow);
            RelativeLayout.LayoutParams buttonParams2 = new RelativeLayout.LayoutParams(40, 40);
            // The top margin of 80 puts the rotate button below the close button, which ends at 10
            // + 50 = 60 px.
            buttonParams2.setMargins(10, 80, 10, 10);
            rotateButton.setLayoutParams(buttonParams2);


            surfaceView = new SurfaceView(this);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            surfaceView.setLayoutParams(layoutParams);

            // Children draw in the order they are added, so the video surface goes first and both
            // buttons sit on top of it.
            container.addView(surfaceView);
            container.addView(closeButton);
            container.addView(rotateButton);

            windowManager.addView(container, windowParams);



        } catch (Exception e) {
            e.printStackTrace();
            // With no window to play in, the service ends.
            stopSelf();
        }


        // Each listener receives the service itself; the container takes touches outside the
        // video, and the surface takes its own.
        container.setOnTouchListener(new WindowDragListener(this));
        closeButton.setOnClickListener(new CloseClickListener(this));
        rotateButton.setOnClickListener(new OpenPlayerClickListener(this));
        surfaceView.setOnTouchListener(new WindowTouchListener(this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The overlay goes with the service. Removing it destroys the surface, and surfaceDestroyed
        // releases the player.
        if (container.isAttachedToWindow())
            windowManager.removeView(container);
        stopSelf();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        try {
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // After a restart with a null intent these reads throw; the catch below absorbs it and
            // the call still returns.
            pathList = intent.getStringArrayListExtra("pathList");
            position = intent.getIntExtra("position", 0);
            videoUri=Uri.parse(pathList.get(position));
            holder = surfaceView.getHolder();
            holder.addCallback(this);
            // A surface that already exists is not created again, so the new video starts here.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                surfaceCreated(holder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Keeps Service's default restart behaviour.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void surfaceCreated(SurfaceHolder sh) {
        try {
            // Binds to the holder field, which onStartCommand took from surfaceView. prepare() is
            // synchronous and blocks until the source is ready.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDisplay(holder);
            // The source is the Uri's string form, so the path list entries are passed through as
            // given.
            mediaPlayer.setDataSource(String.valueOf(videoUri));
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Runs when the surface goes away, for example when onDestroy removes the overlay.
        mediaPlayer.stop();
        mediaPlayer.release();
    }

    /**
     * Returns true for every scale step, so the detector keeps following the gesture, though
     * nothing here changes size.
     */
    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            return true;
        }
    }
}
