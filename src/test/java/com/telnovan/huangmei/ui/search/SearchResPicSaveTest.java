/*
 * Signs up an admin (level 100), saves two HmPic rows with the same url, and opens the search
 * results' 图片 tab for their description. It then long-clicks the picture, confirms the dialog, and
 * checks twice that one copy is left: once with a backend query for undeleted rows with that url,
 * and once with a fresh search. The Compose UI is reached through its semantics tree. nodes
 * collects every node under the window, action finds the first node with a given action and text,
 * and count counts the long-clickable rows. open drives SearchResActivity through
 * ProcessState.idleUntil polls until the tab and its rows are on screen.
 */
package com.telnovan.huangmei.ui.search;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsProperties;

import androidx.work.testing.WorkManagerTestInitHelper;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

import com.telnovan.huangmei.ProcessState;
import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.data.model.HmPic;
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

/** An admin saves a picture from the results' 图片 tab: its other copy (same url) leaves the results. */
@RunWith(RobolectricTestRunner.class)
public class SearchResPicSaveTest {

    @Test
    public void savingAPictureDropsItsDuplicate() throws Exception {
        // Set up before any screen is built, so app code that asks WorkManager for its instance
        // finds a test one under Robolectric.
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication());
        User admin = new User();
        admin.setUsername("13800000101");
        admin.setPassword("secret");
        // level 100 is what makes this user the admin who may delete. The listener ignores the
        // sign-up result, and the idle below lets it finish.
        admin.level = 100;
        admin.signUp(new SaveListener<User>() {
            @Override
            public void done(User result, BmobException e) {
            }
        });
        // Two rows with identical url and description form the duplicate pair; the search lists
        // both until one is saved.
        for (int i = 0; i < 2; i++) {
            HmPic pic = new HmPic();
            pic.url = "file:///pics/tianxianpei.jpg";
            pic.description = "天仙配剧照";
            // Saved with no listener; the idle at the end runs the pending saves before any screen
            // queries them.
            pic.save(null);
        }
        ShadowLooper.idleMainLooper();

        View screen = open("天仙配剧照");
        ((kotlin.jvm.functions.Function0<?>) action(screen, "天仙配剧照", SemanticsActions.INSTANCE.getOnLongClick()).getAction()).invoke();
        // Lets the long press open its confirmation dialog; the positive button is then the save.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Holds the latest non-null query result; it is cleared before each refill so a repeated
        // poll never doubles the count.
        List<HmPic> shown = new ArrayList<>();
        ProcessState.idleUntil(() -> {
            // Same url plus isDeleted false, so a row that is only flagged deleted is not counted.
            new BmobQuery<HmPic>().addWhereEqualTo("url", "file:///pics/tianxianpei.jpg").addWhereEqualTo("isDeleted", false).findObjects(new FindListener<HmPic>() {
                @Override
                public void done(List<HmPic> list, BmobException e) {
                    // On a failed query the list is null and the previous contents are kept for
                    // the next poll.
                    if (list != null) {
                        shown.clear();
                        shown.addAll(list);
                    }
                }
            });
            // Polling stops once exactly one undeleted copy remains, e.g. 2 rows before the save
            // and 1 after.
            return shown.size() == 1;
        });
        // Asserted explicitly so that a failure reports the actual count.
        assertEquals(1, shown.size());
        // A new search lists the picture once.
        View again = open("天仙配剧照");
        // count only matches long-clickable rows, so the search keyword in the title or tab does
        // not add to the 1.
        assertEquals(1, count(again, "天仙配剧照"));
    }

    /** Searches the keyword and shows the results' 图片 tab with its rows. */
    private static View open(String keyword) throws InterruptedException {
        // The keyword extra is the search term SearchResActivity runs.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResActivity.class).putExtra("keyword", keyword);
        // The decor view is the root that nodes walks to find the Compose roots inside the window.
        View screen = Robolectric.buildActivity(SearchResActivity.class, intent).setup().get().getWindow().getDecorView();
        // Each pass re-lays out the window and advances the looper 50 ms, until the 图片 tab exposes
        // a click action.
        ProcessState.idleUntil(() -> {
            ScreenText.requestLayout(screen);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return action(screen, "图片", SemanticsActions.INSTANCE.getOnClick()) != null;
        });
        ((kotlin.jvm.functions.Function0<?>) action(screen, "图片", SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
        // Waits until at least one result row carrying the keyword has been composed.
        ProcessState.idleUntil(() -> {
            ScreenText.requestLayout(screen);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return count(screen, keyword) > 0;
        });
        return screen;
    }

    /**
     * Only nodes with an onLongClick action are counted. A node without text yields "null" through
     * String.valueOf, which matches no keyword used here.
     */
    private static int count(View view, String text) {
        int n = 0;
        for (SemanticsNode node : nodes(view, new ArrayList<>())) {
            if (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnLongClick()) != null
                    && String.valueOf(SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText())).contains(text)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Returns the first node in tree order that has the action under key and whose text contains
     * text, or null if none does; open polls on that null.
     */
    private static AccessibilityAction<?> action(View view, String text, SemanticsPropertyKey<? extends AccessibilityAction<?>> key) {
        for (SemanticsNode node : nodes(view, new ArrayList<>())) {
            AccessibilityAction<?> action = SemanticsConfigurationKt.getOrNull(node.getConfig(), key);
            if (action != null && String.valueOf(SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText())).contains(text)) {
                return action;
            }
        }
        return null;
    }

    /**
     * Walks the view tree depth first. Every view that hosts Compose contributes its merged
     * semantics nodes, so a clickable row carries its children's text, and deactivated nodes are
     * skipped.
     */
    private static List<SemanticsNode> nodes(View view, List<SemanticsNode> into) {
        if (view instanceof RootForTest) {
            into.addAll(SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), true, true));
        }
        // The children are still walked after a Compose root is found, so Compose views nested
        // deeper in the tree are collected too.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                nodes(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }
}
