/*
 * Covers ad-driven navigation for both configured networks, "admob" and "fb". It walks the screens
 * with no ad loaded, then calls each interstitial close listener as its SDK would and checks where
 * the app goes. Splace_Activity.adConfigs is static and selects the network; useNetwork replaces
 * it and tearDown clears it, so no test inherits another's choice. A TemporaryFolder and a
 * TestMediaStore supply two videos, a.mp4 and b.mkv, for the list screens, the player and the
 * rename flow. The last test drives DelayedRefresher and BadgeController through ShortcutBadger,
 * with a launcher registered in the package manager.
 */
package com.player.hdplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.player.hdplayer.activities.AllVideosActivity;
import com.player.hdplayer.activities.CropVideoActivity;
import com.player.hdplayer.activities.MainActivity;
import com.player.hdplayer.activities.ShowFolderVideosActivity;
import com.player.hdplayer.activities.ThemeActivity;
import com.player.hdplayer.activities.VideoPlayActivity;
import com.player.hdplayer.localad.AdViewExitActivity;
import com.player.hdplayer.localad.Splace_Activity;
import com.player.hdplayer.localad.StartActivity;
import com.player.hdplayer.localad.TapToStartActivity;

import app.adlisteners.AdConfig;
import app.adlisteners.ExitAdListener;
import app.adlisteners.ExitAppInstallListener;
import app.adlisteners.ExitInterstitialListener;
import app.adlisteners.ExitNativeAdListener;
import app.adlisteners.SplashInterstitialListener;
import app.adlisteners.TapToStartAdClosedListener;
import app.adlisteners.TapToStartAppInstallListener;
import app.adlisteners.TapToStartInterstitialListener;
import app.adlisteners.TapToStartNativeListener;
import app.badge.BadgeController;
import app.badge.DelayedRefresher;
import me.leolin.shortcutbadger.ShortcutBadger;
import me.leolin.shortcutbadger.impl.AdwHomeBadger;

import app.gallery.adapter.RenameAdCloseListener;
import app.gallery.adapter.RenameInterstitialListener;
import app.gallery.adapter.VideoPlayAdCloseListener;
import app.gallery.adapter.VideoPlayInterstitialListener;
import app.player.listeners.AllVideosAdListener;
import app.player.listeners.AllVideosInterstitialListener;
import app.player.listeners.CropAdCloseListener;
import app.player.listeners.CropInterstitialListener;
import app.player.listeners.FolderAdListener;
import app.player.listeners.FolderInterstitialListener;
import app.player.listeners.MainAdListener;
import app.player.listeners.MainInterstitialListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start screen's app rows, the exit flow, every screen with an ad network configured (the
 * stand-ins never fill), the ad listeners called as the ad SDKs call them, and the badge.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExitAdsTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    public TestMediaStore store;
    public File a;
    public File b;

    @Before
    public void setUp() throws Exception {
        TestScreens.grantStorage();
        store = TestMediaStore.install();
        a = store.addVideo(temp.getRoot(), "a.mp4", 10);
        b = store.addVideo(temp.getRoot(), "b.mkv", 10);
    }

    @After
    public void tearDown() {
        Splace_Activity.adConfigs.clear();
        // Closes the database opened by TestMediaStore.install in setUp.
        store.db.close();
    }

    public static void useNetwork(String network) {
        Splace_Activity.adConfigs.clear();
        // Leaves exactly one config, naming the given network.
        Splace_Activity.adConfigs.add(new AdConfig(network));
    }

    public static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public VideoPlayActivity player() {
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(a.getPath(), b.getPath()));
        // The list is a then b with position 0, so the player starts on a.mp4, which can be
        // cropped; the crop checks swap index 0 for an mkv to get the refusal.
        return open(VideoPlayActivity.class, new Intent().putStringArrayListExtra("videolist", paths).putExtra("videoposition", 0));
    }

    @Test
    public void startRowOpensItsLinkAndBackLeavesThroughTheExitDialog() {
        StartActivity start = open(StartActivity.class, null);
        ((RecyclerView) start.findViewById(R.id.appList)).getChildAt(0).performClick();
        Intent link = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.player.hdplayer", link.getDataString());

        start.onBackPressed();
        AdViewExitActivity exit = TestScreens.follow(start, AdViewExitActivity.class);
        exit.findViewById(R.id.exitButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A Back key press, down then up, does not dismiss the exit dialog; final_yes ends the
        // flow by finishing the exit screen.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.final_yes).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void everyScreenMovesOnWhenItsAdsDoNotFill() {
        // Each pass sets one network and walks splash, start, tap-to-start, main and all videos;
        // with nothing loaded, each button must lead straight to its next screen.
        for (String network : new String[]{"admob", "fb"}) {
            useNetwork(network);
            Splace_Activity splash = open(Splace_Activity.class, null);
            StartActivity start = TestScreens.follow(splash, StartActivity.class);
            start.findViewById(R.id.startButton).performClick();
            TapToStartActivity tap = TestScreens.follow(start, TapToStartActivity.class);
            tap.findViewById(R.id.tapToStart).performClick();
            MainActivity main = TestScreens.follow(tap, MainActivity.class);
            ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_dashboard);
            AllVideosActivity all = TestScreens.follow(main, AllVideosActivity.class);
            // The banner goes into a different container per network, and that container must hold
            // exactly one child.
            int banner = network.equals("admob") ? R.id.l_adview : R.id.adViewContainer;
            assertEquals(1, ((ViewGroup) all.findViewById(banner)).getChildCount());

            // With no interstitial loaded, the row click, the copy item, the rename button and the
            // crop item each act at once.
            all.recyclerView.getChildAt(1).performClick();
            TestScreens.nextStarted(all, VideoPlayActivity.class);
            TestScreens.clickMenuItem(all, R.mipmap.ic_content_copy);
            TestScreens.nextStarted(all, ThemeActivity.class);
            all.gridView.getChildAt(0).findViewById(R.id.ibGridRename).performClick();
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
            ShadowAlertDialog.getLatestAlertDialog().dismiss();

            Intent folder = new Intent().putExtra(ShowFolderVideosActivity.FOLDER_PATH, temp.getRoot().getPath());
            ShowFolderVideosActivity videos = open(ShowFolderVideosActivity.class, folder);
            TestScreens.clickMenuItem(videos, R.mipmap.ic_content_copy);
            TestScreens.nextStarted(videos, ThemeActivity.class);

            VideoPlayActivity player = player();
            TestScreens.clickMenuItem(player, R.mipmap.ic_crop);
            TestScreens.nextStarted(player, CropVideoActivity.class);
        }
    }

    /** Calls the listener of the configured network as its SDK does when an interstitial closes. */
    public static void close(String network, AdListener admob, InterstitialAdListener fb) {
        // The fb dismissal passes a null ad, so the listeners here work without it; idling
        // afterwards lets posted navigation happen before the caller checks.
        if (network.equals("admob")) {
            admob.onAdClosed();
        } else {
            fb.onInterstitialDismissed(null);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void interstitialCloseListenersGoWhereTheTappedItemLed() {
        for (String network : new String[]{"admob", "fb"}) {
            useNetwork(network);
            MainActivity main = open(MainActivity.class, null);
            // Both pending fields get the same value, so whichever network's listener runs sees
            // it. Item 1 leads to AllVideosActivity, and item 2 swaps the fragment in frameLayout.
            main.admobPendingItem = main.fbPendingItem = 1;
            close(network, new MainAdListener(main), new MainInterstitialListener(main));
            TestScreens.nextStarted(main, AllVideosActivity.class);
            Object folders = main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
            main.admobPendingItem = main.fbPendingItem = 2;
            close(network, new MainAdListener(main), new MainInterstitialListener(main));
            // The check is by identity: the close must put a different fragment in frameLayout.
            assertNotSame(folders, main.getSupportFragmentManager().findFragmentById(R.id.frameLayout));

            AllVideosActivity all = open(AllVideosActivity.class, null);
            close(network, new AllVideosAdListener(all), new AllVideosInterstitialListener(all));
            TestScreens.nextStarted(all, ThemeActivity.class);
            ShowFolderVideosActivity videos = open(ShowFolderVideosActivity.class,
                    new Intent().putExtra(ShowFolderVideosActivity.FOLDER_PATH, temp.getRoot().getPath()));
            close(network, new FolderAdListener(videos), new FolderInterstitialListener(videos));
            TestScreens.nextStarted(videos, ThemeActivity.class);

            all.recyclerView.getChildAt(1).performClick();
            // Discards the start made by the click itself, so the next check sees the one made by
            // the close listener.
            shadowOf(all).getNextStartedActivity();
            close(network, new VideoPlayAdCloseListener(all.listAdapter), new VideoPlayInterstitialListener(all.listAdapter));
            Intent play = TestScreens.nextStarted(all, VideoPlayActivity.class);
            assertEquals(Arrays.asList(a.getPath(), b.getPath()), play.getStringArrayListExtra("videolist"));
            // The close listener passes the whole list and the tapped row's position, 1.
            assertEquals(1, play.getIntExtra("videoposition", -1));

            all.gridView.getChildAt(1).findViewById(R.id.ibGridRename).performClick();
            // The dialog shown by the click is dismissed, so the latest dialog is the one the
            // close listener shows.
            ShadowAlertDialog.getLatestAlertDialog().dismiss();
            close(network, new RenameAdCloseListener(all.gridAdapter), new RenameInterstitialListener(all.gridAdapter));
            AlertDialog rename = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) rename.findViewById(R.id.edit1)).setText("b" + network);
            VideoListsTest.clickPositive(rename);
            // renameTo returns true only if a file with the typed name exists, which proves the
            // rename; moving it to b's path puts a file back there for the next pass.
            assertTrue(new File(temp.getRoot(), "b" + network + ".mp4").renameTo(b));

            VideoPlayActivity player = player();
            close(network, new CropAdCloseListener(player), new CropInterstitialListener(player));
            TestScreens.nextStarted(player, CropVideoActivity.class);
            // Index 0 now names an mkv, so the same close gives the unsupported-format toast
            // instead of the crop screen.
            player.videoList.set(0, temp.getRoot() + "/c.mkv");
            close(network, new CropAdCloseListener(player), new CropInterstitialListener(player));
            assertEquals("File Format Is Not Supported", ShadowToast.getTextOfLatestToast());

            TapToStartActivity tap = open(TapToStartActivity.class, null);
            close(network, new TapToStartAdClosedListener(tap), new TapToStartInterstitialListener(tap));
            TestScreens.nextStarted(tap, MainActivity.class);
            // The tap-to-start close opens MainActivity and finishes the screen.
            assertTrue(tap.isFinishing());

            AdViewExitActivity exit = open(AdViewExitActivity.class, null);
            close(network, new ExitAdListener(exit), new ExitInterstitialListener(exit));
            // The exit close shows the exit dialog.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    public static String headline(View placeholder) {
        return ((TextView) placeholder.findViewById(R.id.ad_headline)).getText().toString();
    }

    @Test
    public void nativeAndSplashListenersShowTheirAds() {
        // Only the headline is supplied; the asserts read it back from ad_headline in each
        // placeholder.
        NativeAppInstallAd ad = new NativeAppInstallAd() {
            @Override
            public CharSequence getHeadline() {
                return "Install me";
            }
        };
        useNetwork("admob");
        TapToStartActivity tap = open(TapToStartActivity.class, null);
        new TapToStartAppInstallListener(tap).onAppInstallAdLoaded(ad);
        assertEquals("Install me", headline(tap.findViewById(R.id.fl_adplaceholder)));
        AdViewExitActivity exit = open(AdViewExitActivity.class, null);
        new ExitAppInstallListener(exit).onAppInstallAdLoaded(ad);
        assertEquals("Install me", headline(exit.findViewById(R.id.fl_adplaceholder)));

        useNetwork("fb");
        tap = open(TapToStartActivity.class, null);
        ViewGroup container = tap.findViewById(R.id.native_ad_container);
        // Under fb the container first holds a gms AdView. A different NativeAd leaves it there,
        // and only the activity's own nativeAd replaces the first child with a TextView.
        assertTrue(container.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        new TapToStartNativeListener(tap).onAdLoaded(new com.facebook.ads.NativeAd(tap, null));
        assertTrue(container.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        new TapToStartNativeListener(tap).onAdLoaded(tap.nativeAd);
        assertTrue(container.getChildAt(0) instanceof TextView);
        exit = open(AdViewExitActivity.class, null);
        new ExitNativeAdListener(exit).onAdLoaded(exit.nativeAd);
        assertTrue(((ViewGroup) exit.findViewById(R.id.native_ad_container)).getChildAt(0) instanceof TextView);

        Splace_Activity splash = open(Splace_Activity.class, null);
        TestScreens.nextStarted(splash, StartActivity.class);
        // The splash has already moved to StartActivity and is finishing; the listener calls below
        // still act on it.
        assertTrue(splash.isFinishing());
        new SplashInterstitialListener(splash).onAdLoaded(splash.interstitialAd);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.showingAd).getVisibility());
        // After the ad loads, showingAd is visible, and 5 s of looper time later it is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, splash.findViewById(R.id.showingAd).getVisibility());
        // Dismissing the interstitial starts StartActivity again.
        new SplashInterstitialListener(splash).onInterstitialDismissed(splash.interstitialAd);
        TestScreens.nextStarted(splash, StartActivity.class);
    }

    @Test
    public void delayedRefresherBadgesTheLauncherThroughShortcutBadgerUnlessARefreshRuns() {
        Application app = RuntimeEnvironment.getApplication();
        // Clears ShortcutBadger's cached badger, so the next badge call detects the launcher
        // again.
        ReflectionHelpers.setStaticField(ShortcutBadger.class, "sShortcutBadger", null);
        BadgeController controller = new BadgeController(app, new ComponentName(app, Splace_Activity.class));
        DelayedRefresher refresher = new DelayedRefresher(controller.new BadgeService());
        controller.count = 3;
        // With count 3 and no launcher installed, run sends no broadcast and leaves refreshing
        // false.
        refresher.run();
        assertFalse(controller.refreshing.get());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

        // Takes the first launcher package that AdwHomeBadger supports and registers, in the
        // shadow package manager, a home activity for it and a receiver for INTENT_UPDATE_COUNTER.
        String launcher = new AdwHomeBadger().getSupportLaunchers().get(0);
        assertTrue(controller.counter.getCompatiblePackages().contains(launcher));
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        ComponentName home = new ComponentName(launcher, launcher + ".Launcher");
        IntentFilter homeFilter = new IntentFilter(Intent.ACTION_MAIN);
        homeFilter.addCategory(Intent.CATEGORY_HOME);
        homeFilter.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addActivityIfNotPresent(home);
        packages.addIntentFilterForActivity(home, homeFilter);
        ComponentName receiver = new ComponentName(launcher, launcher + ".CounterReceiver");
        packages.addReceiverIfNotPresent(receiver);
        packages.addIntentFilterForReceiver(receiver, new IntentFilter(AdwHomeBadger.INTENT_UPDATE_COUNTER));
        // Cleared again so detection runs with the new launcher in place.
        ReflectionHelpers.setStaticField(ShortcutBadger.class, "sShortcutBadger", null);
        refresher.run();
        // The run above broadcasts; with refreshing set to true, the next run sends nothing, so
        // exactly one broadcast is recorded.
        controller.refreshing.set(true);
        refresher.run();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals(3, sent.get(0).getIntExtra(AdwHomeBadger.COUNT, -1));
        // The broadcast carries the count 3 and the class of the component given to
        // BadgeController.
        assertEquals(Splace_Activity.class.getName(), sent.get(0).getStringExtra(AdwHomeBadger.CLASSNAME));
    }
}
