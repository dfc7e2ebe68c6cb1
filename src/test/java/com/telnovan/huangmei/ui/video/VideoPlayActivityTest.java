/*
 * Opens the play screen with a saved HmVideo in the "video_info" extra and checks how it behaves.
 * The tests cover the title line, the share button when the share target is not installed, an HLS
 * address, and the player's play-when-ready flag across pause and resume. openSaved saves the
 * video and idles the main looper so the save's callbacks run. It then builds the activity and
 * idles again before the test reads the screen.
 */
package com.telnovan.huangmei.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.data.model.HmVideo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The play screen opened for a saved video shows the video's title (its tune in 【】 first) and shares it to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    @Test
    public void titleOfTheSavedVideoIsShown() {
        HmVideo video = new HmVideo();
        video.setTitle("《天仙配》选段");
        // With vTune set, the expected line puts it in 【】 before the title. The later tests set no
        // tune and expect the bare title.
        video.setVTune("平词");
        video.setTags("天仙配");
        // An empty URL still lets the screen open; only the title is checked.
        video.setUrl("");
        VideoPlayActivity activity = openSaved(video);
        List<String> texts = ScreenText.list(activity);
        assertTrue(texts.toString(), texts.contains("【平词】《天仙配》选段"));
    }

    @Test
    public void shareWithoutWeChatSaysSoAndOpensNoChooser() {
        HmVideo video = new HmVideo();
        video.setTitle("《女驸马》选段");
        video.setUrl("https://video.example/1.mp4");
        VideoPlayActivity activity = openSaved(video);
        ScreenText.click(activity.getWindow().getDecorView(), "分享");
        // Robolectric installs no other apps, so the share path must show a toast instead of
        // starting a chooser. The null next-started activity confirms nothing was launched.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anHlsVideoOpensAndShowsItsTitle() {
        HmVideo video = new HmVideo();
        video.setTitle("《打猪草》选段");
        // The .m3u8 suffix makes this an HLS address. The test only proves that the screen opens
        // on it and still shows the title.
        video.setUrl("https://video.example/1.m3u8");
        VideoPlayActivity activity = openSaved(video);
        assertTrue(ScreenText.list(activity).contains("《打猪草》选段"));
    }

    @Test
    public void aVideoStillBufferingWaitsWhileTheScreenIsAway() {
        HmVideo video = new HmVideo();
        video.setTitle("《夫妻观灯》选段");
        video.setUrl("https://video.example/2.mp4");
        video.save(null);
        ShadowLooper.idleMainLooper();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("video_info", video);
        ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
        VideoPlayActivity activity = controller.get();
        // player is read from the activity's field. Right after setup it is set to play once
        // ready, although the remote file has not buffered.
        assertTrue(activity.player.getPlayWhenReady());
        // Pausing the controller must clear playWhenReady, and resuming must set it again, so the
        // video does not start while the screen is away.
        controller.pause();
        assertFalse(activity.player.getPlayWhenReady());
        controller.resume();
        assertTrue(activity.player.getPlayWhenReady());
    }

    /** Saves the video and opens the play screen on it, as a list row does. */
    private static VideoPlayActivity openSaved(HmVideo video) {
        video.save(null);
        ShadowLooper.idleMainLooper();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("video_info", video);
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }
}
