/*
 * Checks both ends of PlayerService's life. A start command with action_play_queue must turn
 * PlayQueue's current opera into the player's single media item. Destroying the service must
 * release the player. The first test writes a small file in the cache so the opera's url is a real
 * file URI, fills PlayQueue, then starts the service with the intent. It reads back the item,
 * mediaInfo and the queue's current index.
 */
package com.telnovan.huangmei.tool.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.media3.common.MediaItem;

import com.telnovan.huangmei.data.model.Opera;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import unnamed.PlayQueue;
import unnamed.QueueState;

@RunWith(RobolectricTestRunner.class)
public class PlayerServiceTest {
    @Test
    public void playQueueLoadsTheQueuedOpera() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "tianxianpei.mp3");
        // The file only needs to exist with some content, so the item's URI points at a readable
        // local file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {'I', 'D', '3', 4, 0, 0, 0, 0, 0, 0});
        }
        Opera opera = new Opera();
        opera.setObjectId("opera1");
        opera.setTitle("天仙配");
        opera.artist = "严凤英";
        opera.url = Uri.fromFile(file).toString();
        // The queue must be filled before the start command, because that command reads it.
        PlayQueue.replace(opera, Collections.singletonList(opera));

        Intent intent = new Intent(app, PlayerService.class).setAction("action_play_queue");
        ServiceController<PlayerService> controller =
                Robolectric.buildService(PlayerService.class, intent).create().startCommand(0, 1);
        PlayerService service = controller.get();

        assertEquals(1, service.player.getMediaItemCount());
        MediaItem item = service.player.getMediaItemAt(0);
        assertEquals("opera1", item.mediaId);
        assertEquals(Uri.fromFile(file), item.localConfiguration.uri);
        assertEquals("天仙配", String.valueOf(item.mediaMetadata.title));
        assertEquals(opera, PlayerService.mediaInfo.get("opera"));
        assertEquals(0, ((QueueState) PlayQueue.mutableState.getValue()).currentIndex);
        // Destroying the service releases its session, so later tests in this process can create
        // another.
        controller.destroy();
    }

    @Test
    public void destroyReleasesThePlayer() {
        ServiceController<PlayerService> controller = Robolectric.buildService(PlayerService.class).create();
        PlayerService service = controller.get();
        controller.destroy();
        // A player left running would keep playing with no service, session or notification.
        assertTrue(service.player.isReleased());
    }
}
