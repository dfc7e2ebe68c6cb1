package com.telnovan.huangmei.ui.user;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** About: the screen shows the app name, and a tap on the logo shows the version and build details. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppInfoActivityTest {

    @Test
    public void showsNameThenVersionOnLogoTap() {
        AppInfoActivity about = Robolectric.buildActivity(AppInfoActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertNotNull(findStarting(root(about), about.getString(com.prinolio.yue.R.string.app_name)));
        assertNull(findStarting(root(about), "hi,v3.1.9(5070)"));

        about.ivLogo.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(findStarting(root(about), "hi,v3.1.9(5070)\n uChannel:"));
    }

    private static SemanticsNode root(AppInfoActivity activity) {
        return composeRoot(activity.getWindow().getDecorView()).getSemanticsOwner().getRootSemanticsNode();
    }

    private static SemanticsNode findStarting(SemanticsNode node, String prefix) {
        List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (texts != null) {
            for (AnnotatedString t : texts) {
                if (t.getText().startsWith(prefix)) {
                    return node;
                }
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = findStarting(child, prefix);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static RootForTest composeRoot(View view) {
        if (view instanceof RootForTest) {
            return (RootForTest) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RootForTest found = composeRoot(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
