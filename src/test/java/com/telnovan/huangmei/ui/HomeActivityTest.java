package com.telnovan.huangmei.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.prinolio.yue.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @org.junit.After
    public void releasePlayerService() {
        com.telnovan.huangmei.tool.music.PlayerServiceBinding.release();
    }


    @Test
    public void clickingATabShowsItsPage() {
        HomeActivity home = start();
        SemanticsNode wallTab = clickableWithText(home.getWindow().getDecorView(), home.getString(R.string.image_wall));
        assertNotNull(wallTab);
        SemanticsConfigurationKt.getOrNull(wallTab.getConfig(), SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        ShadowLooper.idleMainLooper();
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
        List<String> texts = texts(dialog.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(home.getString(R.string.home_exit_message)));
    }

    private static HomeActivity start() {
        com.telnovan.huangmei.tool.music.PlayerServiceBinding.install();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return home;
    }

    private static List<String> texts(View root) {
        List<SemanticsNode> nodes = new ArrayList<>();
        for (RootForTest owner : owners(root, new ArrayList<>())) {
            collect(owner.getSemanticsOwner().getUnmergedRootSemanticsNode(), nodes);
        }
        List<String> texts = new ArrayList<>();
        for (SemanticsNode node : nodes) {
            List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
            if (text != null) {
                for (AnnotatedString s : text) {
                    texts.add(s.getText());
                }
            }
        }
        return texts;
    }

    // The clickable node whose subtree (merged) carries the text.
    private static SemanticsNode clickableWithText(View root, String wanted) {
        for (RootForTest owner : owners(root, new ArrayList<>())) {
            List<SemanticsNode> nodes = new ArrayList<>();
            collect(owner.getSemanticsOwner().getRootSemanticsNode(), nodes);
            for (SemanticsNode node : nodes) {
                if (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()) == null) {
                    continue;
                }
                List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
                if (text != null && !text.isEmpty() && text.get(0).getText().equals(wanted)) {
                    return node;
                }
            }
        }
        return null;
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }

    private static List<RootForTest> owners(View view, List<RootForTest> out) {
        if (view instanceof RootForTest) {
            out.add((RootForTest) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                owners(group.getChildAt(i), out);
            }
        }
        return out;
    }
}
