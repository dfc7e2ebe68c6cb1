/*
 * Saves Board rows, opens BoardListActivity and idles the looper while drawing the window so the
 * list loads. The count test clicks a board three times and reads the stored row back through
 * BoardRow. BoardRow maps the same Board table with the searchCount column, and the test polls
 * until that count reaches 2.
 */
package com.telnovan.huangmei.ui.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import com.telnovan.huangmei.ProcessState;
import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.data.model.Board;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The board list (专题) shows the saved boards; opening one counts it (searchCount). */
@RunWith(RobolectricTestRunner.class)
public class BoardListActivityTest {

    @After
    public void settle() {
        ProcessState.settleMainLooper();
    }

    @Test
    public void savedBoardsAreShown() {
        save("黄梅戏经典唱段", "严凤英");
        save("新编黄梅戏", "韩再芬");

        BoardListActivity activity = Robolectric.buildActivity(BoardListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BoardListActivity.class)).setup().get();
        idle(activity.getWindow().getDecorView());

        String text = ScreenText.list(activity).toString();
        assertTrue(text, text.contains("黄梅戏经典唱段"));
        assertTrue(text, text.contains("新编黄梅戏"));
        assertTrue(text, text.contains("韩再芬"));
    }

    @Test
    public void eachOpeningOfABoardCountsIt() throws InterruptedException {
        Board board = save("黄梅戏经典唱段", "严凤英");

        BoardListActivity activity = Robolectric.buildActivity(BoardListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BoardListActivity.class)).setup().get();
        View root = activity.getWindow().getDecorView();
        idle(root);
        // Open, shut, open: each opening counts.
        ScreenText.click(root, "黄梅戏经典唱段严凤英");
        ScreenText.click(root, "黄梅戏经典唱段严凤英");
        ScreenText.click(root, "黄梅戏经典唱段严凤英");

        // A one-element array lets the anonymous listener hand out its result, since a captured
        // local must be effectively final.
        Integer[] count = new Integer[1];
        ProcessState.idleUntil(() -> {
            // The query is issued again on every poll, so each pass reads the latest stored count.
            new BmobQuery<BoardRow>("Board").getObject(board.getObjectId(), new QueryListener<BoardRow>() {
                @Override
                public void done(BoardRow row, BmobException e) {
                    // A failed query leaves row null, and the null keeps the poll going.
                    count[0] = row == null ? null : row.searchCount;
                }
            });
            ShadowLooper.idleMainLooper();
            // count[0] is only unboxed after the null check, so the comparison cannot throw
            // NullPointerException.
            return count[0] != null && count[0] == 2;
        });
        assertEquals(Integer.valueOf(2), count[0]);
    }

    /** A Board row as stored, with the count the board list raises (the model has no such field). */
    static final class BoardRow extends BmobObject {
        Integer searchCount;

        BoardRow() {
            // Passing "Board" maps this class onto the same table the model saves into.
            super("Board");
        }
    }

    private static Board save(String title, String artist) {
        Board board = new Board();
        board.title = title;
        board.artist = artist;
        board.save(null);
        // Idling here gives the save a chance to finish before the caller reads the object id.
        ShadowLooper.idleMainLooper();
        return board;
    }

    /** Runs the main looper on for two seconds (the load), drawing the window after each step. */
    private static void idle(View root) {
        // The bitmap takes the root's current size, so the root must already have a non-zero width
        // and height or createBitmap throws.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
    }
}
