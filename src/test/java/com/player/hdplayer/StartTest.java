/*
 * Walks the app's launch path under Robolectric and checks where it ends. It first grants storage
 * and registers the test media provider holding two videos in one Movies folder. It then builds
 * each screen from the intent the previous one fired, using TestScreens.follow, and clicks the
 * start and tap-to-start buttons in between. Last, it expects the main screen's folder list to
 * hold exactly one row, Movies, with two videos.
 */
package com.player.hdplayer;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.player.hdplayer.activities.MainActivity;
import com.player.hdplayer.localad.Splace_Activity;
import com.player.hdplayer.localad.StartActivity;
import com.player.hdplayer.localad.TapToStartActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The app's start as a user walks it: splash, start screen, Start, "Tap to start", then the main
 * screen's folder list. Also the README's start command: it prints each screen reached.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void launcherWalksToTheFolderList() throws Exception {
        // Granted before MainActivity is built so its folder list loads during setup; without the
        // grant the list starts empty and a permission request is made instead.
        TestScreens.grantStorage();
        // Registers under the authority "media", which MediaStore content URIs use, so the app's
        // video queries read this table.
        TestMediaStore store = TestMediaStore.install();
        File movies = new File(temp.getRoot(), "Movies");
        // Both files go in the same directory so they group into a single folder row.
        store.addVideo(movies, "trip.mp4", 2048);
        store.addVideo(movies, "party.mkv", 1024);

        Splace_Activity splash = Robolectric.buildActivity(Splace_Activity.class).setup().get();
        // Reads the intent the splash screen started, asserts it targets StartActivity, and builds
        // that screen from it.
        StartActivity start = TestScreens.follow(splash, StartActivity.class);
        start.findViewById(R.id.startButton).performClick();
        TapToStartActivity tap = TestScreens.follow(start, TapToStartActivity.class);
        tap.findViewById(R.id.tapToStart).performClick();
        MainActivity main = TestScreens.follow(tap, MainActivity.class);

        RecyclerView folders = main.findViewById(R.id.folderRecyclerView);
        assertEquals(1, folders.getChildCount());
        TextView name = folders.getChildAt(0).findViewById(R.id.tvFolderName);
        TextView count = folders.getChildAt(0).findViewById(R.id.tvFolderCount);
        System.out.println("Folder list: " + name.getText() + ", " + count.getText());
        assertEquals("Movies", name.getText().toString());
        assertEquals("2 videos", count.getText().toString());
        // Each install opens its own in-memory database, which is closed when the test is done.
        store.db.close();
    }
}
