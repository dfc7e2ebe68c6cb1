package com.telnovan.huangmei;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function0;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The texts a window shows, from its text views and its Compose semantics, and clicks on the
 * Compose element that shows a text.
 */
public final class ScreenText {
    public static List<String> list(Activity activity) {
        return list(activity.getWindow().getDecorView());
    }

    public static List<String> list(View root) {
        List<String> out = new ArrayList<>();
        walk(root, out);
        return out;
    }

    /** The merged Compose node under root whose text is exactly text, or null. */
    public static SemanticsNode find(View root, String text) {
        if (root instanceof RootForTest) {
            SemanticsNode found = find(((RootForTest) root).getSemanticsOwner().getRootSemanticsNode(), text);
            if (found != null) return found;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                SemanticsNode found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the element that shows text, then lets the main looper run. */
    @SuppressWarnings("unchecked")
    public static void click(View root, String text) {
        SemanticsNode node = find(root, text);
        if (node == null) throw new AssertionError("no " + text + " in " + list(root));
        AccessibilityAction<Function0<Boolean>> onClick = (AccessibilityAction<Function0<Boolean>>)
                node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
        if (onClick == null) throw new AssertionError("not clickable: " + text);
        onClick.getAction().invoke();
        ShadowLooper.idleMainLooper();
    }

    private static SemanticsNode find(SemanticsNode node, String text) {
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (texts != null) {
            StringBuilder joined = new StringBuilder();
            for (AnnotatedString t : texts) joined.append(t.getText());
            if (joined.toString().equals(text)) return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text);
            if (found != null) return found;
        }
        return null;
    }

    public static String of(Activity activity) {
        return String.join("\n", list(activity));
    }

    private static void walk(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof RootForTest) {
            semantics(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) walk(group.getChildAt(i), out);
        }
    }

    private static void semantics(SemanticsNode node, List<String> out) {
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (texts != null) for (AnnotatedString t : texts) out.add(t.getText());
        for (SemanticsNode child : node.getChildren()) semantics(child, out);
    }
}
