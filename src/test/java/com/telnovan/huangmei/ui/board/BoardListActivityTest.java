package com.telnovan.huangmei.ui.board;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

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

/** The board list (专题) shows the saved boards. */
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

    private static void save(String title, String artist) {
        Board board = new Board();
        board.title = title;
        board.artist = artist;
        board.save(null);
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper on for two seconds (the load), drawing the window after each step. */
    private static void idle(View root) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
    }
}
