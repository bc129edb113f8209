/*
 * Drives VideoPlayActivity and the FloatingWindow service under Robolectric, with three media
 * files registered with ShadowMediaPlayer so players can take a data source, prepare and start
 * without real decoding. play builds the activity with the file list and a start index, and
 * createSurface fires the holder callbacks that bring up the player. assertPlaying then checks
 * both the data source and the STARTED state. touch, swipe and scaleBy feed gestures straight to
 * the views and the scale listener. Many steps idle the main looper so posted work has run before
 * the asserts.
 */
package com.player.hdplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.media.TimedText;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import com.player.hdplayer.activities.CropVideoActivity;
import com.player.hdplayer.activities.VideoPlayActivity;
import com.player.hdplayer.javaclasses.FloatingWindow;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * The player and the floating window, driven through their surfaces, touches and menus.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    /**
     * JUnit makes a new instance per test, so this list starts empty and holds the paths in
     * setUp's order: indexes 0 and 1 are mp4, index 2 is mkv.
     */
    public ArrayList<String> paths = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        for (String name : new String[]{"a.mp4", "b.mp4", "c.mkv"}) {
            String path = TestScreens.writeFile(temp.getRoot(), name, 10).getPath();
            paths.add(path);
            // MediaInfo gives each file a 60000 ms duration and no preparation delay. Without an
            // entry the shadow player throws on setDataSource. The crop check later reads 60000
            // back as the duration extra.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
    }

    /** Tells the holder's callbacks that the surface exists, as the system does once it is shown. */
    public static void createSurface(SurfaceView view) {
        SurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        // The callback list is copied before looping, so a callback that adds or removes callbacks
        // during surfaceCreated cannot break the iteration.
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(view).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        // Runs whatever the callbacks posted to the main thread before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public VideoPlayActivity play(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putStringArrayListExtra("videolist", paths).putExtra("videoposition", position);
        ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(VideoPlayActivity.class, intent);
        // The device's music volume starts mid-level.
        controller.get().getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        VideoPlayActivity activity = controller.setup().get();
        createSurface(activity.surfaceView);
        return activity;
    }

    public void assertPlaying(VideoPlayActivity activity, int index) {
        // Checks the player the activity holds now, which can be a new object after the surface is
        // rebuilt.
        assertEquals(DataSource.toDataSource(paths.get(index)), shadowOf(activity.mediaPlayer).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.mediaPlayer).getState());
    }

    @Test
    public void playsTheChosenFileStepsThroughTheListAndRepeatsOnlyWhenOn() {
        VideoPlayActivity activity = play(1);
        assertPlaying(activity, 1);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // Reads MediaController's private next and previous listeners so they can be called
        // directly, without showing the controller's buttons.
        View.OnClickListener next = ReflectionHelpers.getField(activity.mediaController, "mNextListener");
        View.OnClickListener prev = ReflectionHelpers.getField(activity.mediaController, "mPrevListener");
        next.onClick(null);
        assertPlaying(activity, 2);
        next.onClick(null);
        // At the last file, next sets videoIndex to 0 while the data source stays on file 2. Prev
        // then returns to index 2, and the second prev reaches file 1.
        assertEquals(0, activity.videoIndex);
        assertPlaying(activity, 2);
        prev.onClick(null);
        assertEquals(2, activity.videoIndex);
        prev.onClick(null);
        assertPlaying(activity, 1);

        // With repeat off, completion leaves the player in PLAYBACK_COMPLETED and starts no other
        // file.
        shadowOf(activity.mediaPlayer).invokeCompletionListener();
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, shadowOf(activity.mediaPlayer).getState());
        TestScreens.clickMenuItem(activity, R.mipmap.ic_repeat);
        assertEquals("Repeat Active", ShadowToast.getTextOfLatestToast());
        // With repeat on, the same completion starts file 1 again.
        shadowOf(activity.mediaPlayer).invokeCompletionListener();
        assertPlaying(activity, 1);
        TestScreens.clickMenuItem(activity, R.mipmap.ic_repeat);
        assertEquals("Repeat De-Active", ShadowToast.getTextOfLatestToast());

        MediaPlayer old = activity.mediaPlayer;
        // Losing the surface releases the player, which the shadow shows as END; a new surface
        // brings up a fresh player on the same file.
        activity.surfaceDestroyed(activity.surfaceHolder);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(old).getState());
        createSurface(activity.surfaceView);
        assertPlaying(activity, 1);
    }

    public static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Both times are now and metaState is 0; recycle returns the event to the pool once
        // dispatch is done.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    public static void swipe(View view, float x, float y, float dx, float dy) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        // One move carries the whole travel, so each swipe is a single step of dx, dy.
        touch(view, MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(view, MotionEvent.ACTION_UP, x + dx, y + dy);
        // Idles the main looper so anything the up event posted runs before the next swipe or
        // assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static float scaleBy(VideoPlayActivity activity, final float factor) {
        // Calls onScale directly with a detector whose getScaleFactor returns a fixed factor. The
        // detector's own listener is null because the detector never receives events.
        activity.new ScaleListener().onScale(new ScaleGestureDetector(activity, null) {
            @Override
            public float getScaleFactor() {
                return factor;
            }
        });
        // Returns the resulting scaleFactor. The asserts below pin it to 5 for a factor of 100 and
        // to 0.1 for a factor of 0.0001, so the zoom stays between 0.1 and 5.
        return activity.scaleFactor;
    }

    @Test
    public void swipesSeekSetVolumeAndBrightnessAndStopWhenLocked() {
        VideoPlayActivity activity = play(0);
        View surface = activity.surfaceView;
        // The player is paused so the shadow's position stays where setCurrentPosition puts it,
        // instead of moving on with the clock.
        activity.mediaPlayer.pause();
        shadowOf(activity.mediaPlayer).setCurrentPosition(20000);
        swipe(surface, 10, 100, 150, 0);
        // A 150-pixel swipe to the right seeks from 20000 to 25000, and the same swipe to the left
        // goes back to 20000.
        assertEquals(25000, activity.mediaPlayer.getCurrentPosition());
        swipe(surface, 200, 100, -150, 0);
        assertEquals(20000, activity.mediaPlayer.getCurrentPosition());
        activity.surfaceChanged(activity.surfaceHolder, 0, 100, 100);
        shadowOf(Looper.getMainLooper()).idle();
        // A surface size change followed by idling does not move the position.
        assertEquals(20000, activity.mediaPlayer.getCurrentPosition());

        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        AudioManager audio = activity.getSystemService(AudioManager.class);
        swipe(surface, 10, 300, 0, -150);
        // Swipes at x = 10 change the volume: one 150-pixel upward swipe takes it from 7 to 8.
        assertEquals(8, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        shadowOf(audio).setStreamMaxVolume(10);
        // With the max lowered to 10, 16 more upward swipes are far more than needed, so both
        // volumeLevel and the stream stop at 10.
        for (int i = 0; i < 16; i++) {
            swipe(surface, 10, 300, 0, -150);
        }
        assertEquals(10, activity.volumeLevel);
        assertEquals(10, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        swipe(surface, 10, 100, 0, 150);
        // A downward swipe on the left side drops one step, from 10 to 9.
        assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        swipe(surface, size.x - 10, 300, 0, -150);
        // Swipes near the right edge set brightness: one upward swipe gives exactly 1, and one
        // downward swipe gives 1/255 rather than 0.
        assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0);
        swipe(surface, size.x - 10, 100, 0, 150);
        assertEquals(1 / 255f, activity.getWindow().getAttributes().screenBrightness, 0);

        assertEquals(5f, scaleBy(activity, 100f), 0);
        assertEquals(0.1f, scaleBy(activity, 0.0001f), 0);

        // Locking swaps the icon to ic_lock_open. While locked, the seek and volume swipes below
        // leave 20000 and 9 as they were, and a plain tap only shows the Screen Locked toast.
        activity.lockButton.performClick();
        assertEquals(R.mipmap.ic_lock_open, shadowOf(activity.lockButton.getDrawable()).getCreatedFromResId());
        swipe(surface, 10, 100, 150, 0);
        swipe(surface, 10, 300, 0, -150);
        assertEquals(20000, activity.mediaPlayer.getCurrentPosition());
        assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        touch(surface, MotionEvent.ACTION_DOWN, 10, 100);
        touch(surface, MotionEvent.ACTION_UP, 10, 100);
        assertEquals("Screen Locked", ShadowToast.getTextOfLatestToast());
        // A second click unlocks and restores the outline icon.
        activity.lockButton.performClick();
        assertEquals(R.mipmap.ic_lock_outline, shadowOf(activity.lockButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void menuRotatesTogglesFullscreenCropsAndFloats() {
        VideoPlayActivity activity = play(0);
        TestScreens.clickMenuItem(activity, R.mipmap.ic_rotate);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // Rotation is stored as 1 under orie in the default shared preferences.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("orie", 0));

        TestScreens.clickMenuItem(activity, R.mipmap.ic_fullscreen);
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        TestScreens.clickMenuItem(activity, R.mipmap.ic_fullscreen);
        flags = activity.getWindow().getAttributes().flags;
        // The second fullscreen click sets FORCE_NOT_FULLSCREEN rather than only clearing
        // FULLSCREEN.
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN) != 0);

        TestScreens.clickMenuItem(activity, R.mipmap.ic_crop);
        Intent crop = TestScreens.nextStarted(activity, CropVideoActivity.class);
        assertEquals(paths.get(0), crop.getStringExtra("videopath"));
        // The duration extra is the 60000 ms registered in setUp.
        assertEquals(60000, crop.getIntExtra("duration", 0));
        VideoPlayActivity mkv = play(2);
        // Preferences still hold orie = 1 from the rotate above when this second activity is
        // created, and it opens in landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, mkv.getRequestedOrientation());
        TestScreens.clickMenuItem(mkv, R.mipmap.ic_crop);
        // Cropping the mkv entry at index 2 gives a toast instead of the crop screen.
        assertEquals("File Format Is Not Supported", ShadowToast.getTextOfLatestToast());

        // Back on the first activity, the exit-fullscreen item starts FloatingWindow with the
        // whole list and the current position, then finishes the activity.
        TestScreens.clickMenuItem(activity, R.mipmap.ic_fullscreen_exit);
        Intent window = shadowOf(activity).getNextStartedService();
        assertEquals(FloatingWindow.class.getName(), window.getComponent().getClassName());
        assertEquals(paths, window.getStringArrayListExtra("pathList"));
        assertEquals(0, window.getIntExtra("position", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickedSubtitleFileIsAddedToTheRebuiltPlayerAndItsCuesShown() throws Exception {
        VideoPlayActivity activity = play(0);
        File srt = temp.newFile("a.srt");
        // Writes one SRT cue, from 1 s to 2 s, reading Hello.
        Files.write(srt.toPath(), "1\n00:00:01,000 --> 00:00:02,000\nHello\n".getBytes(StandardCharsets.UTF_8));
        TestScreens.clickMenuItem(activity, R.mipmap.ic_subtitle);
        // The subtitle item opens a dialog whose positive button launches the picker for a result.
        VideoListsTest.clickPositive((AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The started intent is a chooser, and the GET_CONTENT request sits in its EXTRA_INTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(srt)));
        // Reports the surface again; the checks below read the player the activity holds after the
        // pick.
        createSurface(activity.surfaceView);

        MediaPlayer.TrackInfo[] tracks = activity.mediaPlayer.getTrackInfo();
        // The picked file is the last track: timed text with the SubRip mime type, and the
        // selected timed-text track.
        assertEquals(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT, tracks[tracks.length - 1].getTrackType());
        assertEquals(MediaPlayer.MEDIA_MIMETYPE_TEXT_SUBRIP, tracks[tracks.length - 1].getFormat().getString(MediaFormat.KEY_MIME));
        assertEquals(tracks.length - 1, activity.mediaPlayer.getSelectedTrack(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT));
        // Reflection confirms that the activity itself is the player's timed-text listener.
        assertSame(activity, ReflectionHelpers.getField(activity.mediaPlayer, "mOnTimedTextListener"));
        activity.onTimedText(activity.mediaPlayer, new TimedText("Hello", null));
        assertEquals("Hello", activity.subtitleView.getText().toString());
        // A null TimedText clears the subtitle view to an empty string.
        activity.onTimedText(activity.mediaPlayer, null);
        assertEquals("", activity.subtitleView.getText().toString());
    }

    public FloatingWindow floatingWindow() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FloatingWindow.class)
                .putStringArrayListExtra("pathList", paths).putExtra("position", 1);
        // Calls create, then startCommand with flags 0 and start id 1, as the system would; the
        // intent reaches the service only through onStartCommand.
        FloatingWindow window = Robolectric.buildService(FloatingWindow.class, intent).create().startCommand(0, 1).get();
        createSurface(window.surfaceView);
        return window;
    }

    @Test
    public void floatingWindowPlaysSwitchesMovesPausesClosesAndReopensThePlayer() {
        FloatingWindow window = floatingWindow();
        assertTrue(window.container.isAttachedToWindow());
        // The window is an overlay of TYPE_APPLICATION_OVERLAY and plays the file at position 1.
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, window.windowParams.type);
        assertEquals(DataSource.toDataSource(paths.get(1)), shadowOf(window.mediaPlayer).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(window.mediaPlayer).getState());

        // Each tap at (200, 200) toggles playback: the first pauses and the second starts again.
        for (ShadowMediaPlayer.State state : new ShadowMediaPlayer.State[]{ShadowMediaPlayer.State.PAUSED, ShadowMediaPlayer.State.STARTED}) {
            touch(window.container, MotionEvent.ACTION_DOWN, 200, 200);
            touch(window.container, MotionEvent.ACTION_UP, 200, 200);
            assertEquals(state, shadowOf(window.mediaPlayer).getState());
        }
        touch(window.container, MotionEvent.ACTION_DOWN, 100, 100);
        touch(window.container, MotionEvent.ACTION_MOVE, 150, 130);
        // A drag from (100, 100) to (150, 130) moves the window by the finger's travel: 150 - 100
        // = 50 and 130 - 100 = 30.
        assertEquals(50, window.windowParams.x);
        assertEquals(30, window.windowParams.y);

        MediaPlayer first = window.mediaPlayer;
        // A second start command with position 2 releases the first player, leaving it at END, and
        // plays file 2 on a new one.
        window.onStartCommand(new Intent().putStringArrayListExtra("pathList", paths).putExtra("position", 2), 0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(DataSource.toDataSource(paths.get(2)), shadowOf(window.mediaPlayer).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(window.mediaPlayer).getState());

        // Close removes the view and stops the service.
        window.closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(window.container.isAttachedToWindow());
        assertTrue(shadowOf(window).isStoppedBySelf());

        window = floatingWindow();
        // Rotate hands the list and position 1 back to VideoPlayActivity and stops the service; an
        // activity started by a service is recorded on the application's shadow.
        window.rotateButton.performClick();
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(paths, player.getStringArrayListExtra("videolist"));
        assertEquals(1, player.getIntExtra("videoposition", -1));
        assertTrue(shadowOf(window).isStoppedBySelf());

        window = floatingWindow();
        // onDestroy removes the window view; the player's END state is checked only after
        // surfaceDestroyed also runs.
        window.onDestroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(window.container.isAttachedToWindow());
        window.surfaceDestroyed(window.holder);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(window.mediaPlayer).getState());
    }
}
