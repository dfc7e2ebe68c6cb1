/*
 * Runs an action once, just before the view's next draw. onNextPreDraw registers one listener both
 * as a pre-draw listener and as an attach-state listener. onPreDraw unregisters both and then runs
 * the action, while detaching unregisters without running it. The cached ViewTreeObserver is
 * refreshed on attach, and removal falls back to the view's current observer when the cached one
 * is no longer alive.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final View view;
    public ViewTreeObserver viewTreeObserver;
    public final Runnable action;

    public PreDrawListener(View view, Runnable runnable) {
        this.view = view;
        this.viewTreeObserver = view.getViewTreeObserver();
        this.action = runnable;
    }

    public static void onNextPreDraw(View view, Runnable runnable) {
        if (view == null) {
            // A null view is logged and the action is dropped.
            Logger.error("view == null");
            return;
        }
        PreDrawListener framesLoadedListener = new PreDrawListener(view, runnable);
        view.getViewTreeObserver().addOnPreDrawListener(framesLoadedListener);
        view.addOnAttachStateChangeListener(framesLoadedListener);
    }

    @Override
    public final boolean onPreDraw() {
        if (this.viewTreeObserver.isAlive()) {
            this.viewTreeObserver.removeOnPreDrawListener(this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        this.view.removeOnAttachStateChangeListener(this);
        // Both listeners are removed before the action runs, so the action cannot fire twice even
        // if it triggers another draw.
        this.action.run();
        // Returning true lets the current draw go ahead.
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        this.viewTreeObserver = view.getViewTreeObserver();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        if (this.viewTreeObserver.isAlive()) {
            this.viewTreeObserver.removeOnPreDrawListener(this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        this.view.removeOnAttachStateChangeListener(this);
    }
}
