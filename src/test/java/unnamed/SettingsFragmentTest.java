/*
 * Robolectric tests that put the SettingsFragment's view into a bare ComponentActivity and drive
 * its Compose UI through the semantics tree, not through Android views. openSettings builds a
 * fresh page and records the fragment in a static field. root and owner find the Compose host in
 * the decor view, texts collects what the page shows, and clickableWith or longClick pick the node
 * whose action is invoked directly. Each test then checks either the shown labels or the Intent
 * the click started. Two tests serve an article page from a local HttpServer and read back what
 * the Bmob stub stored.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwner;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.utils.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.sun.net.httpserver.HttpServer;
import com.telnovan.huangmei.ProcessState;
import com.telnovan.huangmei.data.model.FocusNews;
import com.telnovan.huangmei.data.model.HmAd;
import com.telnovan.huangmei.ui.SchemeFilterActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * NATIVE graphics mode lets decor.draw render real pixels into the screenshot bitmap. The
 * qualifiers give a 400 x 1400 dp mdpi screen, which is 400 x 1400 pixels because 1 dp is 1 px at
 * mdpi, and that size sets both the layout behind the semantics tree and the saved image.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1400dp-mdpi")
public class SettingsFragmentTest {

    /**
     * Set on every openSettings call, so it holds only the most recent page's fragment;
     * scriptChoiceSurvivesANewPage reads it to reach the view model.
     */
    private static SettingsFragment shown;

    /**
     * The order matters: the view must be in the window and the main looper idled so composition
     * has run before onPageShown is called. The second idle lets whatever onPageShown posted
     * settle before a test reads the tree or pending intents.
     */
    private static ComponentActivity openSettings() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        SettingsFragment settings = new SettingsFragment();
        shown = settings;
        activity.setContentView(settings.createView(LayoutInflater.from(activity)));
        ShadowLooper.idleMainLooper();
        settings.onPageShown();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Depth-first search of the view hierarchy for the first view implementing RootForTest, which
     * is the Compose host. It returns the unmerged root so each node keeps its own text instead of
     * having it folded into a parent. It returns null when no Compose view exists, and the callers
     * then fail with a NullPointerException.
     */
    private static SemanticsNode root(View view) {
        if (view instanceof RootForTest) {
            return ((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SemanticsNode node = root(group.getChildAt(i));
                if (node != null) return node;
            }
        }
        return null;
    }

    /**
     * Appends, in pre-order, the Text values and content descriptions of the node and every
     * descendant, so a row's label is found even when it sits in a child node.
     */
    private static void texts(SemanticsNode node, List<String> out) {
        List<?> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null) {
            for (Object t : text) out.add(t.toString());
        }
        // Images are named by their content description (the flower row's "献花").
        List<String> described = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
        if (described != null) out.addAll(described);
        for (SemanticsNode child : node.getChildren()) texts(child, out);
    }

    /** The innermost clickable node whose subtree shows the text. */
    private static SemanticsNode clickableWith(SemanticsNode node, String label) {
        // Children are searched before the node itself, so the deepest clickable match wins. For
        // example, if both a list container and its "关于" row are clickable, the row is returned,
        // not the container whose subtree also holds that text. The method returns null when
        // nothing matches.
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = clickableWith(child, label);
            if (found != null) return found;
        }
        // This local list hides the static field of the same name within this method.
        List<String> shown = new ArrayList<>();
        texts(node, shown);
        // List.contains compares whole strings, so the label "简体" does not match the row text
        // "简繁切换".
        boolean clickable = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null;
        return clickable && shown.contains(label) ? node : null;
    }

    @Test
    public void showsTheSettingRows() throws Exception {
        ComponentActivity activity = openSettings();
        View decor = activity.getWindow().getDecorView();
        List<String> shown = new ArrayList<>();
        texts(root(decor), shown);
        // "简体" is the script value shown by default next to the switching row, in addition to the
        // row labels themselves.
        for (String row : new String[] {"登录", "消息通知", "简繁切换", "简体", "字体设置", "给个好评", "意见反馈", "分享给好友", "关于", "用户协议", "隐私政策"}) {
            assertTrue(row + " in " + shown, shown.contains(row));
        }
        // Bitmap.createBitmap throws for a zero width or height, so this relies on the decor view
        // having been laid out. The PNG is written relative to the working directory, and
        // FileOutputStream fails if the target folder does not exist.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(new File("target/settings.png"))) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Invokes the OnClick action's lambda directly as a Function0, skipping touch dispatch. It
     * then idles the looper so any startActivity or state change the handler posted has happened
     * before the caller asserts.
     */
    private static void click(SemanticsNode node) {
        ((kotlin.jvm.functions.Function0<?>) ((AccessibilityAction<?>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction()).invoke();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aboutOpensAppInfo() {
        ComponentActivity activity = openSettings();
        click(clickableWith(root(activity.getWindow().getDecorView()), "关于"));
        // getNextStartedActivity removes the intent it returns and gives null when no activity was
        // started, so a missing navigation fails with a NullPointerException.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.telnovan.huangmei.ui.user.AppInfoActivity", started.getComponent().getClassName());
    }

    @Test
    public void eachFooterLinkOpensItsOwnPage() {
        ComponentActivity activity = openSettings();
        // Each click's intent is consumed before the next click, so the second assertion sees the
        // privacy page's intent rather than the agreement page's. The link text itself is expected
        // back as the "web_title" extra.
        for (String link : new String[] {"用户协议", "隐私政策"}) {
            click(clickableWith(root(activity.getWindow().getDecorView()), link));
            assertEquals(link, shadowOf(activity).getNextStartedActivity().getStringExtra("web_title"));
        }
    }

    @Test
    public void aPublishedHomeAdOpensItsPageThroughTheRouter() throws Exception {
        // Port 0 lets the system choose a free port, which is read back with
        // getAddress().getPort() to build the link.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] page = ("<html><head><meta property=\"og:title\" content=\"戏曲周\" /><meta property=\"og:image\" "
                + "content=\"http://img.example/yue.jpg\" /></head></html>").getBytes(StandardCharsets.UTF_8);
        server.createContext("/s", exchange -> {
            // The content length is the UTF-8 byte count, not the character count, because each
            // Chinese character in the title takes three bytes.
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        try {
            ComponentActivity activity = openSettings();
            // An article link as WeChat shares it: several parameters joined by "&".
            String url = "http://mp.weixin.qq.com@127.0.0.1:" + server.getAddress().getPort() + "/s?__biz=MzA&mid=26&idx=1";
            ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("link", url));
            // The long-press takes the copied link from the clipboard, which is why the clip is
            // set before this call.
            longClick(activity, "头像");
            List<HmAd> ads = new ArrayList<>();
            // The body polls the stub for an HmAd carrying the page's og:title. The ads.isEmpty()
            // guard keeps only the first answer, so repeated polls cannot add duplicates.
            ProcessState.idleUntil(() -> {
                new BmobQuery<HmAd>().addWhereEqualTo("title", "戏曲周").findObjects(new FindListener<HmAd>() {
                    @Override
                    public void done(List<HmAd> list, BmobException e) {
                        if (list != null && ads.isEmpty()) ads.addAll(list);
                    }
                });
                return !ads.isEmpty();
            });
            // Meta tags on one line: each field stops at its own tag.
            assertEquals("http://img.example/yue.jpg", ads.get(0).getImage());

            // First check that the Intent openAd sends is resolved by the manifest to
            // SchemeFilterActivity. Then build that activity with the Intent and check that it
            // forwards the whole copied URL, including its "&"-joined parameters, as "web_url".
            NewsPresenter.openAd(activity, ads.get(0));
            Intent link = shadowOf(activity).getNextStartedActivity();
            assertEquals(SchemeFilterActivity.class.getName(), activity.getPackageManager().resolveActivity(link, 0).activityInfo.name);
            link.setClass(activity, SchemeFilterActivity.class);
            SchemeFilterActivity router = Robolectric.buildActivity(SchemeFilterActivity.class, link).create().get();
            assertEquals(url, shadowOf(router).getNextStartedActivity().getStringExtra("web_url"));
        } finally {
            // Stopping in finally releases the port even when an assertion above fails.
            server.stop(0);
        }
    }

    @Test
    public void sharingTheAppSpeaksOfYueOpera() {
        ComponentActivity activity = openSettings();
        click(clickableWith(root(activity.getWindow().getDecorView()), "分享给好友"));
        Intent share = shadowOf(activity).getNextStartedActivity();
        // The shared title is also the failure message, so a failing run shows what was actually
        // shared; a missing extra fails with a NullPointerException instead.
        assertTrue(share.getStringExtra("web_title"), share.getStringExtra("web_title").contains("越剧"));
        assertTrue(share.getStringExtra("web_abs"), share.getStringExtra("web_abs").contains("越剧"));
    }

    @Test
    public void scriptChoiceSurvivesANewPage() {
        // This first page exists only so the static field holds a fragment whose view model can be
        // changed.
        openSettings();
        // What the script menu's "繁体" entry does (the menu's popup window does not settle under
        // Robolectric's paused looper).
        shown.getViewModel().setTraditional(true);
        // A brand-new fragment and activity, so "繁体" can only appear if the script choice is kept
        // outside the first fragment instance.
        ComponentActivity again = openSettings();
        List<String> shown = new ArrayList<>();
        texts(root(again.getWindow().getDecorView()), shown);
        assertTrue(shown.toString(), shown.contains("繁体"));
        assertTrue(shown.toString(), !shown.contains("简体"));
    }

    @Test
    public void flowerRowOpensTheArtistList() {
        // The row shows when the flower switch is on.
        PreferencesCache.put("should_show_artist_flower", true);
        ComponentActivity activity = openSettings();
        click(clickableWith(root(activity.getWindow().getDecorView()), "献花"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.telnovan.huangmei.ui.artist.ArtistListActivity", started.getComponent().getClassName());
    }

    @Test
    public void userRowOpensLoginWhenLoggedOut() {
        ComponentActivity activity = openSettings();
        SemanticsNode row = clickableWith(root(activity.getWindow().getDecorView()), "登录");
        ((AccessibilityAction<?>) SemanticsConfigurationKt.getOrNull(row.getConfig(), SemanticsActions.INSTANCE.getOnClick())).getAction();
        ((kotlin.jvm.functions.Function0<?>) ((AccessibilityAction<?>) row.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction()).invoke();
        // Only the second statement above invokes the action; the first merely reads it. No looper
        // idle follows here, so the intent has to be started synchronously by the click handler.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.telnovan.huangmei.ui.user.LoginActivity", started.getComponent().getClassName());
    }

    /**
     * Same search as root, but it returns the SemanticsOwner itself, which getAllSemanticsNodes
     * needs.
     */
    private static SemanticsOwner owner(View view) {
        if (view instanceof RootForTest) return ((RootForTest) view).getSemanticsOwner();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SemanticsOwner found = owner(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Long-presses the element described as description (an image without text). */
    private static void longClick(ComponentActivity activity, String description) {
        // Merged nodes are requested (mergingEnabled true) so a long-clickable node carries the
        // content description of the image inside it. The first node having both the description
        // and an OnLongClick action is used, and an AssertionError is thrown when none does.
        for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(owner(activity.getWindow().getDecorView()), true, true)) {
            List<String> described = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
            AccessibilityAction<?> onLongClick = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnLongClick());
            if (described != null && described.contains(description) && onLongClick != null) {
                ((kotlin.jvm.functions.Function0<?>) onLongClick.getAction()).invoke();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("nothing to long-press described as " + description);
    }

    @Test
    public void longPressOnTheHeaderPublishesTheCopiedArticle() throws Exception {
        // The copied link's page, served here: "mp.weixin.qq.com@" is the link's user part, so the
        // link passes the host check and is fetched from this machine.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The three meta tags sit on separate lines here, unlike the single-line page in the ad
        // test.
        byte[] page = ("<html><head><meta property=\"og:title\" content=\"黄梅戏艺术节开幕\" />\n"
                + "<meta property=\"og:image\" content=\"http://img.example/cover.jpg\" />\n"
                + "<meta property=\"og:description\" content=\"十月开幕\" />\n</head></html>").getBytes(StandardCharsets.UTF_8);
        server.createContext("/s/a1", exchange -> {
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        try {
            Context app = RuntimeEnvironment.getApplication();
            // The test WorkManager must be initialized before the page calls
            // WorkManager.getInstance, otherwise that call fails. The SynchronousExecutor runs
            // WorkManager's internal tasks on the calling thread.
            WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
            FocusNews earlier = new FocusNews();
            earlier.title = "旧文";
            // The new article is expected to get sortOrder 42, which is this existing row's 41
            // plus one.
            earlier.sortOrder = 41;
            // Passing null means no listener. The stub's deliver step is still posted, hence the
            // idle that follows.
            earlier.save(null);
            ShadowLooper.idleMainLooper();

            ComponentActivity activity = openSettings();
            String url = "http://mp.weixin.qq.com@127.0.0.1:" + server.getAddress().getPort() + "/s/a1";
            ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("link", url));
            longClick(activity, "设置");

            // Unique work is keyed by "publish_article_" plus the full copied URL, so exactly one
            // job should exist, still ENQUEUED because its network constraint is not yet met.
            List<WorkInfo> queued = WorkManager.getInstance(app).getWorkInfosForUniqueWork("publish_article_" + url).get();
            assertEquals(1, queued.size());
            assertEquals(WorkInfo.State.ENQUEUED, queued.get(0).getState());
            // The job waits for a network; once there is one it runs.
            WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(queued.get(0).getId());
            WorkInfo.State state = null;
            // Polls up to 200 times at 20 ms each, about 4 seconds, idling the main looper every
            // round, and stops early at SUCCEEDED or FAILED. A job still running after that fails
            // the assertion below.
            for (int i = 0; i < 200 && state != WorkInfo.State.SUCCEEDED && state != WorkInfo.State.FAILED; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
                state = WorkManager.getInstance(app).getWorkInfoById(queued.get(0).getId()).get().getState();
            }
            assertEquals(WorkInfo.State.SUCCEEDED, state);

            List<FocusNews> saved = new ArrayList<>();
            new BmobQuery<FocusNews>().addWhereEqualTo("url", url).findObjects(new FindListener<FocusNews>() {
                @Override
                public void done(List<FocusNews> list, BmobException e) {
                    if (list != null) saved.addAll(list);
                }
            });
            // The stub hands its answer to the listener through its deliver step, so the looper is
            // idled before the size is checked.
            ShadowLooper.idleMainLooper();
            assertEquals(1, saved.size());
            assertEquals("黄梅戏艺术节开幕", saved.get(0).title);
            assertEquals("http://img.example/cover.jpg", saved.get(0).imageUrl);
            assertEquals("十月开幕", saved.get(0).abs);
            assertEquals(8, saved.get(0).albumId);
            assertEquals(42, saved.get(0).sortOrder);
        } finally {
            server.stop(0);
        }
    }
}
