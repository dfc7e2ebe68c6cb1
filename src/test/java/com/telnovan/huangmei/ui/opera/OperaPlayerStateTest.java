/*
 * Checks that the opera page follows the player without ExoPlayer running. It saves an opera,
 * opens OperaActivity on that opera's id, and then drives a PlayerStateListener built on a created
 * PlayerService, first reporting playing, then paused, then destroying the service. All checks
 * read the same decor view, and each step waits for its own text before asserting. The order of
 * steps matters, because each state is checked only after the one before it has been shown.
 */
package com.telnovan.huangmei.ui.opera;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.telnovan.huangmei.ProcessState;
import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.tool.music.PlayerService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import unnamed.PlayerStateListener;

/**
 * The opera page follows the player: as the service's player listener reports playing and paused
 * (ExoPlayer's callbacks, which the host can't produce), the page's play button says so; when the
 * player stops, the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class OperaPlayerStateTest {

    /**
     * Runs after every test, so main-looper work a test leaves queued is settled before the next
     * test starts.
     */
    @After
    public void settle() {
        ProcessState.settleMainLooper();
    }

    @Test
    public void thePageShowsWhatThePlayerReports() throws Exception {
        Opera opera = new Opera();
        opera.setTitle("天仙配");
        opera.artist = "严凤英";
        // With a null listener there is no callback to wait on, so the wait below watches for the
        // object id that the save assigns.
        opera.save(null);
        ProcessState.idleUntil(() -> opera.getObjectId() != null);

        // The id only exists once the save above has finished, which is why this line comes after
        // that wait; the page gets the id as the opera_id extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OperaActivity.class).putExtra("opera_id", opera.getObjectId());
        OperaActivity activity = Robolectric.buildActivity(OperaActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // Seeing the title is the sign that the opera has loaded; only after that is the idle
        // label 播放 checked.
        ProcessState.idleUntil(() -> ScreenText.list(root).contains(opera.displayTitle()));
        assertTrue(ScreenText.list(root).toString(), ScreenText.list(root).contains("播放"));

        ServiceController<PlayerService> service = Robolectric.buildService(PlayerService.class).create();
        // The listener sits on a service that is created but never started, so the test, not a
        // real player, decides each reported state.
        PlayerStateListener listener = new PlayerStateListener(service.get());
        listener.onIsPlayingChanged(true);
        ProcessState.idleUntil(() -> ScreenText.list(root).contains("正在播放"));
        assertTrue(ScreenText.list(root).toString(), ScreenText.list(root).contains("正在播放"));

        // List.contains compares whole entries, so the 播放 wait is not met by the earlier 正在播放
        // entry; the button text itself has to change back.
        listener.onIsPlayingChanged(false);
        ProcessState.idleUntil(() -> ScreenText.list(root).contains("播放"));
        assertTrue(ScreenText.list(root).toString(), ScreenText.list(root).contains("播放"));

        // The player stops: the page closes.
        service.destroy();
        // isFinishing becomes true once the page has asked to close, and the activity object is
        // still readable for the assertion.
        ProcessState.idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }
}
