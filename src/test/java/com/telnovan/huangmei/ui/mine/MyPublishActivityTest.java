/*
 * Robolectric test of the user's own-pictures screen, reached from the publish form. Two users
 * sign up, each saving one picture. The owner signs up last and so is the current user. The test
 * follows the form's 我的图片 button by building MyPublishActivity from the exact intent the form
 * started. It checks that only the owner's picture is listed. It then deletes that picture through
 * its row button and the confirmation dialog, and reads the row back by id to see it marked
 * isDeleted rather than removed.
 */
package com.telnovan.huangmei.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import com.telnovan.huangmei.ProcessState;
import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.data.model.User;
import com.telnovan.huangmei.framework.BaseApplication;
import com.telnovan.huangmei.ui.image.ImagePublishActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** 我的图片 on the publish form lists the user's own pictures; deleting one marks its row deleted. */
@RunWith(RobolectricTestRunner.class)
public class MyPublishActivityTest {

    @Before
    public void appStarted() {
        BaseApplication.initialized = true;
    }

    @After
    public void logOut() {
        // Drains pending main-looper work before logging out, so queued callbacks from the screen
        // run while the user is still signed in and not during the next test.
        ProcessState.settleMainLooper();
        BmobUser.logOut();
        BaseApplication.initialized = false;
    }

    private static HmPic savedPic(String description, User user) {
        HmPic pic = new HmPic();
        pic.url = "file:///" + description + ".jpg";
        pic.description = description;
        pic.user = user;
        pic.save(null);
        ShadowLooper.idleMainLooper();
        return pic;
    }

    @Test
    public void ownPicturesAreListedAndOneCanBeDeleted() throws Exception {
        // The other user signs up first; the owner's later sign-up replaces it as the current
        // user, whose pictures the screen must list.
        User other = new User();
        other.setUsername("other");
        other.setPassword("secret");
        other.signUp(null);
        ShadowLooper.idleMainLooper();
        savedPic("别人的剧照", other);
        User user = new User();
        user.setUsername("owner");
        user.setPassword("secret");
        user.signUp(null);
        ShadowLooper.idleMainLooper();
        HmPic mine = savedPic("我的剧照", user);

        ImagePublishActivity form = Robolectric.buildActivity(ImagePublishActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ScreenText.click(form.getWindow().getDecorView(), "我的图片");
        // Reusing the started intent gives MyPublishActivity whatever extras the form passes.
        Intent intent = shadowOf(form).getNextStartedActivity();
        MyPublishActivity screen = Robolectric.buildActivity(MyPublishActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        // The list loads asynchronously. Polling until the picture appears avoids guessing a fixed
        // wait.
        ProcessState.idleUntil(() -> ScreenText.list(screen).contains("我的剧照"));
        assertTrue(ScreenText.of(screen), ScreenText.list(screen).contains("我的剧照"));
        assertFalse(ScreenText.list(screen).contains("别人的剧照"));

        // With only the owner's picture listed, the delete button clicked is that picture's.
        ScreenText.click(root, "删除");
        ScreenText.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定删除");
        ProcessState.idleUntil(() -> !ScreenText.list(screen).contains("我的剧照"));
        assertFalse(ScreenText.list(screen).contains("我的剧照"));
        HmPic[] stored = new HmPic[1];
        // The row is still found by id after the delete, and its isDeleted flag must be true:
        // deleting marks the row instead of removing it.
        new BmobQuery<HmPic>().getObject(mine.getObjectId(), new QueryListener<HmPic>() {
            @Override
            public void done(HmPic pic, BmobException e) {
                stored[0] = pic;
            }
        });
        ShadowLooper.idleMainLooper();
        assertTrue(stored[0].isDeleted);
    }
}
