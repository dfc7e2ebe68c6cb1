/*
 * Saves HmShow (and for one test, Drama) rows to the store, then opens ShowActivity the way the
 * home feed does: the saved objectId is passed as the "id" extra. The tests then check the shown
 * texts, the toast from the ticket button, and the page that a dialog's WebView loads. idle()
 * advances the main looper by 20 steps of 100 ms, two seconds of fake time, so saves, loads and
 * dialogs finish between steps. The @After method settles the looper so nothing carries into the
 * next test.
 */
package com.telnovan.huangmei.ui.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.telnovan.huangmei.ProcessState;
import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.data.model.Drama;
import com.telnovan.huangmei.data.model.HmShow;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** A show opened by its id (as the home feed and the /show/show link do) shows its details. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShowActivityTest {

    @After
    public void settle() {
        ProcessState.settleMainLooper();
    }

    @Test
    public void savedShowOpensByItsId() {
        HmShow show = new HmShow();
        show.setTitle("《天仙配》专场");
        show.setOrgName("安庆黄梅戏剧院");
        show.setCity("安庆");
        show.setTheater("黄梅戏会馆");
        show.setTime("2027-01-01 19:30");
        show.setArtists("吴琼, 马兰");
        // The Java literal holds a backslash followed by n, not a newline. The assertion below
        // expects a real line break and four leading spaces, so the screen converts the escape and
        // indents the text.
        show.setInfo("经典剧目\\n全本演出");
        ShowActivity activity = open(show);

        List<String> texts = ScreenText.list(activity);
        String all = texts.toString();
        assertTrue(all, texts.contains("《天仙配》专场"));
        assertTrue(all, texts.contains("安庆黄梅戏剧院"));
        // The city is expected in brackets ahead of the theater name, as one text.
        assertTrue(all, texts.contains("[安庆]黄梅戏会馆"));
        assertTrue(all, texts.contains("2027-01-01 19:30"));
        // The artists as listed (trimmed), the play the title names, the info with its line break.
        assertTrue(all, texts.contains("吴琼") && texts.contains("马兰"));
        // The play name in title brackets is expected as its own text.
        assertTrue(all, texts.contains("《天仙配》"));
        assertTrue(all, texts.contains("    经典剧目\n全本演出"));
    }

    @Test
    public void ticketTextNoAppOpensStillShowsTheTip() {
        HmShow show = new HmShow();
        show.setTitle("《女驸马》");
        show.setTicketInfo("80-280元");
        ShowActivity activity = open(show);
        // As on a device: a link that no app opens is refused.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        activity.ticketButton.performClick();
        idle();

        // The toast must appear even though the ticket link could not be opened.
        assertEquals("购票服务来自网络，请注意甄别", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDramaSynopsisShowsWholeWithPercentAndHash() {
        Drama drama = new Drama();
        drama.setName("天仙配");
        // Both "%" and "#" have special meanings in a data URL, so this text would come out cut or
        // garbled if it were loaded without escaping.
        drama.setDesc("100% 好戏 #1");
        // Saved first, so the show's plays name can be looked up.
        drama.save(null);
        HmShow show = new HmShow();
        show.setTitle("《天仙配》");
        show.setPlays("天仙配");
        ShowActivity activity = open(show);
        ScreenText.click(activity.getWindow().getDecorView(), "剧情简介");
        idle();

        WebView page = webView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals("100% 好戏 #1", shownPage(Shadows.shadowOf(page)));
    }

    /** The text a WebView's loaded data gives: loadData without base64 reads it as a data URL, percent escapes decoded and cut at '#'. */
    private static String shownPage(ShadowWebView web) {
        // Data passed with a base URL is kept as given, so it is returned unchanged.
        if (web.getLastLoadDataWithBaseURL() != null) return web.getLastLoadDataWithBaseURL().data;
        ShadowWebView.LoadData data = web.getLastLoadData();
        // getSchemeSpecificPart decodes percent escapes and stops before a fragment; substring(1)
        // drops the comma. Example: data "100%25 好戏 %231" gives ",100% 好戏 #1", then "100% 好戏 #1".
        return "base64".equals(data.encoding) ? new String(Base64.decode(data.data, Base64.DEFAULT), StandardCharsets.UTF_8)
                : Uri.parse("data:," + data.data).getSchemeSpecificPart().substring(1);
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Saves the show and opens it by its id, as the home feed does. */
    private static ShowActivity open(HmShow show) {
        // The show must be saved, and the save must finish, before the activity looks it up by id.
        show.save(null);
        idle();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowActivity.class);
        intent.putExtra("id", show.getObjectId());
        ShowActivity activity = Robolectric.buildActivity(ShowActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Fixed steps instead of a wait on a condition: each step runs whatever became due in
        // those 100 ms.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }
}
