/*
 * Drives the main screen, the folder and all-videos screens, the round menu, the grid rename and
 * delete dialogs, and back, through real clicks and started intents. Each test gets a fresh media
 * provider and a temporary Movies directory from setUp, and tearDown closes the provider's
 * database. Screens are reached the way a user reaches them: TestScreens.follow starts the
 * activity the previous one opened. Rows are found by their shown text, so assertions don't depend
 * on where a row is placed, except where the order itself is being checked.
 */
package com.player.hdplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.player.hdplayer.activities.AllVideosActivity;
import com.player.hdplayer.activities.MainActivity;
import com.player.hdplayer.activities.ShowFolderVideosActivity;
import com.player.hdplayer.activities.ThemeActivity;
import com.player.hdplayer.activities.VideoPlayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Folder list, folder videos, all videos, the round menu, rename, delete and back, from the main
 * screen as a user works them.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoListsTest {
    /**
     * Every file the tests write lives under this folder, which JUnit deletes after each test.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    public TestMediaStore store;
    /**
     * Only a path; the directory is created by the first addVideo or writeFile into it.
     */
    public File movies;

    @Before
    public void setUp() {
        // A new provider with an empty video table for every test.
        store = TestMediaStore.install();
        movies = new File(temp.getRoot(), "Movies");
    }

    @After
    public void tearDown() {
        store.db.close();
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The row of a RecyclerView whose view with the given id shows text. */
    public static View row(RecyclerView list, int id, String text) {
        // Scans only the rows the RecyclerView currently has as child views, and returns the first
        // one whose text matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), id).equals(text)) {
                return list.getChildAt(i);
            }
        }
        // Fails the test, naming the missing text, instead of returning null.
        throw new AssertionError("no row " + text);
    }

    public MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static RecyclerView folders(MainActivity main) {
        return main.findViewById(R.id.folderRecyclerView);
    }

    @Test
    public void folderListAsksForStorageOnceAndLoadsOnGrantOrDenial() throws Exception {
        store.addVideo(movies, "a.mp4", 10);
        MainActivity denied = startMain();
        ShadowActivity.PermissionsRequest asked = shadowOf(denied).getLastRequestedPermission();
        // -1 is PackageManager.PERMISSION_DENIED.
        denied.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1});
        // Runs the main looper's pending tasks so the folder list is filled before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        // The same request object still being the latest means denying did not trigger a second
        // request.
        assertSame(asked, shadowOf(denied).getLastRequestedPermission());
        // Even after a denial, the list is expected to load and count a.mp4.
        assertEquals("1 videos", text(row(folders(denied), R.id.tvFolderName, "Movies"), R.id.tvFolderCount));

        MainActivity main = startMain();
        // With storage not yet granted, the list is empty at setup and a request is made.
        assertEquals(0, folders(main).getChildCount());
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        TestScreens.grantStorage();
        // 0 is PackageManager.PERMISSION_GRANTED; the grant above makes later permission checks
        // pass as well.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 videos", text(row(folders(main), R.id.tvFolderName, "Movies"), R.id.tvFolderCount));
    }

    @Test
    public void folderCountTakesOnlyListedSuffixesAndZeroIsInternalStorage() throws Exception {
        TestScreens.grantStorage();
        // The store keeps listing this path after its file and folder are deleted, so the list has
        // to be built without failing on a missing file.
        File gone = store.addVideo(new File(temp.getRoot(), "Gone"), "g.mp4", 1);
        gone.delete();
        gone.getParentFile().delete();
        store.addVideo(movies, "a.mp4", 1);
        // These files exist only on disk, not in the store. Only a.mp4 is a store row, so the
        // expected count of 4 means three of these six names are counted by their suffix.
        for (String name : new String[]{"b.MKV", "c.ts", "bitmp4", "d.txt", "e.Mov", "f.MOV"}) {
            TestScreens.writeFile(movies, name, 1);
        }
        // A folder named "0" is expected to be shown as "Internal Storage".
        store.addVideo(new File(temp.getRoot(), "0"), "x.3gp", 1);
        RecyclerView list = folders(startMain());
        // The label keeps the plural even for a count of 1, as in "1 videos".
        assertEquals("4 videos", text(row(list, R.id.tvFolderName, "Movies"), R.id.tvFolderCount));
        assertEquals("1 videos", text(row(list, R.id.tvFolderName, "Internal Storage"), R.id.tvFolderCount));
    }

    @Test
    public void folderRowOpensOnlyThatFoldersVideos() throws Exception {
        TestScreens.grantStorage();
        store.addVideo(movies, "a.mp4", 2048);
        store.addVideo(new File(movies, "sub"), "b.mp4", 1024);
        store.addVideo(new File(temp.getRoot(), "Other"), "c.mp4", 1024);
        MainActivity main = startMain();
        row(folders(main), R.id.tvFolderName, "Movies").performClick();
        ShowFolderVideosActivity folder = TestScreens.follow(main, ShowFolderVideosActivity.class);

        assertEquals(1, folder.recyclerView.getChildCount());
        assertEquals("a.mp4", text(folder.recyclerView.getChildAt(0), R.id.tvVideoName));
        // 2048 bytes divided by 1024 gives 2, shown as "2 Kb".
        assertEquals("Size: 2 Kb", text(folder.recyclerView.getChildAt(0), R.id.tvVideoSize));
        // The grid's adapter holds the same single video as the list.
        assertEquals(1, folder.gridView.getAdapter().getCount());
    }

    public AllVideosActivity openAllVideos() {
        MainActivity main = startMain();
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        // Selecting the dashboard tab is expected to start AllVideosActivity, not to swap a
        // fragment.
        navigation.setSelectedItemId(R.id.navigation_dashboard);
        return TestScreens.follow(main, AllVideosActivity.class);
    }

    @Test
    public void dashboardTabListsEveryVideoAndRowsOpenThePlayer() throws Exception {
        TestScreens.grantStorage();
        File a = store.addVideo(movies, "a.mp4", 3000);
        File b = store.addVideo(new File(temp.getRoot(), "Other"), "b.mkv", 1023);
        AllVideosActivity videos = openAllVideos();
        // 3000 / 1024 gives 2.93, shown as "2 Kb", and 1023 bytes gives "0 Kb", so sizes are
        // truncated to whole kilobytes. Rows follow the store's insertion order, a then b.
        assertEquals("Size: 2 Kb", text(videos.recyclerView.getChildAt(0), R.id.tvVideoSize));
        assertEquals("Size: 0 Kb", text(videos.recyclerView.getChildAt(1), R.id.tvVideoSize));
        ArrayList<String> all = new ArrayList<>(Arrays.asList(a.getPath(), b.getPath()));

        videos.recyclerView.getChildAt(1).performClick();
        Intent play = TestScreens.nextStarted(videos, VideoPlayActivity.class);
        // The player receives every path in the list, along with the index of the row that was
        // tapped.
        assertEquals(all, play.getStringArrayListExtra("videolist"));
        assertEquals(1, play.getIntExtra("videoposition", -1));

        GridView grid = videos.gridView;
        // The same grid cell is tapped twice; each tap must start the player again with the same
        // list and position 0.
        for (int i = 0; i < 2; i++) {
            grid.getChildAt(0).performClick();
            play = TestScreens.nextStarted(videos, VideoPlayActivity.class);
            assertEquals(all, play.getStringArrayListExtra("videolist"));
            assertEquals(0, play.getIntExtra("videoposition", -1));
        }
    }

    /** Toggle twice, share, record and theme on one video screen. */
    public static void checkRoundMenu(ActivityController<?> controller, View list, View grid) {
        android.app.Activity activity = controller.get();
        // clickMenuItem opens the round menu first when the item isn't already showing. The first
        // grid tap hides the list and shows the grid, and the second tap reverses this.
        TestScreens.clickMenuItem(activity, R.mipmap.ic_grid);
        assertEquals(View.INVISIBLE, list.getVisibility());
        assertEquals(View.VISIBLE, grid.getVisibility());
        TestScreens.clickMenuItem(activity, R.mipmap.ic_grid);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.INVISIBLE, grid.getVisibility());

        TestScreens.clickMenuItem(activity, R.mipmap.ic_share);
        // Sharing goes through a chooser that wraps the real share intent, which carries the app's
        // store page address as its text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.player.hdplayer", share.getStringExtra(Intent.EXTRA_TEXT));

        // With activity checking on, Robolectric throws ActivityNotFoundException for any intent
        // that doesn't resolve, and nothing resolves video capture here, so this first tap must
        // not throw.
        shadowOf(activity.getApplication()).checkActivities(true);
        TestScreens.clickMenuItem(activity, R.mipmap.ic_recorder);
        // With checking off, the second tap's video capture intent is recorded as started.
        shadowOf(activity.getApplication()).checkActivities(false);
        TestScreens.clickMenuItem(activity, R.mipmap.ic_recorder);
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, shadowOf(activity).getNextStartedActivity().getAction());

        TestScreens.clickMenuItem(activity, R.mipmap.ic_content_copy);
        ThemeActivity theme = TestScreens.follow(activity, ThemeActivity.class);
        theme.findViewById(R.id.themeGreen).performClick();
        assertTrue(theme.isFinishing());
        // Picking green finishes the theme screen. The pause and resume make this screen apply the
        // new theme, which the test reads back as the window's background color.
        controller.pause().resume();
        int green = activity.getColor(R.color.theme_green);
        assertEquals(green, ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor());
    }

    @Test
    public void roundMenuTogglesSharesRecordsAndPicksTheme() throws Exception {
        TestScreens.grantStorage();
        store.addVideo(movies, "a.mp4", 10);
        // Built directly with no intent, so no path is needed to reach it from the main screen.
        ActivityController<AllVideosActivity> all = Robolectric.buildActivity(AllVideosActivity.class).setup();
        checkRoundMenu(all, all.get().recyclerView, all.get().gridView);

        // FOLDER_PATH points the folder screen at Movies, which holds a.mp4.
        Intent intent = new Intent().putExtra(ShowFolderVideosActivity.FOLDER_PATH, movies.getPath());
        ActivityController<ShowFolderVideosActivity> folder = Robolectric.buildActivity(ShowFolderVideosActivity.class, intent).setup();
        checkRoundMenu(folder, folder.get().recyclerView, folder.get().gridView);
    }

    public static AlertDialog tapAndGetDialog(View button) {
        button.performClick();
        // The dialog the tap just showed is taken as the latest one Robolectric recorded.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Taps the dialog's positive button; AlertDialog hands the click on through the looper. */
    public static void clickPositive(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gridRenameRenamesTheFileAndEmptyNameIsRefused() throws Exception {
        TestScreens.grantStorage();
        File a = store.addVideo(movies, "a.mp4", 10);
        File b = store.addVideo(movies, "b.mp4", 10);
        AllVideosActivity videos = Robolectric.buildActivity(AllVideosActivity.class).setup().get();
        GridView grid = videos.gridView;

        AlertDialog dialog = tapAndGetDialog(grid.getChildAt(0).findViewById(R.id.ibGridRename));
        EditText name = dialog.findViewById(R.id.edit1);
        // Confirming with the name field empty sets an error on the field and leaves the file in
        // place.
        clickPositive(dialog);
        assertEquals("Enter New Name", name.getError().toString());
        assertTrue(a.exists());

        dialog = tapAndGetDialog(grid.getChildAt(0).findViewById(R.id.ibGridRename));
        ((EditText) dialog.findViewById(R.id.edit1)).setText("trip");
        clickPositive(dialog);
        assertFalse(a.exists());
        assertTrue(new File(movies, "trip.mp4").exists());
        // The renamed cell updates in place while b.mp4 stays second and untouched.
        assertEquals("trip.mp4", text(grid.getChildAt(0), R.id.tvVideoName));
        assertEquals("b.mp4", text(grid.getChildAt(1), R.id.tvVideoName));
        assertTrue(b.exists());
    }

    @Test
    public void gridDeleteRemovesTheFileAndItsCell() throws Exception {
        TestScreens.grantStorage();
        File a = store.addVideo(movies, "a.mp4", 10);
        store.addVideo(movies, "b.mp4", 10);
        AllVideosActivity videos = Robolectric.buildActivity(AllVideosActivity.class).setup().get();

        AlertDialog dialog = tapAndGetDialog(videos.gridView.getChildAt(0).findViewById(R.id.ibGridDelete));
        // Confirming deletes a.mp4 from disk; the grid goes from 2 cells to 1, and b.mp4 moves up
        // to the first position.
        clickPositive(dialog);
        assertFalse(a.exists());
        assertEquals(1, videos.gridView.getChildCount());
        assertEquals("b.mp4", text(videos.gridView.getChildAt(0), R.id.tvVideoName));
    }

    @Test
    public void homeTabReloadsFolderListAndBackLeaves() {
        TestScreens.grantStorage();
        MainActivity main = startMain();
        Fragment first = main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_home);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment second = main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        assertNotSame(first, second);
        // No activity is started, unlike the dashboard tab.
        assertNull(shadowOf(main).getNextStartedActivity());

        // On the main screen, back is expected to finish the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
