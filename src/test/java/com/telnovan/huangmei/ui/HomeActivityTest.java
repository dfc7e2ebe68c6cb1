/*
 * Drives HomeActivity under Robolectric against a seeded Bmob store. Tests that need server rows
 * first call serverRows, which writes them to a temporary JSON file named by the bmob.seed system
 * property. start() then builds the screen, and ProcessState.idleUntil polls until a preference or
 * the screen text shows those rows. Helpers walk the View tree and Compose semantics nodes to find
 * text, images and the feed's Compose view, and pullDown synthesises a drag on the feed. Every
 * activity is built after PlayerServiceBinding.install. The @After method undoes the binding, the
 * seed property, pending looper work and the settings cache, so tests do not leak into one
 * another.
 */
package com.telnovan.huangmei.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.prinolio.yue.R;
import com.telnovan.huangmei.ProcessState;
import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.data.model.OnlineConfig;
import com.telnovan.huangmei.tool.music.PlayerServiceBinding;

import java.io.File;
import java.nio.file.Files;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppPrefs;
import unnamed.ConfigKeys;
import unnamed.PreferencesCache;
import unnamed.Prefs;
import unnamed.SyncRunner;

/**
 * The home screen's own rules: switching tabs, the exit dialog on back, the online config's
 * settings on the next start, the sample data's config row read by the video list, a version under
 * review without the search's video tab, a pull on the feed fetching it again, the entrance titles
 * in the reader's script, the player service let go on exit and when the home screen closes, and bound again on resume.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * This is a JSON fragment, not a whole object: serverRows wraps all fragments in braces, so
     * NEWS can follow another table after a comma. Several tests wait for its title on screen as
     * the sign that the feed has composed.
     */
    private static final String NEWS = "\"HmNews\":[{\"title\":\"黄梅戏新闻\",\"flag\":0}]";
    /**
     * Stored verbatim as the config row's homeIcons string, and tests compare the homeEntrances
     * preference to it with equals, so its exact JSON text matters.
     */
    private static final String ICONS = "[{\"id\":\"opera\",\"title\":\"名段精选\",\"targetUrl\":\"/opera/operaCollections\"}]";

    /**
     * Runs after every test, whether it passed or failed.
     */
    @org.junit.After
    public void releasePlayerService() {
        // Undoes the install that start() does before each activity, so a binding does not carry
        // into the next test.
        com.telnovan.huangmei.tool.music.PlayerServiceBinding.release();
        // Without this, a later test that seeds nothing would still read the previous test's seed
        // file.
        System.clearProperty("bmob.seed");
        // Drains work that this test's activities left posted before the cache is reset.
        ProcessState.settleMainLooper();
        // The settings cache is one per process: the next test starts from none, as a new install.
        PreferencesCache.cache.set(java.util.Collections.emptyMap());
    }

    @Test
    public void anOnlineConfigRowsEntrancesAndSwitchesShowOnTheNextStart() throws Exception {
        // One seed carries both the config row and the news table, so one start fetches both.
        serverRows("\"OnlineConfig\":[" + onlineConfig(ICONS) + "]," + NEWS);
        // The first start only stores the config; the wait is on the preference, because the
        // entrances are expected on the next start.
        start();
        ProcessState.idleUntil(() -> ICONS.equals(Prefs.get(AppPrefs.homeEntrances, "")));

        // A second activity reads the stored entrances. Waiting for the news title ensures the
        // feed has composed before its text is listed.
        HomeActivity later = start();
        ProcessState.idleUntil(() -> shows(later, "黄梅戏新闻"));
        List<String> texts = ScreenText.list(later);
        assertTrue(texts.toString(), texts.contains("名段精选"));
        // This entrance title shows when no config row is seeded (see
        // entranceTitlesShowInTheReadersScript). ICONS lists only one entrance, so this title must
        // be gone.
        assertFalse(texts.toString(), texts.contains("角儿"));
        // The flower image on the profile tab depends on the showArtistFlower switch in
        // onlineConfig's fs string. It has a content description, not text, hence hasImage.
        ScreenText.click(later.getWindow().getDecorView(), later.getString(R.string.profile));
        assertTrue(ScreenText.list(later).toString(), hasImage(later.getWindow().getDecorView(), "献花"));
    }

    @Test
    public void theSampleConfigRowsVideoTabsShowFromHome() throws Exception {
        // Seeds from a checked-in file, resolved against the working directory, instead of
        // serverRows; the @After method clears the property.
        System.setProperty("bmob.seed", new File("stubs/bmob-seed.json").getAbsolutePath());
        HomeActivity home = start();
        // Both conditions are needed: the tab config must be stored, and the video tab label must
        // be on screen before it can be clicked.
        ProcessState.idleUntil(() -> !"".equals(Prefs.get(unnamed.PrefKeys.TAB_CONFIG, "")) && shows(home, "视频"));
        ScreenText.click(home.getWindow().getDecorView(), "视频");
        // Robolectric records a started activity instead of launching it, so the test routes the
        // intent by hand: first to SchemeFilterActivity, then to whatever activity that one
        // starts.
        android.content.Intent link = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        // setClass points the recorded intent at the router explicitly, keeping its data and
        // extras.
        SchemeFilterActivity router = Robolectric.buildActivity(SchemeFilterActivity.class, link.setClass(home, SchemeFilterActivity.class)).create().get();
        android.app.Activity videos = Robolectric.buildActivity(com.telnovan.huangmei.ui.video.VideoListActivity.class,
                org.robolectric.Shadows.shadowOf(router).getNextStartedActivity()).setup().get();
        // Lets the video list load and compose its tabs before they are read.
        ShadowLooper.idleMainLooper();
        assertTrue(ScreenText.list(videos).toString(), ScreenText.list(videos).containsAll(List.of("选段", "全剧")));
    }

    @Test
    public void aConfigRowOfAVersionUnderReviewHidesTheSearchsVideoTab() throws Exception {
        // Unlike onlineConfig's rows, this row has no homeIcons and sets reviewingAppVersion to
        // 5030. The test name ties that value to a version under review. Its fs turns showVideos
        // on.
        serverRows("\"OnlineConfig\":[{\"platform\":\"android\",\"isDeleted\":false,\"reviewingAppVersion\":5030,\"fs\":\"{\\\"showVideos\\\":1}\"}]");
        start();
        // Confirms that the fs switch reached the preferences before the search screen opens.
        ProcessState.idleUntil(() -> Integer.valueOf(1).equals(Prefs.get(Prefs.SHOW_VIDEO, 0)));
        // What the androidx.startup provider does when the app starts (the results count searches).
        androidx.work.testing.WorkManagerTestInitHelper.initializeTestWorkManager(org.robolectric.RuntimeEnvironment.getApplication());
        android.content.Intent search = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.telnovan.huangmei.ui.search.SearchResActivity.class).putExtra("keyword", "梁祝");
        android.app.Activity results = Robolectric.buildActivity(com.telnovan.huangmei.ui.search.SearchResActivity.class, search).setup().get();
        // Each poll requests a layout and advances 50 ms, so lazily composed tabs get a chance to
        // appear. The opera tab is awaited first, so the following assertion that the video tab is
        // absent is made only once the tab row exists.
        ProcessState.idleUntil(() -> {
            ScreenText.requestLayout(results.getWindow().getDecorView());
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            return ScreenText.list(results).contains(results.getString(R.string.opera));
        });
        assertFalse(ScreenText.list(results).toString(), ScreenText.list(results).contains(results.getString(R.string.video)));
    }

    @Test
    public void aPullOnTheFeedFetchesTheOnlineConfigAgain() throws Exception {
        // Starts from an empty entrance list, so a later change to ICONS can be told apart.
        serverRows("\"OnlineConfig\":[" + onlineConfig("[]") + "]," + NEWS);
        HomeActivity home = start();
        ProcessState.idleUntil(() -> "[]".equals(Prefs.get(AppPrefs.homeEntrances, "")) && shows(home, "黄梅戏新闻"));
        // The row changes on the server after the start.
        OnlineConfig row = SyncRunner.getOnlineConfig();
        row.setHomeIcons(ICONS);
        row.update(null);

        // Only the pull triggers a new fetch; nothing else in the test touches the config after
        // this.
        pullDown(home.getWindow().getDecorView());
        // Passes once the refetched row has overwritten the stored entrances.
        ProcessState.idleUntil(() -> ICONS.equals(Prefs.get(AppPrefs.homeEntrances, "")));
        assertEquals(ICONS, Prefs.get(AppPrefs.homeEntrances, ""));
    }

    @Test
    public void entranceTitlesShowInTheReadersScript() throws Exception {
        // No config row is seeded, so the entrances come from whatever the screen shows without
        // one.
        serverRows(NEWS);
        // The reader chose traditional characters on the settings page (stored as 3).
        PreferencesCache.put(ConfigKeys.logLevel.name, 3);
        HomeActivity home = start();
        // Polls because the title appears only after the stored script setting is applied to the
        // feed.
        ProcessState.idleUntil(() -> shows(home, "角兒"));
        assertTrue(ScreenText.list(home).toString(), ScreenText.list(home).contains("角兒"));
    }

    /** Whether the window shows text, after a layout pass (the lazy feed composes its rows in one). */
    private static boolean shows(HomeActivity home, String text) {
        ScreenText.requestLayout(home.getWindow().getDecorView());
        // Runs the layout pass requested above, along with anything it posts, before the text is
        // read.
        ShadowLooper.idleMainLooper();
        return ScreenText.list(home).contains(text);
    }

    /** Rows of my own in the Bmob replacement, which fills its empty store from them. */
    private static void serverRows(String tables) throws Exception {
        // A fresh temporary file per call keeps tests from sharing seed contents.
        File seed = File.createTempFile("seed", ".json");
        // The braces turn the comma-joined table fragments into one JSON object keyed by table
        // name.
        Files.writeString(seed.toPath(), "{" + tables + "}");
        System.setProperty("bmob.seed", seed.getPath());
    }

    /** An android config row: these entrances, the artist flower switch on, a released version. */
    private static String onlineConfig(String icons) {
        // Gson escapes the nested JSON strings in homeIcons and fs, which hand-written quoting
        // would have to do by hand.
        com.google.gson.JsonObject row = new com.google.gson.JsonObject();
        row.addProperty("platform", "android");
        row.addProperty("isDeleted", false);
        row.addProperty("sortOrder", 1);
        row.addProperty("reviewingAppVersion", 5070);
        row.addProperty("homeIcons", icons);
        row.addProperty("fs", "{\"showArtistFlower\":true}");
        return row.toString();
    }

    private static boolean hasImage(View root, String description) {
        // A Compose root is a View whose images are semantics nodes, not child Views, so it is
        // searched through its semantics tree. Ordinary child Views are searched next.
        if (root instanceof androidx.compose.ui.node.RootForTest) {
            if (hasImage(((androidx.compose.ui.node.RootForTest) root).getSemanticsOwner().getUnmergedRootSemanticsNode(), description)) return true;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) if (hasImage(group.getChildAt(i), description)) return true;
        }
        return false;
    }

    private static boolean hasImage(androidx.compose.ui.semantics.SemanticsNode node, String description) {
        // A node without a content description yields null through the default lambda, and the
        // search falls through to its children.
        List<String> descriptions = node.getConfig().getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
        if (descriptions != null && descriptions.contains(description)) return true;
        for (androidx.compose.ui.semantics.SemanticsNode child : node.getChildren()) if (hasImage(child, description)) return true;
        return false;
    }

    /** A finger drags the first page's feed down from near its top and lets go. */
    private static void pullDown(View root) {
        // Gestures go to the Compose view that holds the news row, not to the window root.
        View feed = composeView(root);
        int[] at = new int[2];
        feed.getLocationInWindow(at);
        float x = feed.getWidth() / 2f;
        // Starts a quarter of the way down, near the feed's top, so the drag has room below.
        float y = feed.getHeight() / 4f;
        long down = SystemClock.uptimeMillis();
        feed.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // 30 moves of 20 px each, one 16 ms frame apart: by the last move, at i = 30, the finger
        // is 600 px below where it started.
        for (int i = 1; i <= 30; i++) {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            feed.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + i * 20, 0));
        }
        ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Lifts at y + 600, the same point as the last move, so no extra jump is added at release.
        feed.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + 600, 0));
        // Lets the refresh that the release started run.
        ShadowLooper.idleMainLooper();
    }

    /** The innermost Compose view that shows the feed's news row. */
    private static View composeView(View root) {
        // Children are searched before the node itself, so the deepest matching ComposeView wins
        // over any ancestor.
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = composeView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return root instanceof ComposeView && ScreenText.list(root).contains("黄梅戏新闻") ? root : null;
    }


    @Test
    public void clickingATabShowsItsPage() {
        HomeActivity home = start();
        // Clicking the image wall tab label must move the pager to page 1 and record the same
        // index.
        ScreenText.click(home.getWindow().getDecorView(), home.getString(R.string.image_wall));
        assertEquals(1, home.pagerAdapter.getPagerState().getCurrentPage());
        assertEquals(1, home.tabIndex);
    }

    @Test
    public void backShowsTheExitDialog() {
        HomeActivity home = start();
        // Goes through the dispatcher, as a system back press would, so registered callbacks run.
        home.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        // The dialog flag and the shown dialog's text are both checked.
        assertEquals(Boolean.TRUE, home.isDialogVisible.getValue());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        List<String> texts = ScreenText.list(dialog.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(home.getString(R.string.home_exit_message)));
    }

    @Test
    public void exitingOrClosingTheHomeScreenLetsGoOfThePlayerService() {
        PlayerServiceBinding.install();
        // The controller is kept so the test can drive pause, resume and destroy itself.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        ShadowLooper.idleMainLooper();
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // Setup must have bound the player service, or the checks below would pass trivially.
        assertFalse(app.getBoundServiceConnections().isEmpty());
        HomeActivity.exitApp(home.get());
        ShadowLooper.idleMainLooper();
        assertTrue(app.getBoundServiceConnections().toString(), app.getBoundServiceConnections().isEmpty());
        // Returning to the screen binds again after exitApp released the service.
        home.pause().resume();
        ShadowLooper.idleMainLooper();
        assertFalse(app.getBoundServiceConnections().isEmpty());
        // Closing the screen must release the binding that resume made.
        home.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        assertTrue(app.getBoundServiceConnections().toString(), app.getBoundServiceConnections().isEmpty());
    }

    /**
     * Each call installs the binding and runs posted work, so the returned activity has finished
     * its first layout.
     */
    private static HomeActivity start() {
        com.telnovan.huangmei.tool.music.PlayerServiceBinding.install();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return home;
    }
}
