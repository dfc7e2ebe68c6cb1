package com.telnovan.huangmei.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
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

import unnamed.PrefKeys;
import unnamed.Prefs;

/** Youth mode: a PIN is set and confirmed on the screen, then a wrong PIN is refused and the right one accepted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PswActivityTest {

    @Test
    public void setPinThenCheckIt() {
        PswActivity set = open(true);
        enter(set, "2468");
        click(set, "设置密码");
        assertTrue(set.isFinishing());
        assertEquals("2468", Prefs.get(PrefKeys.PIN_CODE, ""));
        assertTrue(Prefs.get(PrefKeys.LOCK_ENABLED, false));

        PswActivity check = open(false);
        enter(check, "1357");
        click(check, "验证密码");
        assertFalse(check.isFinishing());
        assertTrue(Prefs.get(PrefKeys.LOCK_ENABLED, false));

        enter(check, "2468");
        click(check, "验证密码");
        assertTrue(check.isFinishing());
        assertFalse(Prefs.get(PrefKeys.LOCK_ENABLED, true));
    }

    private static PswActivity open(boolean settingMode) {
        Intent intent = new Intent().putExtra("mode", settingMode);
        PswActivity activity = Robolectric.buildActivity(PswActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static void click(PswActivity activity, String text) {
        SemanticsNode node = find(root(activity), text, false);
        assertNotNull("no node with text " + text, node);
        ((AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>>) SemanticsConfigurationKt.getOrNull(
                node.getConfig(), SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
        ShadowLooper.idleMainLooper();
    }

    /** Types into the PIN field (the screen's only text field). */
    @SuppressWarnings("unchecked")
    private static void enter(PswActivity activity, String value) {
        SemanticsNode node = find(root(activity), null, true);
        assertNotNull("no PIN field", node);
        ((AccessibilityAction<kotlin.jvm.functions.Function1<AnnotatedString, Boolean>>) SemanticsConfigurationKt.getOrNull(
                node.getConfig(), SemanticsActions.INSTANCE.getSetText())).getAction().invoke(new AnnotatedString(value, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
        ShadowLooper.idleMainLooper();
    }

    private static SemanticsNode root(PswActivity activity) {
        return composeRoot(activity.getWindow().getDecorView()).getSemanticsOwner().getRootSemanticsNode();
    }

    /** The node showing text (a clickable one), or with field set the first editable node. */
    private static SemanticsNode find(SemanticsNode node, String text, boolean field) {
        boolean editable = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getSetText()) != null;
        if (field && editable) {
            return node;
        }
        List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (!field && texts != null && !editable) {
            StringBuilder joined = new StringBuilder();
            for (AnnotatedString t : texts) {
                joined.append(t.getText());
            }
            if (joined.toString().equals(text)) {
                return node;
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text, field);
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
