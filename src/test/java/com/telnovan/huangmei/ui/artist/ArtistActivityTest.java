/*
 * Tests ArtistActivity built two ways: from a saved Artist object in the "artist" extra, or from
 * the name and artistId extras the artist list sends, with rows taken from the seed file named in
 * the bmob.seed property. Clicks go through ScreenText by a row's merged text. Each started intent
 * is read back from the activity's shadow to check its target class and extras. Loads answer on
 * another thread, so idle and shows poll the main looper with pauses between passes, and settle
 * runs after each test.
 */
package com.telnovan.huangmei.ui.artist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.telnovan.huangmei.ProcessState;
import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.data.model.Artist;
import com.telnovan.huangmei.data.model.HmNews;
import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.data.model.OnlineConfig;
import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.data.model.User;
import com.telnovan.huangmei.ui.image.PicPager2Activity;
import com.telnovan.huangmei.ui.opera.OperaActivity;
import com.telnovan.huangmei.ui.show.ShowActivity;
import com.telnovan.huangmei.ui.web.WebActivity;

import cn.bmob.v3.BmobUser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.SyncRunner;

/**
 * A saved artist's page shows the artist's name and the operas saved under that name; its tabs
 * list the artist's shows and pictures (on the project's sample data, stubs/bmob-seed.json).
 */
@RunWith(RobolectricTestRunner.class)
public class ArtistActivityTest {

    @BeforeClass
    public static void sampleData() {
        // Set before any activity is built, so every test in the class loads the same seed.
        System.setProperty("bmob.seed", "stubs/bmob-seed.json");
    }

    @After
    public void settle() {
        ProcessState.settleMainLooper();
    }

    @Test
    public void savedArtistShowsNameAndOperas() throws Exception {
        Artist artist = new Artist("严凤英");
        artist.desc = "黄梅戏表演艺术家";
        artist.banner = "file:///banner.jpg";
        artist.save(null);
        Opera opera = new Opera();
        opera.name = "天仙配·夫妻双双把家还";
        // Opera and artist are linked only by this name string, so it must equal the artist's name
        // for the opera to be listed.
        opera.artist = "严凤英";
        opera.save(null);
        ShadowLooper.idleMainLooper();

        Intent intent = new Intent().putExtra("artist", artist);
        ArtistActivity activity = Robolectric.buildActivity(ArtistActivity.class, intent).setup().get();
        List<String> texts = ScreenText.list(activity);
        // Polls up to 50 times with a 20 ms sleep, about one second in all, and stops early once
        // the opera title shows.
        for (int i = 0; i < 50 && !texts.contains(opera.name); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            texts = ScreenText.list(activity);
        }
        // The checks run even if the loop ran out, so a slow load fails here with the collected
        // texts as the message.
        assertTrue(texts.toString(), texts.contains("严凤英"));
        assertTrue(texts.toString(), texts.contains(opera.name));
    }

    @Test
    public void tabsListTheArtistsShowAndPictureAndAnOperaRowPlaysIt() throws Exception {
        // As the artist list opens it: the artist's name and id.
        Intent intent = new Intent().putExtra("name", "示例演员甲").putExtra("artistId", "ar00000001");
        ArtistActivity activity = Robolectric.buildActivity(ArtistActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        idle();

        // A row's clickable node reads the title and the opera name as one text, so the click uses
        // the joined string; the expected opera id comes from the seed.
        ScreenText.click(root, "树上的鸟儿成双对梁山伯与祝英台");
        // getNextStartedActivity removes the intent it returns, so each later call sees only the
        // next start.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OperaActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("op00000001", started.getStringExtra("opera_id"));

        // Tabs are picked by label; shows waits until the tab's list has laid out the row before
        // the check.
        ScreenText.click(root, "演出");
        shows(root, "《梁山伯与祝英台》全本演出");
        List<String> texts = ScreenText.list(activity);
        assertTrue(texts.toString(), texts.contains("《梁山伯与祝英台》全本演出"));

        ScreenText.click(root, "图片");
        shows(root, "《梁山伯与祝英台》剧照");
        texts = ScreenText.list(activity);
        assertTrue(texts.toString(), texts.contains("《梁山伯与祝英台》剧照"));
    }

    @Test
    public void withTheOnlineFlowerSwitchOffNoFlowerIsGiven() throws Exception {
        // An online config row whose feature switches leave 献花 off, stored as Home stores a fetched row.
        OnlineConfig row = new OnlineConfig();
        // fs holds the feature switches as a JSON object; only showArtistFlower is given, set to
        // false.
        row.setFs("{\"showArtistFlower\":false}");
        SyncRunner.saveConfig(row);
        User fan = new User();
        fan.setUsername("fan");
        fan.setPassword("secret");
        // The signed-up user is logged out at the end of the test, so later tests start without
        // one.
        fan.signUp(null);
        Intent intent = new Intent().putExtra("name", "示例演员丙").putExtra("artistId", "ar00000003");
        ArtistActivity activity = Robolectric.buildActivity(ArtistActivity.class, intent).setup().get();
        idle();

        // A finger taps the flower and its count (1 in the sample data).
        tap(activity.getWindow().getDecorView(), "1");
        idle();
        // The count stays at its seed value of 1, so the tap added no flower.
        assertEquals("1", activity.ratingCount.getValue());
        BmobUser.logOut();
    }

    /** A finger taps the middle of the element that shows text (a disabled one ignores it). */
    private static void tap(View root, String text) {
        // The tap point is the centre of the node's window bounds, each coordinate the mean of two
        // edges: left 100 and right 300 give x 200.
        androidx.compose.ui.geometry.Rect at = ScreenText.find(root, text).getBoundsInWindow();
        float x = (at.getLeft() + at.getRight()) / 2, y = (at.getTop() + at.getBottom()) / 2;
        long now = android.os.SystemClock.uptimeMillis();
        // A down and then an up at the same point 50 ms later make a click; no move events are
        // sent in between.
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aPictureRowOpensThePagerAShowRowTheShowPageAndANewsRowWithoutAnAddressThePortal() throws Exception {
        // News shows where the online config turns it on; this row has neither webUrl nor url.
        OnlineConfig row = new OnlineConfig();
        // searchNews true turns the 资讯 tab on; the news row has no address, so its click must
        // reach the portal address checked at the end.
        row.setFs("{\"searchNews\":true}");
        SyncRunner.saveConfig(row);
        HmNews news = new HmNews();
        news.setTitle("示例演员甲赴外地巡演");
        news.save(null);
        Intent intent = new Intent().putExtra("name", "示例演员甲").putExtra("artistId", "ar00000001");
        ArtistActivity activity = Robolectric.buildActivity(ArtistActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        idle();

        ScreenText.click(root, "图片");
        shows(root, "《梁山伯与祝英台》剧照");
        ScreenText.click(root, "《梁山伯与祝英台》剧照示例演员甲");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicPager2Activity.class.getName(), started.getComponent().getClassName());
        // The pager receives the whole picture list plus intro_index, and the clicked picture is
        // the element at that index; the default of -1 would make get throw if the extra were
        // absent.
        HmPic pic = (HmPic) ((ArrayList<?>) started.getSerializableExtra("images")).get(started.getIntExtra("intro_index", -1));
        assertEquals("pc00000001", pic.getObjectId());

        ScreenText.click(root, "演出");
        shows(root, "《梁山伯与祝英台》全本演出");
        ScreenText.click(root, "《梁山伯与祝英台》全本演出2030-05-01 19:30 · 示例大剧院");
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowActivity.class.getName(), started.getComponent().getClassName());
        // ShowActivity receives the show id under the plain "id" key.
        assertEquals("sh00000001", started.getStringExtra("id"));

        ScreenText.click(root, "资讯");
        shows(root, news.getTitle());
        ScreenText.click(root, news.getTitle());
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        // With neither webUrl nor url set on the news row, the web page opens on the portal
        // address.
        assertEquals("http://www.opera-portal.example", started.getStringExtra("web_url"));
    }

    /** Lets the loads finish (the Bmob replacement answers on its own thread). */
    private static void idle() throws InterruptedException {
        // Twenty passes of a 20 ms sleep, each followed by up to 100 ms of looper time, so answers
        // posted from the other thread are run.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** Waits until the window shows text, laying it out on each step (a lazy list composes its rows in layout). */
    private static void shows(View root, String text) throws InterruptedException {
        ProcessState.idleUntil(() -> {
            // A lazy list only composes rows while it is laid out, so without this request the
            // text might never appear and the wait would not end.
            ScreenText.requestLayout(root);
            return ScreenText.list(root).contains(text);
        });
    }
}
