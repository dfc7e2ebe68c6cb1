/*
 * Saves an Opera, then a Board whose operaString holds that opera's id, waiting for each id in
 * turn because the board needs the opera's. It then opens the board list, clicks the board by
 * title, and waits for the opera title to appear. The pass condition is that the board's operas
 * show once their load answers, with no further click.
 */
package com.telnovan.huangmei.ui.board;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telnovan.huangmei.ProcessState;
import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.data.model.Board;
import com.telnovan.huangmei.data.model.Opera;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Opening a board (专题) shows its operas once they are loaded, with no further click. */
@RunWith(RobolectricTestRunner.class)
public class BoardOperasTest {

    @After
    public void settle() {
        ProcessState.settleMainLooper();
    }

    @Test
    public void anOpenedBoardShowsItsOperasWhenTheyArrive() throws InterruptedException {
        Opera opera = new Opera();
        opera.setTitle("女驸马");
        opera.url = "http://example.com/nvfuma.mp3";
        opera.save(null);
        ProcessState.idleUntil(() -> opera.getObjectId() != null);
        Board board = new Board();
        board.title = "黄梅戏经典唱段";
        // operaString holds a single opera id here; the board's operas are resolved from this
        // string.
        board.operaString = opera.getObjectId();
        board.save(null);
        ProcessState.idleUntil(() -> board.getObjectId() != null);

        BoardListActivity activity = Robolectric.buildActivity(BoardListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BoardListActivity.class)).setup().get();
        ProcessState.idleUntil(() -> ScreenText.list(activity).contains("黄梅戏经典唱段"));
        ScreenText.click(activity.getWindow().getDecorView(), "黄梅戏经典唱段");

        // No click follows the board's: the title must appear from the load alone.
        ProcessState.idleUntil(() -> ScreenText.list(activity).contains("女驸马"));
        assertTrue(ScreenText.list(activity).toString(), ScreenText.list(activity).contains("女驸马"));
    }
}
