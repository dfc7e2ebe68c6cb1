/*
 * Builds the home feed tab from NewsTabFragment inside a bare ComponentActivity, clicks through it
 * and checks each started intent. First it saves one show, one news row, one opera and a board
 * listing that opera. Saves complete off the main thread, so the test loops until each row has an
 * object id before building the board and the feed. It then polls the screen text, forcing layout
 * between looper steps, until every title has appeared. The tall window qualifier lets the lazy
 * feed compose every section at once, and the @After hook settles the looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import java.util.Collections;

import androidx.activity.ComponentActivity;

import com.telnovan.huangmei.ProcessState;
import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.data.model.Board;
import com.telnovan.huangmei.data.model.HmNews;
import com.telnovan.huangmei.data.model.HmShow;
import com.telnovan.huangmei.data.model.Opera;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Home, first tab: a section title opens its screen (NavigationAction), a show its page
 * (ShowClickHandler), an opera its page (HomeItemClickHandler); the board (专题) row folds its operas
 * open and shut (ToggleBoardFunction).
 */
// A tall window, so that the lazy feed composes the section titles and the rows below them at once.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HomeEntranceFragmentTest {

    @After
    public void settle() {
        ProcessState.settleMainLooper();
    }

    @Test
    public void newsTitleOpensSearchAndAShowAndAnOperaOpenTheirScreens() throws InterruptedException {
        HmShow show = new HmShow();
        show.setTitle("天仙配");
        // The time stamp is set 3 600 000 ms ahead of now, so the show's time still lies in the
        // future when the feed loads.
        show.setTimeStamp(System.currentTimeMillis() + 3600_000L);
        show.save(null);
        HmNews news = new HmNews();
        news.setTitle("黄梅戏新闻");
        // Flag 0 matters because NewsTabFragmentTest shows that only flag-0 news reaches the feed.
        news.setFlag(0);
        news.save(null);
        Opera opera = new Opera();
        opera.setTitle("女驸马");
        opera.url = "http://example.com/nvfuma.mp3";
        opera.avatar = "";
        opera.save(null);
        // The Bmob replacement saves on its own thread: the feed must not load before the rows are stored.
        for (int i = 0; i < 200 && (show.getObjectId() == null || news.getObjectId() == null || opera.getObjectId() == null); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        Board board = new Board();
        board.title = "黄梅专题";
        // The board names its operas by object id, so it can only be built after the opera's id is
        // known.
        board.operaString = opera.getObjectId();
        board.save(null);
        for (int i = 0; i < 200 && board.getObjectId() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        NewsTabFragment tab = new NewsTabFragment();
        View view = tab.createView(LayoutInflater.from(activity));
        activity.setContentView(view);
        // Up to 1500 rounds each force a layout, run 20 ms of looper time and sleep 10 ms for the
        // background loads, until all four titles show.
        for (int i = 0; i < 1500 && !(ScreenText.list(view).contains("天仙配") && ScreenText.list(view).contains("黄梅戏新闻")
                && ScreenText.list(view).contains("女驸马") && ScreenText.list(view).contains("黄梅专题")); i++) {
            ScreenText.requestLayout(view);
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }

        // Folded, the board shows no operas; a click unfolds it and loads its opera, a second folds it.
        assertEquals(1, Collections.frequency(ScreenText.list(view), "女驸马"));
        ScreenText.click(view, "黄梅专题");
        // Unfolding loads the board's opera before showing it, so the loop waits for a second copy
        // of the title.
        for (int i = 0; i < 1500 && Collections.frequency(ScreenText.list(view), "女驸马") < 2; i++) {
            ScreenText.requestLayout(view);
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertEquals(2, Collections.frequency(ScreenText.list(view), "女驸马"));
        ScreenText.click(view, "黄梅专题");
        ScreenText.requestLayout(view);
        ShadowLooper.idleMainLooper();
        // Folding needs no load, so one layout and one idle are enough to drop back to a single
        // copy.
        assertEquals(1, Collections.frequency(ScreenText.list(view), "女驸马"));

        ScreenText.click(view, "资讯");
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertNotNull(search);
        assertEquals("com.telnovan.huangmei.ui.search.SearchActivity", search.getComponent().getClassName());
        // The section title opens search with an empty keyword rather than a missing one.
        assertEquals("", search.getStringExtra("keyword"));

        ScreenText.click(view, "天仙配");
        Intent screen = shadowOf(activity).getNextStartedActivity();
        assertNotNull(screen);
        assertEquals("com.telnovan.huangmei.ui.show.ShowActivity", screen.getComponent().getClassName());
        assertEquals(show.getObjectId(), screen.getStringExtra("id"));

        // With the board folded again, only the opera's own row carries this title, so the click
        // lands on that row.
        ScreenText.click(view, "女驸马");
        Intent operaPage = shadowOf(activity).getNextStartedActivity();
        assertNotNull(operaPage);
        assertEquals("com.telnovan.huangmei.ui.opera.OperaActivity", operaPage.getComponent().getClassName());
        assertEquals(opera.getObjectId(), operaPage.getStringExtra("opera_id"));
    }
}
