/*
 * Signs up a user and opens UserInfoActivity. The first test checks that the nickname state holds
 * the user's nickname, then logs out through the confirmation dialog. The second test clicks the
 * avatar, answers the resulting GET_CONTENT request with a file Uri, and checks that the current
 * user's avatarUrl points to a stored file holding the same bytes. BaseApplication.initialized is
 * set by the avatar test and reset after each test together with the logout, so neither the
 * session nor the flag leaks into the next test.
 */
package com.telnovan.huangmei.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.telnovan.huangmei.data.model.User;
import com.telnovan.huangmei.framework.BaseApplication;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The profile of a logged-in user: it shows the user's nickname, and logging out ends the session. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserInfoActivityTest {

    @After
    public void logOut() {
        BmobUser.logOut();
        // initialized is static state, so leaving it true would carry the avatar test's setup into
        // later tests.
        BaseApplication.initialized = false;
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
        // Checked right after signUp with no idle, so the current user is set by the time signUp
        // returns.
        assertNotNull(BmobUser.getCurrentUser(User.class));

        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The screen exposes the nickname as observable state, read here rather than from the
        // view.
        assertEquals("戏迷小王", screen.nicknameState.getValue());

        screen.btnLogout.performClick();
        ShadowLooper.idleMainLooper();
        // Logging out goes through a confirmation; only the positive button ends the session.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // No user after logout, and the screen finishes itself.
        assertNull(BmobUser.getCurrentUser(User.class));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pickedAvatarIsStoredAndBecomesTheUsersAvatar() throws Exception {
        User user = new User();
        user.setUsername("13800000002");
        user.setPassword("secret");
        user.signUp(new SaveListener<User>() {
            @Override
            public void done(User result, BmobException e) {
            }
        });
        // The app's start-up (BaseApplication) has run, so the signed-in user can be read.
        BaseApplication.initialized = true;
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Seven arbitrary bytes stand in for the picked image; only their byte-for-byte equality
        // is checked later.
        byte[] image = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        File picked = new File(screen.getCacheDir(), "picked.jpg");
        Files.write(picked.toPath(), image);

        screen.ivAvatar.performClick();
        // The avatar click must ask for content with a result, not start a plain activity.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        // The result is delivered to the same request with a file Uri to the bytes written above.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowLooper.idleMainLooper();

        String avatar = BmobUser.getCurrentUser(User.class).avatarUrl;
        assertTrue(avatar, avatar.startsWith("file://"));
        File stored = new File(Uri.parse(avatar).getPath());
        assertTrue(stored.isFile());
        // The stored file must hold exactly the picked bytes, e.g. 7 bytes in, the same 7 bytes
        // out.
        assertTrue(Arrays.equals(image, Files.readAllBytes(stored.toPath())));
    }
}
