/*
 * Checks that a saved opera's lyrics go through SimpleLyricActivity intact. The opera is saved
 * with a callback that stores its object id in a one-element array. The opera is then read back
 * with a BmobQuery in the same way, and the test builds the title, spacer and lyric-line list that
 * the page expects. The test runs under a plain Application, chosen by @Config.
 */
package com.telnovan.huangmei.ui.opera;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.SaveListener;

import com.telnovan.huangmei.ProcessState;
import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.data.model.Opera;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A saved opera's lyrics, sent the way OperaActivity sends them, show line by line.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SimpleLyricActivityTest {

    @Test
    public void savedOperaLyricsShowLineByLine() throws Exception {
        Opera opera = new Opera();
        opera.setTitle("女驸马");
        opera.lyricString = "为救李郎离家园,谁料皇榜中状元";
        // One-element arrays let the anonymous listeners hand their results to the test. The
        // listeners ignore the exception, so a failed save leaves id[0] null, and assertNotNull
        // reports that.
        String[] id = new String[1];
        opera.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                id[0] = objectId;
            }
        });
        ProcessState.idleUntil(() -> id[0] != null);
        assertNotNull(id[0]);
        Opera[] saved = new Opera[1];
        // Reading the opera back, instead of reusing the local object, checks that lyricString
        // survived the save.
        new BmobQuery<Opera>().getObject(id[0], new QueryListener<Opera>() {
            @Override
            public void done(Opera found, BmobException e) {
                saved[0] = found;
            }
        });
        ProcessState.idleUntil(() -> saved[0] != null);
        assertNotNull(saved[0]);

        // As OperaActivity.openLyricsPage: the title, a spacer line, then the lyric lines.
        ArrayList<String> lines = new ArrayList<>();
        lines.add(saved[0].displayTitle());
        lines.add(" \n");
        // Splitting on the ASCII comma gives two lines, 为救李郎离家园 and 谁料皇榜中状元. A full-width comma in
        // the string would not split.
        lines.addAll(Arrays.asList(saved[0].lyricString.split(",")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleLyricActivity.class);
        // Passing an ArrayList makes putExtra store it under the Serializable overload.
        intent.putExtra("lyrics", lines);
        SimpleLyricActivity activity = Robolectric.buildActivity(SimpleLyricActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        List<String> texts = ScreenText.list(activity);
        // Each lyric line has to show as its own text entry, because contains compares whole
        // strings.
        assertTrue(texts.toString(), texts.contains("为救李郎离家园"));
        assertTrue(texts.toString(), texts.contains("谁料皇榜中状元"));
    }
}
