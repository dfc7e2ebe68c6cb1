package com.telnovan.huangmei.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.telnovan.huangmei.data.model.User;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Binding a phone number: the code sent to it, entered on the screen, stores the number on the logged-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindPhoneActivityTest {

    @After
    public void logOut() {
        BmobUser.logOut();
    }

    @Test
    public void issuedCodeBindsThePhone() {
        User user = new User();
        user.setUsername("ximi");
        user.setPassword("secret");
        user.signUp(new SaveListener<User>() {
            @Override
            public void done(User result, BmobException e) {
            }
        });
        ShadowLooper.idleMainLooper();
        assertNotNull(BmobUser.getCurrentUser(User.class));

        BindPhoneActivity screen = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        String phone = "13800138000";
        enter(screen, "手机号", phone);
        click(screen, "获取验证码");
        String code = BmobSMS.lastIssuedCode(phone);
        assertNotNull(code);
        // The code button counts down once a code is sent.
        assertNotNull(find(root(screen), "60秒后重新获取", false));
        enter(screen, "验证码", code);
        click(screen, "绑定");

        assertEquals(phone, BmobUser.getCurrentUser(User.class).getMobilePhoneNumber());
        assertTrue(screen.isFinishing());
    }

    @SuppressWarnings("unchecked")
    private static void click(BindPhoneActivity activity, String text) {
        SemanticsNode node = find(root(activity), text, false);
        assertNotNull("no node with text " + text, node);
        AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>> onClick =
                (AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>>)
                        SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
        assertNotNull("not clickable: " + text, onClick);
        onClick.getAction().invoke();
        ShadowLooper.idleMainLooper();
    }

    /** Types into the text field labelled label. */
    @SuppressWarnings("unchecked")
    private static void enter(BindPhoneActivity activity, String label, String value) {
        SemanticsNode node = find(root(activity), label, true);
        assertNotNull("no field " + label, node);
        ((AccessibilityAction<kotlin.jvm.functions.Function1<AnnotatedString, Boolean>>) SemanticsConfigurationKt.getOrNull(
                node.getConfig(), SemanticsActions.INSTANCE.getSetText())).getAction().invoke(new AnnotatedString(value, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
        ShadowLooper.idleMainLooper();
    }

    private static SemanticsNode root(BindPhoneActivity activity) {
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
