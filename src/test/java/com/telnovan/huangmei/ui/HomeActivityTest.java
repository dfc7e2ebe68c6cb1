package com.telnovan.huangmei.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.prinolio.yue.R;
import com.telnovan.huangmei.ScreenText;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The home screen's own rules: switching tabs and the exit dialog on back. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @org.junit.After
    public void releasePlayerService() {
        com.telnovan.huangmei.tool.music.PlayerServiceBinding.release();
    }


    @Test
    public void clickingATabShowsItsPage() {
        HomeActivity home = start();
        ScreenText.click(home.getWindow().getDecorView(), home.getString(R.string.image_wall));
        assertEquals(1, home.pagerAdapter.getPagerState().getCurrentPage());
        assertEquals(1, home.tabIndex);
    }

    @Test
    public void backShowsTheExitDialog() {
        HomeActivity home = start();
        home.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.TRUE, home.isDialogVisible.getValue());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        List<String> texts = ScreenText.list(dialog.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(home.getString(R.string.home_exit_message)));
    }

    private static HomeActivity start() {
        com.telnovan.huangmei.tool.music.PlayerServiceBinding.install();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return home;
    }
}
