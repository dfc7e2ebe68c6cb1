package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;


import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1400dp-mdpi")
public class SettingsFragmentTest {

    private static SettingsFragment shown;

    private static ComponentActivity openSettings() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        SettingsFragment settings = new SettingsFragment();
        shown = settings;
        activity.setContentView(settings.createView(LayoutInflater.from(activity)));
        ShadowLooper.idleMainLooper();
        settings.p();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static SemanticsNode root(View view) {
        if (view instanceof RootForTest) {
            return ((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SemanticsNode node = root(group.getChildAt(i));
                if (node != null) return node;
            }
        }
        return null;
    }

    private static void texts(SemanticsNode node, List<String> out) {
        List<?> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null) {
            for (Object t : text) out.add(t.toString());
        }
        // Images are named by their content description (the flower row's "献花").
        List<String> described = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
        if (described != null) out.addAll(described);
        for (SemanticsNode child : node.getChildren()) texts(child, out);
    }

    /** The innermost clickable node whose subtree shows the text. */
    private static SemanticsNode clickableWith(SemanticsNode node, String label) {
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = clickableWith(child, label);
            if (found != null) return found;
        }
        List<String> shown = new ArrayList<>();
        texts(node, shown);
        boolean clickable = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null;
        return clickable && shown.contains(label) ? node : null;
    }

    @Test
    public void showsTheSettingRows() throws Exception {
        ComponentActivity activity = openSettings();
        View decor = activity.getWindow().getDecorView();
        List<String> shown = new ArrayList<>();
        texts(root(decor), shown);
        for (String row : new String[] {"登录", "消息通知", "简繁切换", "简体", "字体设置", "给个好评", "意见反馈", "分享给好友", "关于", "用户协议", "隐私政策"}) {
            assertTrue(row + " in " + shown, shown.contains(row));
        }
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(new File("target/settings.png"))) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void click(SemanticsNode node) {
        ((kotlin.jvm.functions.Function0<?>) ((AccessibilityAction<?>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction()).invoke();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aboutOpensAppInfo() {
        ComponentActivity activity = openSettings();
        click(clickableWith(root(activity.getWindow().getDecorView()), "关于"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.telnovan.huangmei.ui.user.AppInfoActivity", started.getComponent().getClassName());
    }

    @Test
    public void scriptChoiceSurvivesANewPage() {
        openSettings();
        // What the script menu's "繁体" entry does (the menu's popup window does not settle under
        // Robolectric's paused looper).
        shown.getViewModel().setTraditional(true);
        ComponentActivity again = openSettings();
        List<String> shown = new ArrayList<>();
        texts(root(again.getWindow().getDecorView()), shown);
        assertTrue(shown.toString(), shown.contains("繁体"));
        assertTrue(shown.toString(), !shown.contains("简体"));
    }

    @Test
    public void flowerRowOpensTheArtistList() {
        // The row shows when the flower switch is on.
        PreferencesCache.put("should_show_artist_flower", true);
        ComponentActivity activity = openSettings();
        click(clickableWith(root(activity.getWindow().getDecorView()), "献花"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.telnovan.huangmei.ui.artist.ArtistListActivity", started.getComponent().getClassName());
    }

    @Test
    public void userRowOpensLoginWhenLoggedOut() {
        ComponentActivity activity = openSettings();
        SemanticsNode row = clickableWith(root(activity.getWindow().getDecorView()), "登录");
        ((AccessibilityAction<?>) SemanticsConfigurationKt.getOrNull(row.getConfig(), SemanticsActions.INSTANCE.getOnClick())).getAction();
        ((kotlin.jvm.functions.Function0<?>) ((AccessibilityAction<?>) row.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction()).invoke();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.telnovan.huangmei.ui.user.LoginActivity", started.getComponent().getClassName());
    }
}
