/*
 * Wraps a platform WindowInsets in an implementation object chosen by SDK level, and routes the
 * four inset accessors, equality, hashing and the platform-object getter through that object. g()
 * is the entry point from platform insets: it wraps them and, for an attached view, seeds the
 * implementation with root-view data. The copy constructor rebuilds an implementation of the same
 * kind from an existing wrapper, and e() reduces an insets value by fixed amounts. The static b
 * holds one shared instance picked by SDK level at class load.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;
import java.util.WeakHashMap;

/**
 * @see WindowInsets
 */
public final class WindowInsetsCompat {
    /**
     * Set once in the static block: the WindowInsetsImplApi30 constant on SDK 34 and up, the
     * Api30WindowInsets constant on 30 to 33, and WindowInsetsCompatImpl.EMPTY below 30.
     */
    public static WindowInsetsCompat b;

    static {
        if (Build.VERSION.SDK_INT >= 34) {
            b = WindowInsetsImplApi30.CONSUMED_INSETS;
        } else if (Build.VERSION.SDK_INT >= 30) {
            b = Api30WindowInsets.CONSUMED;
        } else {
            b = WindowInsetsCompatImpl.EMPTY;
        }
    }


    public final WindowInsetsCompatImpl a;

    /**
     * Subtracts each amount from the matching component and floors the result at zero: component
     * 10 minus 4 gives 6, while 3 minus 5 gives 0. Negative amounts raise the component.
     */
    public static Insets e(Insets insets, int left, int top, int right, int bottom) {
        int leftResult = Math.max(0, insets.a - left);
        int topResult = Math.max(0, insets.b - top);
        int rightResult = Math.max(0, insets.c - right);
        int bottomResult = Math.max(0, insets.d - bottom);
        // When no component changes, the same instance is returned instead of going through
        // Insets.c.
        if (leftResult != insets.a || topResult != insets.b || rightResult != insets.c || bottomResult != insets.d) {
            return Insets.c(leftResult, topResult, rightResult, bottomResult);
        } else {
            return insets;
        }
    }

    public static WindowInsetsCompat g(WindowInsets insets, View view) {
        // requireNonNull throws NullPointerException for null platform insets; a null or detached
        // view still yields the bare wrapper.
        WindowInsetsCompat insetsCompat = new WindowInsetsCompat(Objects.requireNonNull(insets));
        if (view != null && view.isAttachedToWindow()) {
            WeakHashMap viewMap = ViewSupport.viewMap;
            WindowInsetsCompat rootInsets = WindowInsetsHelper.getRootInsets(view);
            // The root insets, root view bounds, attach step, root data and system UI visibility
            // are applied to the new implementation in this order.
            WindowInsetsCompatImpl impl = insetsCompat.a;
            impl.setRootInsets(rootInsets);
            View rootView = view.getRootView();
            impl.copyRootViewBounds(rootView);
            impl.onAttach(rootView);
            impl.applyRootData();
            impl.setSystemUiVisibility(view.getWindowSystemUiVisibility());
        }
        return insetsCompat;
    }

    public WindowInsetsCompat(WindowInsetsCompat insets) {
        if (insets != null) {
            WindowInsetsCompatImpl oldImpl = insets.a;
            // Branches are tried top down, and the first whose SDK floor and type check both pass
            // builds the copy; an implementation matching none falls through to a plain
            // WindowInsetsCompatImpl.
            if (Build.VERSION.SDK_INT >= 35 && oldImpl instanceof WindowInsetsCompatImpl35) {
                a = new WindowInsetsCompatImpl35(this, (WindowInsetsCompatImpl35) oldImpl);
            } else if (Build.VERSION.SDK_INT >= 34 && oldImpl instanceof WindowInsetsImplApi30) {
                a = new WindowInsetsImplApi30(this, (WindowInsetsImplApi30) oldImpl);
            } else if (Build.VERSION.SDK_INT >= 31 && oldImpl instanceof WindowInsetsImpl) {
                a = new WindowInsetsImpl(this, (WindowInsetsImpl) oldImpl);
            } else if (Build.VERSION.SDK_INT >= 30 && oldImpl instanceof Api30WindowInsets) {
                a = new Api30WindowInsets(this, (Api30WindowInsets) oldImpl);
            } else if (Build.VERSION.SDK_INT >= 29 && oldImpl instanceof WindowInsetsCompatImpl29) {
                a = new WindowInsetsCompatImpl29(this, (WindowInsetsCompatImpl29) oldImpl);
            } else if (Build.VERSION.SDK_INT >= 28 && oldImpl instanceof WindowInsetsCompatImpl28) {
                a = new WindowInsetsCompatImpl28(this, (WindowInsetsCompatImpl28) oldImpl);
            } else if (oldImpl instanceof WindowInsetsCompatImpl21) {
                a = new WindowInsetsCompatImpl21(this, (WindowInsetsCompatImpl21) oldImpl);
            } else if (oldImpl instanceof WindowInsetsCompatImpl20) {
                a = new WindowInsetsCompatImpl20(this, (WindowInsetsCompatImpl20) oldImpl);
            } else {
                a = new WindowInsetsCompatImpl(this);
            }

            // Runs for every non-null source, after the new implementation has been assigned.
            oldImpl.copyWindowDataInto(this);
        } else {
            a = new WindowInsetsCompatImpl(this);
        }
    }

    /**
     * b, d, c and a return the a, b, c and d components of the implementation's current
     * getInsets() result.
     */
    public final int b() {
        return a.getInsets().a;
    }

    public final int d() {
        return a.getInsets().b;
    }

    public final int c() {
        return a.getInsets().c;
    }

    public final int a() {
        return a.getInsets().d;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof WindowInsetsCompat)) {
            return false;
        }

        // Two wrappers are equal when their implementations are equal, and hashCode uses the same
        // implementation's hash, giving 0 only when it is null.
        return Objects.equals(a, ((WindowInsetsCompat) o).a);
    }

    @Override
    public final int hashCode() {
        return (a == null) ? 0 : a.hashCode();
    }

    public WindowInsetsCompat(WindowInsets insets) {
        // Picks the implementation for the running SDK, newest first: SDK 33 lands on
        // WindowInsetsImpl, and anything below 28 on WindowInsetsCompatImpl21.
        if (Build.VERSION.SDK_INT >= 35) {
            a = new WindowInsetsCompatImpl35(this, insets);
        } else if (Build.VERSION.SDK_INT >= 34) {
            a = new WindowInsetsImplApi30(this, insets);
        } else if (Build.VERSION.SDK_INT >= 31) {
            a = new WindowInsetsImpl(this, insets);
        } else if (Build.VERSION.SDK_INT >= 30) {
            a = new Api30WindowInsets(this, insets);
        } else if (Build.VERSION.SDK_INT >= 29) {
            a = new WindowInsetsCompatImpl29(this, insets);
        } else if (Build.VERSION.SDK_INT >= 28) {
            a = new WindowInsetsCompatImpl28(this, insets);
        } else {
            a = new WindowInsetsCompatImpl21(this, insets);
        }
    }

    public final WindowInsets f() {
        // Returns the stored platformInsets only when the implementation is a
        // WindowInsetsCompatImpl20; otherwise null.
        if (a instanceof WindowInsetsCompatImpl20) {
            return ((WindowInsetsCompatImpl20) a).platformInsets;
        } else {
            return null;
        }
    }
}
