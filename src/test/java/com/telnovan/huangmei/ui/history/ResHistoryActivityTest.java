/*
 * Starts PlayerService with a play action for a local file, tells the player listener that
 * playback began, and waits until a history row for that opera is in the app database. Only then
 * is the history screen built, and frames are drawn until the opera's title shows. The database
 * wait comes first because the screen reads the history only once. The service is destroyed at the
 * end.
 */
package com.telnovan.huangmei.ui.history;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import com.telnovan.huangmei.ProcessState;
import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.data.source.local.AppDatabase;
import com.telnovan.huangmei.tool.music.PlayerService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PlayerStateListener;

/**
 * An opera the player started is listed in the history (nothing in the app starts the history
 * screen; it is started here). The player listener is told that playback started, as ExoPlayer
 * would tell it.
 */
@RunWith(RobolectricTestRunner.class)
public class ResHistoryActivityTest {

    @After
    public void settle() {
        // Settles leftover main-looper work after every test, pass or fail.
        ProcessState.settleMainLooper();
    }

    @Test
    public void aPlayedOperaIsListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "dazhucao.mp3");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A ten-byte file that begins with the ID3 tag marker, so the player has a file with
            // an audio tag to open.
            out.write(new byte[] {'I', 'D', '3', 4, 0, 0, 0, 0, 0, 0});
        }
        Opera opera = new Opera();
        // The fixed object id is what the database query below looks for.
        opera.setObjectId("opera1");
        opera.setTitle("打猪草");
        opera.artist = "严凤英";
        opera.url = Uri.fromFile(file).toString();
        Intent play = new Intent(app, PlayerService.class).setAction("action_opera_play")
                .putExtra("opera_play_url", opera.url).putExtra("opera_info", opera);
        // create then startCommand with flags 0 and startId 1 hands the play intent to the
        // service.
        ServiceController<PlayerService> service = Robolectric.buildService(PlayerService.class, play).create().startCommand(0, 1);
        // The listener is built on this service instance and told playback started.
        new PlayerStateListener(service.get()).onIsPlayingChanged(true);
        // The screen reads the history once: it is opened when the listen has been written.
        ProcessState.idleUntil(() -> {
            // The cursor is closed after each poll by try-with-resources; any matching row ends
            // the wait.
            try (Cursor row = AppDatabase.instance.getOpenHelper().getReadableDatabase().query("SELECT * FROM history WHERE objectId = 'opera1'")) {
                return row.getCount() > 0;
            }
        });
        View root = Robolectric.buildActivity(ResHistoryActivity.class).setup().get().getWindow().getDecorView();
        // The list is laid out in frames: the window is drawn as the history loads.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // Up to 50 rounds of 20 ms sleep plus 100 ms of looper time, stopping as soon as the title
        // is on screen.
        for (int i = 0; i < 50 && !ScreenText.list(root).contains("打猪草"); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
        assertTrue(ScreenText.list(root).toString(), ScreenText.list(root).contains("打猪草"));
        // Destroys the started service at the end of the test.
        service.destroy();
    }
}
