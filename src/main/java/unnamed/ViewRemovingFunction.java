/*
 * Returns the ImageView it holds on every call. For kinds 0, 2, 3, 4 and 7 through 13 it first
 * detaches the view from a ViewGroup parent. Kinds 1, 5, 6, 14 and any other value return the view
 * as it is. Every case casts the argument to Context but uses it no further.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

public final class ViewRemovingFunction implements Function1 {
    public final int kind;
    public final ImageView view;

    /**
     * kind is fixed per instance, so one function object always takes the same branch.
     */
    public ViewRemovingFunction(ImageView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj1) {
        int positionCount = kind;
        final ImageView toView = view;
        final Object any = obj1;
        // Any kind not listed, negative ones included, falls to default and returns the view
        // unchanged.
        switch (positionCount)
        {
            case 0:
                // The cast runs before any other step, so a non-Context argument throws
                // ClassCastException and the view stays attached; null passes the cast.
                final Context context0 = (Context) any;
                ViewParent parent0 = toView.getParent();
                // A parent that is not a ViewGroup, or no parent at all, leaves nothing to remove.
                if (!(parent0 instanceof ViewGroup)) {
                    parent0 = null;
                }
                // Removing the view first frees it to be added elsewhere; ViewGroup.addView throws
                // IllegalStateException for a child that still has a parent.
                if (parent0 != null) {
                    ((ViewGroup) parent0).removeView(toView);
                }
                return toView;
            case 1:
                // Kind 1 leaves the parent alone, so the returned view may still be attached.
                final Context context1 = (Context) any;
                return toView;
            case 2:
                final Context context2 = (Context) any;
                // Kind 2 repeats the detach steps of kind 0.
                ViewParent parent2 = toView.getParent();
                if (!(parent2 instanceof ViewGroup)) {
                    parent2 = null;
                }
                if (parent2 != null) {
                    ((ViewGroup) parent2).removeView(toView);
                }
                return toView;
            // Kinds 3 and 4 also detach the view before returning it.
            case 3:
                final Context context3 = (Context) any;
                ViewParent parent3 = toView.getParent();
                if (!(parent3 instanceof ViewGroup)) {
                    parent3 = null;
                }
                if (parent3 != null) {
                    ((ViewGroup) parent3).removeView(toView);
                }
                return toView;
            case 4:
                final Context ctx = (Context) any;
                ViewParent currentParent = toView.getParent();
                if (!(currentParent instanceof ViewGroup)) {
                    currentParent = null;
                }
                if (currentParent != null) {
                    ((ViewGroup) currentParent).removeView(toView);
                }
                return toView;
            case 5:
                // Kinds 5 and 6, like kind 1, return the view with its parent untouched.
                final Context context5 = (Context) any;
                return toView;
            case 6:
                final Context context6 = (Context) any;
                return toView;
            // Kinds 7 through 13 each repeat the same detach steps, removing the view only from a
            // ViewGroup parent.
            case 7:
                final Context context7 = (Context) any;
                ViewParent parent7 = toView.getParent();
                if (!(parent7 instanceof ViewGroup)) {
                    parent7 = null;
                }
                if (parent7 != null) {
                    ((ViewGroup) parent7).removeView(toView);
                }
                return toView;
            case 8:
                final Context context8 = (Context) any;
                ViewParent parent8 = toView.getParent();
                if (!(parent8 instanceof ViewGroup)) {
                    parent8 = null;
                }
                if (parent8 != null) {
                    ((ViewGroup) parent8).removeView(toView);
                }
                return toView;
            case 9:
                final Context context9 = (Context) any;
                ViewParent parent9 = toView.getParent();
                if (!(parent9 instanceof ViewGroup)) {
                    parent9 = null;
                }
                if (parent9 != null) {
                    ((ViewGroup) parent9).removeView(toView);
                }
                return toView;
            case 10:
                final Context context10 = (Context) any;
                ViewParent parent10 = toView.getParent();
                if (!(parent10 instanceof ViewGroup)) {
                    parent10 = null;
                }
                if (parent10 != null) {
                    ((ViewGroup) parent10).removeView(toView);
                }
                return toView;
            case 11:
                final Context context11 = (Context) any;
                ViewParent parent11 = toView.getParent();
                if (!(parent11 instanceof ViewGroup)) {
                    parent11 = null;
                }
                if (parent11 != null) {
                    ((ViewGroup) parent11).removeView(toView);
                }
                return toView;
            case 12:
                final Context context12 = (Context) any;
                ViewParent parent12 = toView.getParent();
                if (!(parent12 instanceof ViewGroup)) {
                    parent12 = null;
                }
                if (parent12 != null) {
                    ((ViewGroup) parent12).removeView(toView);
                }
                return toView;
            case 13:
                final Context context13 = (Context) any;
                ViewParent parent13 = toView.getParent();
                if (!(parent13 instanceof ViewGroup)) {
                    parent13 = null;
                }
                if (parent13 != null) {
                    ((ViewGroup) parent13).removeView(toView);
                }
                return toView;
            // Kind 14 returns the view without detaching it, the same as default.
            case 14:
                final Context context14 = (Context) any;
                return toView;
            default:
                final Context context16 = (Context) any;
                return toView;
        }
    }
}
