package com.telnovan.huangmei.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.telnovan.huangmei.data.model.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The profile of a logged-in user: it shows the user's nickname, and logging out ends the session. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserInfoActivityTest {

    @After
    public void logOut() {
        BmobUser.logOut();
    }

    @Test
    public void logoutClearsTheCurrentUser() {
        User user = new User();
        user.setUsername("13800000001");
        user.setPassword("secret");
        user.nickName = "戏迷小王";
        user.signUp(new SaveListener<User>() {
            @Override
            public void done(User result, BmobException e) {
            }
        });
        assertNotNull(BmobUser.getCurrentUser(User.class));

        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("戏迷小王", screen.nicknameState.getValue());

        screen.btnLogout.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertNull(BmobUser.getCurrentUser(User.class));
        assertTrue(screen.isFinishing());
    }
}
