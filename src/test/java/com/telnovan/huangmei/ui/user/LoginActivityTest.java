package com.telnovan.huangmei.ui.user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import cn.bmob.v3.BmobSMS;
import cn.bmob.v3.BmobUser;

import com.telnovan.huangmei.data.model.User;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Phone + SMS code login through the screen: the issued code logs in, a wrong one is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoginActivityTest {

    @After
    public void logOut() {
        BmobUser.logOut();
    }

    @Test
    public void issuedCodeLogsIn() {
        LoginActivity login = open();
        String phone = "13800138000";
        enter(login, "手机号", phone);
        click(login, "获取验证码");
        String code = BmobSMS.lastIssuedCode(phone);
        assertNotNull(code);
        enter(login, "验证码", code);
        clickCheckbox(login);
        click(login, "登录");

        assertNotNull(BmobUser.getCurrentUser(User.class));
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongCodeIsRefused() {
        LoginActivity login = open();
        String phone = "13900139000";
        enter(login, "手机号", phone);
        click(login, "获取验证码");
        String code = BmobSMS.lastIssuedCode(phone);
        enter(login, "验证码", "000000".equals(code) ? "111111" : "000000");
        clickCheckbox(login);
        click(login, "登录");

        assertNull(BmobUser.getCurrentUser(User.class));
        assertFalse(login.isFinishing());
    }

    private static LoginActivity open() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return login;
    }

    @SuppressWarnings("unchecked")
    private static void click(LoginActivity activity, String text) {
        SemanticsNode node = find(root(activity), text, false);
        assertNotNull("no node with text " + text, node);
        AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>> onClick =
                (AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>>)
                        SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
        assertNotNull("not clickable: " + text, onClick);
        onClick.getAction().invoke();
        ShadowLooper.idleMainLooper();
    }

    /** Ticks the user agreement box (the only toggleable node). */
    @SuppressWarnings("unchecked")
    private static void clickCheckbox(LoginActivity activity) {
        SemanticsNode node = findToggleable(root(activity));
        assertNotNull("no agreement box", node);
        ((AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>>) SemanticsConfigurationKt.getOrNull(
                node.getConfig(), SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
        ShadowLooper.idleMainLooper();
    }

    /** Types into the text field labelled label. */
    @SuppressWarnings("unchecked")
    private static void enter(LoginActivity activity, String label, String value) {
        SemanticsNode node = find(root(activity), label, true);
        assertNotNull("no field " + label, node);
        ((AccessibilityAction<kotlin.jvm.functions.Function1<AnnotatedString, Boolean>>) SemanticsConfigurationKt.getOrNull(
                node.getConfig(), SemanticsActions.INSTANCE.getSetText())).getAction().invoke(new AnnotatedString(value, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
        ShadowLooper.idleMainLooper();
    }

    private static SemanticsNode root(LoginActivity activity) {
        return composeRoot(activity.getWindow().getDecorView()).getSemanticsOwner().getRootSemanticsNode();
    }

    private static SemanticsNode find(SemanticsNode node, String text, boolean field) {
        List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        boolean editable = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getSetText()) != null;
        if (texts != null && editable == field) {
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

    private static SemanticsNode findToggleable(SemanticsNode node) {
        if (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getToggleableState()) != null) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = findToggleable(child);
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
