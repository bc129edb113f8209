/*
 * Stand-in for K4LVideoTrimmer (a video trimming view; the library is not served by any registry).
 * Start and end SeekBars span the video's length; Save writes the chosen range, at most the max
 * duration long, as a new .mp4 in the destination folder with mp4parser; Cancel gives up.
 */
package life.knowledge4.videotrimmer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;

import org.mp4parser.Container;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.ClippedTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class K4LVideoTrimmer extends LinearLayout {
    public final SeekBar startBar;
    public final SeekBar endBar;
    public final Button saveButton;
    public final Button cancelButton;
    public int maxDuration;
    public String destinationPath;
    public Uri videoUri;
    public OnTrimVideoListener listener;

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        startBar = new SeekBar(context);
        endBar = new SeekBar(context);
        saveButton = new Button(context);
        saveButton.setText("Save");
        cancelButton = new Button(context);
        cancelButton.setText("Cancel");
        addView(startBar);
        addView(endBar);
        addView(saveButton);
        addView(cancelButton);
        saveButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                save();
            }
        });
        cancelButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                listener.cancelAction();
            }
        });
    }

    /** Longest range, in ms, that Save writes. */
    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setDestinationPath(String destinationPath) {
        this.destinationPath = destinationPath;
    }

    /** Sets both bars over the video's length in ms, read from the file's own tracks. */
    public void setVideoURI(Uri videoUri) {
        this.videoUri = videoUri;
        int length = 0;
        try {
            Movie movie = MovieCreator.build(videoUri.getPath());
            for (Track track : movie.getTracks()) {
                length = Math.max(length, (int) (track.getDuration() * 1000 / track.getTrackMetaData().getTimescale()));
                track.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        startBar.setMax(length);
        endBar.setMax(length);
        startBar.setProgress(0);
        endBar.setProgress(Math.min(length, maxDuration));
    }

    public void setOnTrimVideoListener(OnTrimVideoListener listener) {
        this.listener = listener;
    }

    /** Writes start to end, cut to maxDuration, and reports the new file. */
    public void save() {
        int start = startBar.getProgress();
        int end = Math.min(endBar.getProgress(), start + maxDuration);
        if (end <= start) {
            listener.onError("The end must come after the start");
            return;
        }
        File source = new File(videoUri.getPath());
        String name = source.getName().replaceFirst("\\.[^.]*$", "");
        File target = new File(destinationPath, name + "_" + start + "-" + end + ".mp4");
        try {
            trim(source, target, start, end);
            listener.getResult(Uri.fromFile(target));
        } catch (IOException e) {
            listener.onError(e.toString());
        }
    }

    /**
     * Copies startMs to endMs of source into target. The start moves back to the key frame at or
     * before it, for every track alike, so the copy opens on a whole picture and stays in sync.
     */
    public static void trim(File source, File target, long startMs, long endMs) throws IOException {
        Movie movie = MovieCreator.build(source.getPath());
        double start = startMs / 1000.0;
        double end = endMs / 1000.0;
        for (Track track : movie.getTracks()) {
            if (track.getSyncSamples() != null && track.getSyncSamples().length > 0) {
                start = keyFrameTime(track, start);
            }
        }
        List<Track> tracks = movie.getTracks();
        List<Track> clipped = new ArrayList<>();
        for (Track track : tracks) {
            clipped.add(new ClippedTrack(track, sampleAt(track, start), sampleAt(track, end)));
        }
        movie.setTracks(clipped);
        Container container = new DefaultMp4Builder().build(movie);
        try (FileOutputStream out = new FileOutputStream(target)) {
            container.writeContainer(out.getChannel());
        } finally {
            for (Track track : tracks) {
                track.close();
            }
        }
    }

    /** Index of the first sample that starts at or after the given second. */
    public static long sampleAt(Track track, double seconds) {
        long[] durations = track.getSampleDurations();
        double timescale = track.getTrackMetaData().getTimescale();
        double time = 0;
        int i = 0;
        while (i < durations.length && time < seconds - 1e-9) {
            time += durations[i] / timescale;
            i++;
        }
        return i;
    }

    /** Start, in seconds, of the last key frame that starts at or before the given second. */
    public static double keyFrameTime(Track track, double seconds) {
        long[] durations = track.getSampleDurations();
        long[] syncSamples = track.getSyncSamples();
        double timescale = track.getTrackMetaData().getTimescale();
        double time = 0;
        double keyTime = 0;
        for (int i = 0; i < durations.length && time <= seconds + 1e-9; i++) {
            // Sync sample numbers count from 1.
            if (Arrays.binarySearch(syncSamples, i + 1) >= 0) {
                keyTime = time;
            }
            time += durations[i] / timescale;
        }
        return keyTime;
    }
}
