/*
 * Plays a list of video paths, handed in by the launching intent, on a SurfaceView; the activity
 * is both the surface callback and the player the MediaController drives. Each time the surface is
 * created, a new MediaPlayer is built and prepared on the current index, given an optional
 * subtitle track and an orientation, and surfaceDestroyed releases it. Swipes on the surface seek,
 * change the volume or set the brightness, a pinch scales the view, and a floating menu hands its
 * six buttons to listener classes that receive this activity. Public counters for lock, fullscreen
 * and repeat are read by their parity, and the orientation choice is kept under the "orie"
 * preference.
 */
package com.player.hdplayer.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.TimedText;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.Gravity;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.player.hdplayer.R;
import com.player.hdplayer.localad.Splace_Activity;

import app.adlisteners.AdSettings;
import app.floating.PrefsStore;
import app.floating.SwipeGestureListener;
import app.player.listeners.CropAdCloseListener;
import app.player.listeners.CropClickListener;
import app.player.listeners.CropInterstitialListener;
import app.player.listeners.FloatingWindowClickListener;
import app.player.listeners.FullscreenClickListener;
import app.player.listeners.LockClickListener;
import app.player.listeners.RepeatClickListener;
import app.player.listeners.RotateClickListener;
import app.player.listeners.SubtitleClickListener;

import com.google.android.gms.ads.AdRequest;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionButton;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu.Item;
import com.oguzdev.circularfloatingactionmenu.library.R.dimen;
import com.oguzdev.circularfloatingactionmenu.library.SubActionButton;
import com.oguzdev.circularfloatingactionmenu.library.animation.DefaultAnimationHandler;

import java.io.IOException;
import java.util.ArrayList;

public class VideoPlayActivity extends AppCompatActivity implements
		SurfaceHolder.Callback, MediaPlayer.OnPreparedListener, MediaPlayer.OnTimedTextListener, MediaController.MediaPlayerControl  {

	/**
	 * Null until the first surfaceCreated and replaced on each later one; every player-control
	 * method below calls it directly.
	 */
	public MediaPlayer mediaPlayer;
	public SurfaceHolder surfaceHolder;
	public SurfaceView surfaceView;	
	public AudioManager audioManager;
	/**
	 * brightnessLevel is read by the brightness swipes; duration is refreshed each time
	 * getDuration runs.
	 */
	public int brightnessLevel = 1,duration;
	public ImageButton lockButton;
	/**
	 * Paths passed to setDataSource and picked by videoIndex; loadVideoList reads both from the
	 * intent.
	 */
	public ArrayList<String> videoList;
	public MediaController mediaController;
	public int videoIndex;
	/**
	 * Set from the chooser result with request code 5, and only applied when the next surface is
	 * created.
	 */
	public Uri subtitleUri;
	public TextView subtitleView;

	public SwipeGestureListener swipeListener = new PlayerSwipeListener();

	public class PlayerSwipeListener extends SwipeGestureListener {
		public final VideoPlayActivity activity = VideoPlayActivity.this;


		@Override
		public void onSwipe(SwipeDirection direction, float distance) {
			// The display size is fetched only for vertical swipes, which split the screen into a
			// left half for volume and a right half for brightness.
			Display mdisp = getWindowManager().getDefaultDisplay();
			Point mdispSize = new Point();
			// Swipes act only while lockToggleCount is odd; it starts at 1, so gestures work until
			// the count is made even.
			if (lockToggleCount%2==0) 
				return;
			if (direction == SwipeDirection.LEFT) {

				if(mediaController != null)
					mediaController.show();
				// Each horizontal swipe jumps five seconds back or forward, whatever the swipe
				// distance.
				mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() - 5000);

			} else if (direction == SwipeDirection.RIGHT) {

				if(mediaController != null)
					mediaController.show();
				mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() + 5000);

			} else if (direction == SwipeDirection.UP) {

				mdisp.getSize(mdispSize);
				int maxX = mdispSize.x;
				if(mediaController != null)
					mediaController.show();
				// A swipe that starts at x 500 on a 1080-pixel-wide display is left of 540, so it
				// changes the volume.
				if (startX < maxX/2) {

					// Volume moves one step per swipe and is clamped to 0 and the stream's maximum.
					volumeLevel++; 
					if (volumeLevel > audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC))
						volumeLevel = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
					audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeLevel, 0);

				} else {

					WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
					// Brightness up writes brightnessLevel itself to screenBrightness, which the
					// window reads on a 0 to 1 scale.
					layoutParams.screenBrightness = brightnessLevel;
					getWindow().setAttributes(layoutParams);
				}

			} else if (direction == SwipeDirection.DOWN) {

				mdisp.getSize(mdispSize);
				int maxX = mdispSize.x;
				if(mediaController != null)
					mediaController.show();
				if (startX < maxX/2) {

					volumeLevel--; 
					// Volume down stops at 0, matching the upper clamp.
					if (volumeLevel <= 0)
						volumeLevel = 0;
					audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeLevel, 0);

				} else {

					WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
					// Brightness down divides brightnessLevel by 255, so a level of 1 gives about
					// 0.004.
					layoutParams.screenBrightness = brightnessLevel /(float) 255;
					getWindow().setAttributes(layoutParams);
				}
			}
		}
	}
	/**
	 * Read by parity in toggleFullscreen: it starts at 1, so the first toggle makes it 2 and goes
	 * fullscreen.
	 */
	public int fullscreenToggleCount = 1;
	public Handler handler = new Handler();
	/**
	 * The swipe handler ignores gestures while this count is even.
	 */
	public int lockToggleCount = 1;
	@Override
	public int getAudioSessionId() {
		return mediaPlayer.getAudioSessionId();
	}
	@Override
	public boolean canPause() {
		return true;
	}

	@Override
	public boolean canSeekBackward() {
		return true;
	}

	@Override
	public boolean canSeekForward() {
		return true;
	}

	/**
	 * Reporting 0 means the controller's seek bar shows no buffered progress.
	 */
	@Override
	public int getBufferPercentage() {
		return 0;
	}

	@Override
	public int getCurrentPosition() {
		return mediaPlayer.getCurrentPosition();
	}

	@Override
	public int getDuration() {
		// The duration field is updated as a side effect of each call.
		duration=mediaPlayer.getDuration();
		return mediaPlayer.getDuration();
	}

	@Override
	public boolean isPlaying() {
		return mediaPlayer.isPlaying();
	}

	/**
	 * Flips the current orientation and stores the choice as "orie" 1 for landscape or 2 for
	 * portrait, which the next surfaceCreated applies.
	 */
	public void toggleOrientation(){
		if(VideoPlayActivity.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			settings.saveInt("orie", 1);
		}
		else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			settings.saveInt("orie", 2);
		}
	}

	@Override
	public void onBackPressed() {
		mediaPlayer.stop();
		// Resetting "orie" to 0 makes the next opened video pick its orientation from its own
		// width and height again.
		settings.saveInt("orie", 0);
		finish();
		super.onBackPressed();

	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_play);
		// The first entry of Splace_Activity.adConfigs decides the ad network. A null or empty list
		// loads no ad.
		if (Splace_Activity.adConfigs != null) {
			if (!Splace_Activity.adConfigs.isEmpty()) {
				if (Splace_Activity.adConfigs.get(0).network.equals("admob")) {
					try {

						// An exception while setting up either ad is caught and dropped, so the
						// player still opens, without an ad.
						admobInterstitial = new com.google.android.gms.ads.InterstitialAd(
								getApplicationContext());
						admobInterstitial
								.setAdUnitId(AdSettings.interstitialAdUnitId);
						admobInterstitial
								.setAdListener(new CropAdCloseListener(this));
						loadAdRequest();

					} catch (Exception e) {

					}
				} else if (Splace_Activity.adConfigs.get(0).network.equals("fb")) {
					// The Facebook interstitial takes its placement id from the same first config
					// entry.
					interstitialAd = new InterstitialAd(this,
							Splace_Activity.adConfigs.get(0).fbInterstitialId);

					try {
						interstitialAd
								.setAdListener(new CropInterstitialListener(this));
						interstitialAd.loadAd();

					} catch (Exception e) {

					}

				}
			}
		}
		getSupportActionBar().hide();
		// Has to run before the surface exists, since surfaceCreated reads videoList and
		// videoIndex.
		loadVideoList();

		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Volume swipes step from the device's current volume.
		volumeLevel = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

		lockButton = (ImageButton) findViewById(R.id.lockButton);
		subtitleView = (TextView) findViewById(R.id.subtitleView);
		lockButton.setOnClickListener(new LockClickListener(this));


		ImageView options = new ImageView(this);
		options.setImageResource(R.mipmap.ic_add);

		RelativeLayout popLayout = (RelativeLayout) findViewById(R.id.popLayout);

		int size = getResources().getDimensionPixelSize(
				dimen.action_button_size);
		int margin = getResources().getDimensionPixelSize(
				dimen.action_button_margin);

		// The main button sits at the bottom right, with the library's standard size and the same
		// margin on every side.
		FloatingActionButton.LayoutParams params = new FloatingActionButton.LayoutParams(size,
				size, Gravity.BOTTOM | Gravity.RIGHT);
		params.setMargins(margin, margin, margin, margin);

		FloatingActionButton button = new FloatingActionButton(this, params, FloatingActionButton.THEME_LIGHT, null, FloatingActionButton.POSITION_BOTTOM_RIGHT,
				options, null);
		SubActionButton.Builder builder = new SubActionButton.Builder(this);

		ImageView rotate = new ImageView(this);
		rotate.setImageResource(R.mipmap.ic_rotate);

		ImageView floating = new ImageView(this);
		floating.setImageResource(R.mipmap.ic_fullscreen_exit);

		ImageView subtitle = new ImageView(this);
		subtitle.setImageResource(R.mipmap.ic_subtitle);

		ImageView fullscreen = new ImageView(this);
		fullscreen.setImageResource(R.mipmap.ic_fullscreen);

		ImageView crop = new ImageView(this);
		crop.setImageResource(R.mipmap.ic_crop);

		ImageView repeat = new ImageView(this);
		repeat.setImageResource(R.mipmap.ic_repeat);

		// One builder is reused; each build() wraps the image set just before it in a new framed
		// button.
		builder.setContentView(rotate);
		FrameLayout rotateLayout = builder.build();

		builder.setContentView(floating);
		FrameLayout floatingLayout = builder.build();

		builder.setContentView(subtitle);
		FrameLayout subtitleLayout = builder.build();

		builder.setContentView(fullscreen);
		FrameLayout fullscreenLayout = builder.build();

		builder.setContentView(crop);
		FrameLayout cropLayout = builder.build();

		builder.setContentView(repeat);
		FrameLayout repeatLayout = builder.build();

		final ArrayList<Item> items = new ArrayList<Item>();
		int radius = getResources().getDimensionPixelSize(
				dimen.action_menu_radius);
		DefaultAnimationHandler menuHelper = new DefaultAnimationHandler();

		items.add(new Item(rotateLayout, 0, 0));
		items.add(new Item(floatingLayout, 0, 0));
		items.add(new Item(subtitleLayout, 0, 0));
		items.add(new Item(fullscreenLayout, 0, 0));
		items.add(new Item(cropLayout, 0, 0));
		items.add(new Item(repeatLayout, 0, 0));

		// The six items fan out around the main button between 180 and 270 degrees, in the order
		// they were added.
		new FloatingActionMenu(button, 180, 270, radius, items, menuHelper, true, null);

		rotateLayout.setOnClickListener(new RotateClickListener(this));
		floatingLayout.setOnClickListener(new FloatingWindowClickListener(this));
		subtitleLayout.setOnClickListener(new SubtitleClickListener(this));
		fullscreenLayout.setOnClickListener(new FullscreenClickListener(this));
		cropLayout.setOnClickListener(new CropClickListener(this));
		repeatLayout.setOnClickListener(new RepeatClickListener(this));

		// Created here, before any surface callback, because surfaceCreated and the next and
		// previous handlers read and write "orie" through it.
		settings = new PrefsStore(getApplicationContext());

		// A stored nonzero "theme" is used as a resource id for the window background; 0 leaves
		// the layout's own background.
		if(PreferenceManager.getDefaultSharedPreferences(settings.context).getInt("theme",0)!=0){
			getWindow().getDecorView().setBackgroundResource(PreferenceManager.getDefaultSharedPreferences(settings.context).getInt("theme", 0));
		}

		surfaceView = (SurfaceView) findViewById(R.id.surfView);
		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.addCallback(this);

		mediaController = new MediaController(this);
		// Only the swipe listener is attached to the surface, so touches reach onSwipe.
		surfaceView.setOnTouchListener(swipeListener);
		scaleDetector = new ScaleGestureDetector(this, new ScaleListener());

	}


	public void toggleFullscreen(){
		fullscreenToggleCount++;
		// An even count sets the fullscreen flag; an odd one forces it off.
		if(fullscreenToggleCount % 2 == 0){
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		else{
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		}

	}

	@Override
	public void onPause() {
		try{
			// The position is kept so onPrepared can resume from it; the catch covers a player
			// that was never created or is already released.
			savedPosition = mediaPlayer.getCurrentPosition();

		}
		catch(Exception e){
			e.printStackTrace();
		}
		super.onPause();
	}

	@Override
	public void pause() {
		try{
			mediaPlayer.pause();
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void seekTo(int pos) {
		mediaPlayer.seekTo(pos);
	}

	@Override
	public void start() {
		mediaPlayer.start();

	}

	@Override
	public void onPrepared(MediaPlayer player) {
		// Resumes from savedPosition, which is 0 for a fresh start or the value kept by onPause or
		// restored from the saved state.
		mediaPlayer.seekTo(savedPosition);
		mediaPlayer.start();
		mediaController.setMediaPlayer(this);
		mediaController.setAnchorView(surfaceView);
		// Posting to the main-thread handler shows the controller on a later pass of the message
		// loop, not inside the callback.
		handler.post(new Runnable() {
			public void run() {
				try{
					mediaController.setEnabled(true);
					mediaController.show();
				}
				catch(Exception e){
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void onTimedText(MediaPlayer player, TimedText text) {
		// A null text clears the subtitle line.
		subtitleView.setText(text == null ? "" : text.getText());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 5 matches the chooser started in showSubtitleDialog; the URI waits until
		// surfaceCreated adds it as a track.
		if (requestCode == 5 && resultCode == RESULT_OK) {
			subtitleUri = data.getData();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		savedInstanceState.putInt("pos", videoIndex);  // save current video index
		savedInstanceState.putInt("posi", savedPosition); // save rewind position of video
		super.onSaveInstanceState(savedInstanceState);



	}




	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {

		// Runs after onCreate, so these values replace the index read from the intent and the zero
		// resume position before the player is set up again.
		videoIndex = savedInstanceState.getInt("pos");  // call the last saved video index
		savedPosition = savedInstanceState.getInt("posi"); // call the last saved rewind position

		super.onRestoreInstanceState(savedInstanceState);



	}
	/**
	 * With no "videoposition" extra the index defaults to 0, the first path in the list.
	 */
	public void loadVideoList() {


		Intent intent=this.getIntent();
		videoList=intent.getStringArrayListExtra("videolist");

		videoIndex=intent.getIntExtra("videoposition", 0);


	}
	public int savedPosition = 0;

	public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			// Zoom multiplies and is clamped to 0.1 to 5; at 4 a pinch of 1.5 gives 6, stored as
			// 5.
			scaleFactor *= detector.getScaleFactor();
			scaleFactor = Math.max(0.1f, Math.min(scaleFactor, 5.0f));
			scaleMatrix.setScale(scaleFactor, scaleFactor);
			surfaceView.setScaleX(scaleFactor);
			surfaceView.setScaleY(scaleFactor);
			return true;
		}
	}


	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Every surface size change, such as toggling fullscreen, seeks to where playback is, so the
		// frame is redrawn there.
		mediaPlayer.seekTo(mediaPlayer.getCurrentPosition());
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceholder) {
		try {
			// Each new surface gets a fresh player, since surfaceDestroyed releases the old one.
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					// At the end of playback the video restarts only while repeatToggleCount is
					// even; it starts at 1, so there is no repeat by default.
					if(repeatToggleCount%2==0){
						mediaPlayer.start();
					}
				}
			});

			mediaPlayer.setDisplay(surfaceHolder);
			mediaPlayer.setDataSource(videoList.get(videoIndex));
			// prepare() blocks until the source is ready, so the video size and track list used
			// below are already known.
			mediaPlayer.prepare();
			mediaPlayer.setOnPreparedListener(this);
			// The subtitle file picked in showSubtitleDialog becomes the last track, and is shown.
			if (subtitleUri != null) {
				mediaPlayer.addTimedTextSource(this, subtitleUri, MediaPlayer.MEDIA_MIMETYPE_TEXT_SUBRIP);
				mediaPlayer.selectTrack(mediaPlayer.getTrackInfo().length - 1);
				mediaPlayer.setOnTimedTextListener(this);
			}
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

			/**
			 * Add Prev and Next buttons in MediaController
			 */
			mediaController.setPrevNextListeners(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// With three videos at index 2, Next makes the index 3, which resets it to 0
					// and keeps the current video playing; the following press loads index 1.
					videoIndex ++; 

					if (videoIndex < videoList.size()) {
						try {
							settings.saveInt("orie", 0);
							mediaPlayer.stop();
							mediaPlayer.reset();
							mediaPlayer.setDataSource(videoList.get(videoIndex));
							mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
							mediaPlayer.prepare();
							mediaPlayer.start();
						} catch (IOException e) {
							e.printStackTrace();
						}
					} else {
						videoIndex = 0;
					}
				}
			},
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							// At index 0, Previous gives -1, which wraps to the last index without
							// loading it; the next press then loads the one before it.
							videoIndex --; 
							if (videoIndex >= 0) {
								try {
									settings.saveInt("orie", 0);
									mediaPlayer.stop();
									mediaPlayer.reset();
									mediaPlayer.setDataSource(videoList.get(videoIndex));
									mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
									mediaPlayer.prepare();
									mediaPlayer.start();
								} catch (IOException e) {
									e.printStackTrace();
								}
							} else {
								videoIndex = videoList.size() - 1;
							}
						}
					});

			// With "orie" at 0, a 1920 by 1080 video is wider than tall and turns landscape; 1 and
			// 2 force landscape or portrait.
			if(PreferenceManager.getDefaultSharedPreferences(settings.context).getInt("orie", 0)==0){
				if(mediaPlayer.getVideoWidth() > mediaPlayer.getVideoHeight()) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				else setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
			else if(PreferenceManager.getDefaultSharedPreferences(settings.context).getInt("orie", 0)==1)
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			else if(PreferenceManager.getDefaultSharedPreferences(settings.context).getInt("orie", 0)==2)
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		} catch (Exception e) {
			// An exception anywhere in setup, such as a bad path, is only printed, so the surface
			// stays empty.
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceholder) {
		// Each surfaceCreated builds a new MediaPlayer, so this stops and releases the one bound to
		// the old surface, after hiding the controller that polls it.
		mediaController.hide();
		mediaPlayer.stop();
		mediaPlayer.release();
	}

	public ScaleGestureDetector scaleDetector;
	public float scaleFactor = 1.f;
	public Matrix scaleMatrix = new Matrix();
	public int repeatToggleCount=1;
	/**
	 * Offers a subtitle file chooser; the pick comes back to onActivityResult under request code
	 * 5.
	 */
	public void showSubtitleDialog(){

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Subtitle");
		builder.setMessage("Select Subtitle File");


		builder.setPositiveButton("File", new AlertDialog.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				intent.setType(MediaPlayer.MEDIA_MIMETYPE_TEXT_SUBRIP);
				// The chooser filters on the SubRip MIME type, the same type surfaceCreated passes
				// when adding the track.
				startActivityForResult(Intent.createChooser(intent, "File"), 5);

			}
		});

		builder.setNegativeButton("Cancel", new AlertDialog.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which){

			}
		});

		AlertDialog alert=builder.create();
		alert.setCanceledOnTouchOutside(false);
		alert.show(); // showing the dialog

	}
	public PrefsStore settings;

	/**
	 * Seeded from the stream's current volume in onCreate and changed one step per vertical swipe.
	 */
	public int volumeLevel = 0;

	public InterstitialAd interstitialAd;
	public com.google.android.gms.ads.InterstitialAd admobInterstitial;

	/**
	 * Only called from the AdMob branch of onCreate, after admobInterstitial is built; it adds a
	 * test-device entry to the request and starts loading the ad.
	 */
	public final void loadAdRequest() {
		final AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		adRequestBuilder
				.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
		final AdRequest adRequest = adRequestBuilder.build();
		admobInterstitial.loadAd(adRequest);
	}

}
