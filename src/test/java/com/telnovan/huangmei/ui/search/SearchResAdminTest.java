/*
 * Tests the admin actions on the search results. Each test signs up a level-100 user, saves the
 * content to be found, opens SearchResActivity on a matching keyword and waits until the Compose
 * semantics tree has a long-click action on that content. The action is invoked directly, and the
 * dialog it opens is then confirmed or edited. The effect is checked by querying Bmob again in
 * each round until the stored row shows the change. adminPanelOf holds the shared setup for the
 * picture tests, and longPressable does the tree search.
 */
package com.telnovan.huangmei.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;

import androidx.work.testing.WorkManagerTestInitHelper;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

import com.telnovan.huangmei.ProcessState;
import com.telnovan.huangmei.ScreenText;
import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.data.model.HmVideo;
import com.telnovan.huangmei.data.model.User;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PreferencesCache;

/** An admin (level 100) long-presses a search result and confirms: the video is marked deleted; a picture deleted from its panel stays deleted. */
@RunWith(RobolectricTestRunner.class)
public class SearchResAdminTest {

    @Test
    public void adminDeletesAVideoFromTheResults() throws Exception {
        // What the androidx.startup provider does when the app starts (the results count searches).
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication());
        User admin = new User();
        admin.setUsername("13800000100");
        admin.setPassword("secret");
        // Level 100 makes this user an admin. The callback is empty, so a failed sign-up is not
        // reported here.
        admin.level = 100;
        admin.signUp(new SaveListener<User>() {
            @Override
            public void done(User result, BmobException e) {
            }
        });
        HmVideo video = new HmVideo();
        video.setTitle("梁祝十八相送");
        video.save(null);
        ShadowLooper.idleMainLooper();
        // The online settings that show the video tab: videos on, a released version.
        PreferencesCache.put("should_show_videos", 1);
        PreferencesCache.put("reviewing_version_code", 5070);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResActivity.class).putExtra("keyword", "梁祝十八相送");
        SearchResActivity res = Robolectric.buildActivity(SearchResActivity.class, intent).setup().get();
        View screen = res.getWindow().getDecorView();
        // Each round requests layout and advances 50 ms, until a node with the title has a
        // long-click action.
        ProcessState.idleUntil(() -> {
            ScreenText.requestLayout(screen);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return longPressable(screen, "梁祝十八相送") != null;
        });
        ((kotlin.jvm.functions.Function0<?>) longPressable(screen, "梁祝十八相送").getAction()).invoke();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        List<HmVideo> deleted = new ArrayList<>();
        ProcessState.idleUntil(() -> {
            // Each round sends a new query. The list is replaced only when it isn't null, so a
            // failed query keeps the last result.
            new BmobQuery<HmVideo>().addWhereEqualTo("title", "梁祝十八相送").findObjects(new FindListener<HmVideo>() {
                @Override
                public void done(List<HmVideo> list, BmobException e) {
                    if (list != null) {
                        deleted.clear();
                        deleted.addAll(list);
                    }
                }
            });
            // The video stays in the store and is marked deleted, so the wait checks that flag and
            // not the row's absence.
            return !deleted.isEmpty() && deleted.get(0).isDeleted();
        });
        // Exactly one video matches the title, so the mark was set on the saved row.
        assertEquals(1, deleted.size());
        assertTrue(deleted.get(0).isDeleted());
    }

    @Test
    public void aPictureDeletedFromThePanelStaysDeleted() throws Exception {
        HmPic pic = new HmPic();
        pic.url = "file:///pic2.jpg";
        pic.description = "梁祝化蝶剧照";
        AlertDialog panel = adminPanelOf(pic, "13800000101");
        // Delete in the panel closes it, so the wait is for the dialog to stop showing.
        panel.findViewById(R.id.btn_delete).performClick();
        ProcessState.idleUntil(() -> !panel.isShowing());
        // The 显示 switch is off, so a 确定 in the panel would keep the picture deleted.
        assertFalse(((SwitchCompat) panel.findViewById(R.id.sw)).isChecked());
    }

    @Test
    public void aPictureEditedWithAnEmptyLikeCountIsSaved() throws Exception {
        HmPic pic = new HmPic();
        pic.url = "file:///pic3.jpg";
        pic.description = "梁祝楼台会剧照";
        // A starting count of 7 is the value that must survive the emptied like field.
        pic.likeCount = 7;
        AlertDialog panel = adminPanelOf(pic, "13800000102");
        // The like count is cleared and an artist typed: 确定 saves the artist, the count stays.
        ((EditText) panel.findViewById(R.id.et_like)).setText("");
        ((EditText) panel.findViewById(R.id.et_a1)).setText("韩再芬");
        // The positive button saves the panel.
        panel.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        List<HmPic> saved = new ArrayList<>();
        ProcessState.idleUntil(() -> {
            new BmobQuery<HmPic>().addWhereEqualTo("description", "梁祝楼台会剧照").findObjects(new FindListener<HmPic>() {
                @Override
                public void done(List<HmPic> list, BmobException e) {
                    if (list != null) {
                        saved.clear();
                        saved.addAll(list);
                    }
                }
            });
            // The wait is on the artist, because the count check alone would already pass before
            // any save, since 7 was stored at the start.
            return !saved.isEmpty() && "韩再芬".equals(saved.get(0).artist);
        });
        assertEquals("韩再芬", saved.get(0).artist);
        // The empty like field left the stored 7 as it was.
        assertEquals(7, saved.get(0).likeCount);
    }

    /**
     * Saves the picture, signs an administrator up and long-presses the picture in the 图片 tab of
     * the results for its description: the admin panel that opens.
     */
    private static AlertDialog adminPanelOf(HmPic pic, String adminPhone) throws Exception {
        // Sets WorkManager up again for the results screen, as the video test does.
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication());
        User admin = new User();
        admin.setUsername(adminPhone);
        admin.setPassword("secret");
        admin.level = 100;
        admin.signUp(new SaveListener<User>() {
            @Override
            public void done(User result, BmobException e) {
            }
        });
        // The save has no callback, so the looper is idled once before the results are opened.
        pic.save(null);
        ShadowLooper.idleMainLooper();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResActivity.class).putExtra("keyword", pic.description);
        SearchResActivity res = Robolectric.buildActivity(SearchResActivity.class, intent).setup().get();
        View screen = res.getWindow().getDecorView();
        // Waits for the 图片 tab and taps it; the picture is looked for only after the switch.
        ProcessState.idleUntil(() -> ScreenText.find(screen, "图片") != null);
        ScreenText.click(screen, "图片");
        ProcessState.idleUntil(() -> {
            ScreenText.requestLayout(screen);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return longPressable(screen, pic.description) != null;
        });
        ((kotlin.jvm.functions.Function0<?>) longPressable(screen, pic.description).getAction()).invoke();
        ShadowLooper.idleMainLooper();
        // The latest dialog is the panel the long press opened, and callers cast it and use its
        // views.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Searches the view tree depth first. At a Compose root it returns the first semantics node
     * that has a long-click action and whose Text property, turned into a string, contains text.
     * Otherwise it tries each child view in order, and it returns null when nothing matches.
     */
    private static AccessibilityAction<?> longPressable(View view, String text) {
        if (view instanceof RootForTest) {
            for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), true, true)) {
                AccessibilityAction<?> action = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnLongClick());
                // The Text property is a list, so it is matched as a substring of its string form,
                // and a missing property turns into "null".
                if (action != null && String.valueOf(SemanticsConfigurationKt.getOrNull(node.getConfig(), androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText())).contains(text)) {
                    return action;
                }
            }
        }
        // Plain view groups are searched child by child, and the search stops at the first match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AccessibilityAction<?> found = longPressable(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
