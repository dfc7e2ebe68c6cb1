/*
 * Robolectric tests of NlgListActivity. Knowledge rows are stored through a local BmobObject
 * subclass, then the activity is opened and two things are read: the card list in the view model's
 * HistoryState and the text drawn on screen. The idle helper advances the main looper in 100 ms
 * steps and draws the window after each one, so loading and layout both get to run. The first test
 * orders rows by update time, using a real sleep before one update. The second checks that a
 * refill adds new cards without repeats. The third seeds stored preferences so a banner is
 * requested and its answer is logged.
 */
package com.telnovan.huangmei.ui.nlg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import com.telnovan.huangmei.ProcessState;
import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.data.model.Knowledge;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import cn.bmob.v3.BmobObject;

import unnamed.HistoryState;
import unnamed.PreferencesCache;

/**
 * The knowledge cards (/nlg/list): undeleted cards by update time; the card the "id" extra names
 * comes first, the general list behind it; the banner frame below the deck asks for its banner.
 */
@RunWith(RobolectricTestRunner.class)
public class NlgListActivityTest {

    /** A row of the backend's Knowledge table, with its isDeleted column. */
    static final class KnowledgeRow extends BmobObject {
        String content;
        boolean isDeleted;

        KnowledgeRow(String content) {
            // Giving the table name makes these rows land in the Knowledge table that the activity
            // reads.
            super("Knowledge");
            this.content = content;
        }
    }

    @After
    public void settle() {
        ProcessState.settleMainLooper();
    }

    @Test
    public void cardsShowTheAskedCardFirstThenTheListByUpdateTime() throws Exception {
        KnowledgeRow first = saved("黄梅戏旧称黄梅调");
        KnowledgeRow second = saved("《天仙配》是黄梅戏的代表剧目");
        KnowledgeRow asked = saved("严凤英是黄梅戏表演艺术家");
        // Real time passes so that first's update time is later than the save times of the other
        // rows.
        Thread.sleep(1100);
        // Updated last, so it sorts last although it was saved first.
        first.update(null);
        ShadowLooper.idleMainLooper();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NlgListActivity.class).putExtra("id", asked.getObjectId());
        NlgListActivity activity = Robolectric.buildActivity(NlgListActivity.class, intent).setup().get();
        idle(activity.getWindow().getDecorView());

        List<String> cards = new ArrayList<>();
        for (Knowledge knowledge : ((HistoryState) activity.getViewModel().uiState.getValue()).cards) {
            cards.add(knowledge.getContent());
        }
        // Expected order: the asked card on its own, then the general list by update time (second,
        // asked, first). The asked card therefore appears twice, in positions 0 and 2.
        assertEquals(List.of(asked.content, second.content, asked.content, first.content), cards);

        // The deck shows its front cards, the asked one on top.
        List<String> texts = ScreenText.list(activity);
        // indexOf finds the first occurrence. The asked card on top must come before the second
        // card in the screen text.
        int top = texts.indexOf(asked.content);
        int next = texts.indexOf(second.content);
        assertTrue(texts.toString(), top >= 0 && top < next);
    }

    @Test
    public void aRefillBringsTheNextCardsNotTheFirstOnesAgain() throws Exception {
        // Twenty-three rows with distinct texts; after the first load and one refill, each must be
        // present exactly once.
        for (int i = 1; i <= 23; i++) {
            saved("黄梅戏小知识 " + i);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NlgListActivity.class);
        NlgListActivity activity = Robolectric.buildActivity(NlgListActivity.class, intent).setup().get();
        idle(activity.getWindow().getDecorView());

        // The deck asks for the next page (as it does when three cards are left).
        activity.getViewModel().loadData();
        idle(activity.getWindow().getDecorView());

        List<String> cards = new ArrayList<>();
        for (Knowledge knowledge : ((HistoryState) activity.getViewModel().uiState.getValue()).cards) {
            cards.add(knowledge.getContent());
        }
        assertEquals(23, cards.size());
        // A set the same size as the list, 23 and 23, means no card was fetched twice.
        assertEquals(23, new HashSet<>(cards).size());
    }

    @Test
    public void bannerIsAskedForAndItsFrameStaysEmptyOnNoFill() throws Exception {
        // A released version, used since two days ago, set once the stored preferences are loaded.
        ProcessState.idleUntil(PreferencesCache.loaded::isCompleted);
        PreferencesCache.put("reviewing_version_code", 5070);
        // 2 × 86,400,000 ms is two days, so the first-day rule is already past.
        PreferencesCache.put("activeTime", System.currentTimeMillis() - 2 * 86_400_000L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NlgListActivity.class);
        NlgListActivity activity = Robolectric.buildActivity(NlgListActivity.class, intent).setup().get();
        idle(activity.getWindow().getDecorView());

        // The banner's answer is logged under the BannerAd tag. One entry means exactly one
        // request was made.
        List<ShadowLog.LogItem> answers = ShadowLog.getLogsForTag("BannerAd");
        assertEquals(1, answers.size());
        assertEquals("Banner onError: code=20001, msg=no fill", answers.get(0).msg);
        // With no fill, no banner view is added, so the frame keeps zero children.
        assertEquals(0, ((FrameLayout) activity.contentContainer.getValue()).getChildCount());
    }

    private static KnowledgeRow saved(String content) {
        KnowledgeRow row = new KnowledgeRow(content);
        row.save(null);
        return row;
    }

    /** Runs the main looper on for two seconds (the load), drawing the window after each step. */
    private static void idle(View root) {
        // The bitmap is the size of the window. Twenty steps of 100 ms give two simulated seconds,
        // and the tree is drawn after each step.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
    }
}
