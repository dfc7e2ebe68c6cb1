/*
 * Test helpers that read and drive an activity's screen through the view tree and Compose
 * semantics. list and of collect texts from visible TextViews and from every unmerged Compose
 * node. find, click, enter and toggle search the merged semantics tree depth-first, checking a
 * root's Compose nodes before its child views, and act through the node's accessibility actions.
 * Each action ends by idling the main looper, so the recomposition it triggers has run when the
 * call returns.
 */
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
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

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
        // The whole joined text must match, so a node showing "Agree now" is not found when
        // searching for "Agree".
        return first(root, n -> text.equals(joined(n)));
    }

    /** Clicks the element that shows text (a button, not a text field), then lets the main looper run. */
    @SuppressWarnings("unchecked")
    public static void click(View root, String text) {
        // Requiring an onClick and no setText stops a text field that shows the same text from
        // being clicked instead of the button.
        SemanticsNode node = first(root, n -> text.equals(joined(n)) && action(n, SemanticsActions.INSTANCE.getOnClick()) != null
                && action(n, SemanticsActions.INSTANCE.getSetText()) == null);
        // The message lists every text on screen, to show what was there instead.
        if (node == null) throw new AssertionError("no button " + text + " in " + list(root));
        ((AccessibilityAction<Function0<Boolean>>) action(node, SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
        ShadowLooper.idleMainLooper();
    }

    /** Types value into the text field labelled label (the first field when label is null), then lets the main looper run. */
    @SuppressWarnings("unchecked")
    public static void enter(View root, String label, String value) {
        // With label null, the first field in search order is used. Otherwise the field's own
        // joined text must equal label exactly.
        SemanticsNode node = field(root, label);
        if (node == null) throw new AssertionError("no field " + label + " in " + list(root));
        ((AccessibilityAction<Function1<AnnotatedString, Boolean>>) action(node, SemanticsActions.INSTANCE.getSetText()))
                .getAction().invoke(new AnnotatedString(value, Collections.emptyList(), Collections.emptyList()));
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the first toggleable element (a check box or switch), then lets the main looper run. */
    @SuppressWarnings("unchecked")
    public static void toggle(View root) {
        // Any toggleable state counts, whether on, off or indeterminate, and the toggle goes
        // through the node's onClick.
        SemanticsNode node = first(root, n -> n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getToggleableState(), () -> null) != null);
        if (node == null) throw new AssertionError("nothing toggleable in " + list(root));
        ((AccessibilityAction<Function0<Boolean>>) action(node, SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
        ShadowLooper.idleMainLooper();
    }

    private static SemanticsNode field(View root, String label) {
        return first(root, n -> action(n, SemanticsActions.INSTANCE.getSetText()) != null
                && (label == null || label.equals(joined(n))));
    }

    private static SemanticsNode first(View root, Predicate<SemanticsNode> match) {
        // A root's Compose nodes are searched before its child views, and the first match in that
        // depth-first order wins.
        if (root instanceof RootForTest) {
            // The merged tree is searched, so a button's label text sits on the clickable node
            // itself.
            SemanticsNode found = first(((RootForTest) root).getSemanticsOwner().getRootSemanticsNode(), match);
            if (found != null) return found;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                SemanticsNode found = first(group.getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static SemanticsNode first(SemanticsNode node, Predicate<SemanticsNode> match) {
        // Pre-order search: a node is tested before its children, so an outer match hides any
        // inner ones.
        if (match.test(node)) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = first(child, match);
            if (found != null) return found;
        }
        return null;
    }

    private static Object action(SemanticsNode node, SemanticsPropertyKey<?> key) {
        // getOrElseNullable returns null for a missing key, where get would throw.
        return node.getConfig().getOrElseNullable(key, () -> null);
    }

    private static String joined(SemanticsNode node) {
        // A node with several text parts matches only on their concatenation: "Save" and "All"
        // join to "SaveAll".
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (texts == null) return null;
        StringBuilder joined = new StringBuilder();
        for (AnnotatedString t : texts) joined.append(t.getText());
        return joined.toString();
    }

    /** Asks each Compose root under root for a layout pass: lazy rows are composed in one, which Robolectric runs only when asked. */
    public static void requestLayout(View root) {
        // Unlike list, this walks invisible subtrees too, so hidden Compose roots are also asked
        // for a layout pass.
        if (root instanceof RootForTest) root.requestLayout();
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) requestLayout(group.getChildAt(i));
        }
    }

    public static String of(Activity activity) {
        // One text per line, in the order list finds them. ProgramStart writes this as its text
        // file.
        return String.join("\n", list(activity));
    }

    private static void walk(View view, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree, TextViews and Compose roots alike.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof RootForTest) {
            // The unmerged tree gives each text at its own node, including texts that the merged
            // tree folds into a button.
            semantics(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) walk(group.getChildAt(i), out);
        }
    }

    private static void semantics(SemanticsNode node, List<String> out) {
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        // Each part of a node's text is added separately, then the children are visited in order.
        if (texts != null) for (AnnotatedString t : texts) out.add(t.getText());
        for (SemanticsNode child : node.getChildren()) semantics(child, out);
    }
}
