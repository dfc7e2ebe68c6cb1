/*
 * Robolectric tests of OperaActivity opened through the opera_id extra of a saved Opera. The tests
 * poll the decor view's text until the asynchronous load shows the title, lyrics, related operas
 * or download button. Delayed work is reached by advancing the main looper a given number of
 * simulated seconds. The ad test sets stored preferences, builds the page twice and counts
 * FullscreenAd log lines. The read-count test points the Bmob REST client at a local HttpServer
 * and records every request. The saved helper gives all its operas the same play name, so the
 * operas it saves are related to each other.
 */
package com.telnovan.huangmei.ui.opera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.telnovan.huangmei.ProcessState;
import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.data.model.Opera;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PreferencesCache;

/**
 * A saved opera, opened by its id, shows its title on the detail page, with the operas of its play;
 * while the page stays open its read is counted once on the Bmob REST server; after the user's first
 * day it asks for its full-screen ad.
 */
@RunWith(RobolectricTestRunner.class)
public class OperaActivityTest {

    @Test
    public void savedOperaDetailShowsItsTitle() throws Exception {
        Opera opera = new Opera();
        opera.setTitle("女驸马");
        opera.artist = "严凤英";
        // The id arrives in the save callback; the one-element array lets the anonymous listener
        // hand it out.
        String[] id = new String[1];
        opera.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                id[0] = objectId;
            }
        });
        ProcessState.idleUntil(() -> id[0] != null);
        // Fails here if the wait ended without an id.
        assertNotNull(id[0]);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OperaActivity.class);
        intent.putExtra("opera_id", id[0]);
        OperaActivity activity = Robolectric.buildActivity(OperaActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        ProcessState.idleUntil(() -> ScreenText.list(root).contains(opera.displayTitle()));
        List<String> texts = ScreenText.list(root);
        assertTrue(texts.toString(), texts.contains(opera.displayTitle()));
    }

    @Test
    public void anOperaWithAHundredLyricLinesShowsItsFirstLines() throws Exception {
        Opera opera = new Opera();
        opera.setTitle("夫妻观灯");
        opera.artist = "严凤英";
        opera.lyrics = new String[100];
        for (int i = 0; i < 100; i++) {
            opera.lyrics[i] = "正月十五闹花灯" + (i + 1);
        }
        opera.save(null);
        ProcessState.idleUntil(() -> opera.getObjectId() != null);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OperaActivity.class).putExtra("opera_id", opera.getObjectId());
        View root = Robolectric.buildActivity(OperaActivity.class, intent).setup().get().getWindow().getDecorView();
        ProcessState.idleUntil(() -> ScreenText.list(root).contains("正月十五闹花灯1"));
        List<String> texts = ScreenText.list(root);
        assertTrue(texts.toString(), texts.contains("正月十五闹花灯1") && texts.contains("正月十五闹花灯2"));
    }

    @Test
    public void downloadingAnOperaWithoutAudioLeavesThePageOpen() throws Exception {
        Opera opera = new Opera();
        // No url is set, so this opera has no audio to download.
        opera.setTitle("思凡");
        opera.save(null);
        ProcessState.idleUntil(() -> opera.getObjectId() != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OperaActivity.class).putExtra("opera_id", opera.getObjectId());
        OperaActivity activity = Robolectric.buildActivity(OperaActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        ProcessState.idleUntil(() -> ScreenText.list(root).contains("下载"));
        ScreenText.click(root, "下载");
        // The title is still listed right after the click, so the page stayed open.
        assertTrue(ScreenText.list(root).toString(), ScreenText.list(root).contains(opera.displayTitle()));
    }

    @Test
    public void anOperaOfTheSamePlayIsRelated() throws Exception {
        Opera shown = saved("路遇", "严凤英");
        Opera samePlay = saved("满工", "王少舫");
        // saved() does not wait, so both ids are awaited together.
        ProcessState.idleUntil(() -> shown.getObjectId() != null && samePlay.getObjectId() != null);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OperaActivity.class).putExtra("opera_id", shown.getObjectId());
        View root = Robolectric.buildActivity(OperaActivity.class, intent).setup().get().getWindow().getDecorView();
        ProcessState.idleUntil(() -> ScreenText.list(root).contains(shown.displayTitle()));
        // The related operas load 2 s after the opera is shown.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        ProcessState.idleUntil(() -> ScreenText.list(root).contains(samePlay.displayTitle()));
        assertTrue(ScreenText.list(root).toString(), ScreenText.list(root).contains(samePlay.displayTitle()));
    }

    @Test
    public void theFullScreenAdIsAskedForOnlyAfterTheFirstDay() throws Exception {
        Opera shown = saved("对花", "严凤英");
        ProcessState.idleUntil(() -> shown.getObjectId() != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OperaActivity.class).putExtra("opera_id", shown.getObjectId());
        // A released version, used since an hour ago (set once the stored preferences are loaded):
        // no ad on the first day.
        ProcessState.idleUntil(PreferencesCache.loaded::isCompleted);
        PreferencesCache.put("reviewing_version_code", 5070);
        // 3,600,000 ms is one hour, less than a day, so no ad is requested and nothing is logged
        // under FullscreenAd.
        PreferencesCache.put("activeTime", System.currentTimeMillis() - 3_600_000L);
        Robolectric.buildActivity(OperaActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        assertEquals(0, ShadowLog.getLogsForTag("FullscreenAd").size());

        // Used since two days ago: the full-screen ad is asked for; the stand-in has no fill.
        PreferencesCache.put("activeTime", System.currentTimeMillis() - 2 * 86_400_000L);
        Robolectric.buildActivity(OperaActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        List<ShadowLog.LogItem> answers = ShadowLog.getLogsForTag("FullscreenAd");
        assertEquals(1, answers.size());
        // The single log line carries the no-fill error, code 20001.
        assertEquals("onError: code=20001, msg=no fill", answers.get(0).msg);
    }

    @Test
    public void anOpenedOperaCountsOneRead() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        // Port 0 lets the system choose a free port, which is read back from getAddress() below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Records each request as its path plus body, and answers 200 with the 2-byte body {},
        // which is why the length is 2.
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        server.start();
        // The property must be set before newRestClient so that the new client sends its requests
        // to the local server.
        System.setProperty("bmob.rest.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        ProcessState.newRestClient();
        // The server is stopped in finally, even when an assertion fails.
        try {
            Opera shown = saved("戏牡丹", "严凤英");
            Opera samePlay = saved("打猪草", "王少舫");
            ProcessState.idleUntil(() -> shown.getObjectId() != null && samePlay.getObjectId() != null);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), OperaActivity.class).putExtra("opera_id", shown.getObjectId());
            View root = Robolectric.buildActivity(OperaActivity.class, intent).setup().get().getWindow().getDecorView();
            ProcessState.idleUntil(() -> ScreenText.list(root).contains(shown.displayTitle()));
            // The page stays open 14 s: its related operas load after 2 s, its read is counted after 3 s.
            for (int second = 0; second < 14; second++) {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                Thread.sleep(100);
            }
            // A last half second lets any late request arrive before the recorded list is
            // compared.
            Thread.sleep(500);
            // Exactly one request is expected: an Increment of readCount by 1 on the shown opera,
            // with no second count in the 14 s.
            assertEquals(List.of("/1/classes/Opera/" + shown.getObjectId() + " {\"readCount\":{\"__op\":\"Increment\",\"amount\":1}}"), requests);
        } finally {
            server.stop(0);
        }
    }

    private static Opera saved(String title, String artist) {
        Opera opera = new Opera();
        opera.setTitle(title);
        // Every opera saved here shares this play name, which is what makes them related to each
        // other.
        opera.setPlayName("天仙配");
        opera.artist = artist;
        opera.url = "https://media.example/" + title + ".mp3";
        opera.avatar = "https://media.example/" + title + ".jpg";
        // Saved with no listener and no wait; callers poll for the objectId.
        opera.save(null);
        return opera;
    }
}
