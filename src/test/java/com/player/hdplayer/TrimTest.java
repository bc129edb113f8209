package com.player.hdplayer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Environment;

import com.player.hdplayer.activities.CropVideoActivity;

import life.knowledge4.videotrimmer.K4LVideoTrimmer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * The crop screen trims a real four-second MP4 (clip.mp4: H.264 with a key frame every second, and
 * AAC) into "crop videos".
 */
@RunWith(RobolectricTestRunner.class)
public class TrimTest {
    /** Opens the crop screen on a copy of clip.mp4, picks start to end and saves; returns the new file. */
    public static File trim(int duration, int start, int end) throws Exception {
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (InputStream in = TrimTest.class.getResourceAsStream("/clip.mp4")) {
            Files.copy(in, clip.toPath());
        }
        Intent intent = new Intent().putExtra("videopath", clip.getPath()).putExtra("duration", duration);
        CropVideoActivity activity = Robolectric.buildActivity(CropVideoActivity.class, intent).setup().get();
        K4LVideoTrimmer trimmer = activity.findViewById(R.id.timeLine);
        assertEquals(4000, trimmer.endBar.getMax(), 150);
        trimmer.startBar.setProgress(start);
        trimmer.endBar.setProgress(end);
        trimmer.saveButton.performClick();
        File[] saved = new File(Environment.getExternalStorageDirectory(), "crop videos").listFiles();
        assertEquals(1, saved.length);
        return saved[0];
    }

    /** The length in seconds of each track of the file, which mp4parser must be able to read. */
    public static void assertLength(File file, double seconds) throws Exception {
        Movie movie = MovieCreator.build(file.getPath());
        assertEquals(2, movie.getTracks().size());
        for (Track track : movie.getTracks()) {
            assertEquals(seconds, track.getDuration() / (double) track.getTrackMetaData().getTimescale(), 0.15);
            track.close();
        }
    }

    @Test
    public void saveWritesTheChosenRangeAsANewMp4() throws Exception {
        assertLength(trim(4000, 1000, 3000), 2);
    }

    @Test
    public void saveCutsTheRangeToTheMaxDuration() throws Exception {
        // The crop screen allows 50 ms less than the duration it is given.
        assertLength(trim(1050, 1000, 4000), 1);
    }
}
