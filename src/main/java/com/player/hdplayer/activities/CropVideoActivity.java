/*
 * Shows a video trimmer for the path given in the "videopath" intent extra and writes results to a
 * "crop videos" folder on external storage, with the maximum trim length derived from the
 * "duration" extra.
 */
package com.player.hdplayer.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;

import com.player.hdplayer.R;

import java.io.File;

import life.knowledge4.videotrimmer.K4LVideoTrimmer;
import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;

public class CropVideoActivity extends AppCompatActivity {
    public int duration;
    public String videoPath;

    public void readIntentExtras(){
        Intent intent = getIntent();
        this.videoPath=intent.getStringExtra("videopath");
        // Falls back to 30 when the intent carries no "duration" extra.
        this.duration =intent.getIntExtra("duration",30);
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_crop_video);
        getSupportActionBar().hide();
        readIntentExtras();
        File videoDir = new File(Environment.getExternalStorageDirectory()+ "/crop videos/");
        if (!videoDir.exists()) {
            // mkdir creates only this last folder level, directly under the external storage root.
            videoDir.mkdir();
        }
        // Any exception while setting up the trimmer is swallowed and leaves the screen without a
        // working trimmer.
        try {
            K4LVideoTrimmer trimmer = (K4LVideoTrimmer) findViewById(R.id.timeLine);
            // The maximum is the duration minus 50. For example, a duration of 120 gives 70.
            trimmer.setMaxDuration(duration -50);
            trimmer.setDestinationPath(Environment.getExternalStorageDirectory() +"/crop videos/");
            trimmer.setVideoURI(Uri.parse(this.videoPath));
            trimmer.setOnTrimVideoListener(new OnTrimVideoListener(){
            });
        } catch (Exception e) {
        }
    }


}
