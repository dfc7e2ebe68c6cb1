/*
 * Applies window insets to an hz6 host and coordinates plain insets dispatch with inset
 * animations. n records each dispatched insets value and sets the host's r bounds; unless an
 * animation has been prepared, it also sets the s bounds and applies the insets through hz6.b. The
 * animation callbacks toggle isAnimating and wasFinished, c applies each intermediate insets
 * value, and a or the posted run applies the last recorded insets once the animation ends.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.List;

public final class InsetsApplier extends InsetsListenerBase implements Runnable, t74, View.OnAttachStateChangeListener {
    public final hz6 host;
    public xy6 lastInsets;
    public boolean isAnimating;
    public boolean wasFinished;

    public InsetsApplier(hz6 view) {
        // The superclass receives 1 when host.t is false and 0 when it is true.
        super(!view.t ? 1 : 0);
        this.host = view;
    }

    @Override
    public final void a(dy6 animation) {
        this.isAnimating = false;
        this.wasFinished = false;
        xy6 lastWindowInsets = this.lastInsets;
        // The stored insets are applied only if animation.a.b() is positive and n recorded insets
        // in the meantime; the record is cleared either way.
        if (animation.a.b() > 0 && lastWindowInsets != null) {
            uy6 typeParams = lastWindowInsets.a;
            hz6 hostView = this.host;
            hostView.s.setBounds(mz6.b(typeParams.i(8)));
            hostView.r.setBounds(mz6.b(typeParams.i(8)));

            hz6.b(hostView, lastWindowInsets);
        }

        this.lastInsets = null;
    }

    @Override
    public final void b(dy6 animation) {
        this.isAnimating = true;
        this.wasFinished = true;
    }

    @Override
    public final xy6 c(xy6 insets, List list) {
        hz6 host = this.host;
        hz6.b(host, insets);
        // When host.t is true, xy6.b is returned in place of the insets passed in, as in n.
        return host.t ? xy6.b : insets;
    }

    @Override
    public final h55 d(dy6 animation, h55 bounds) {
        this.isAnimating = false;

        return bounds;
    }

    @Override
    public final xy6 n(View view, xy6 windowInsets) {
        this.lastInsets = windowInsets;
        hz6 host = this.host;
        host.r.setBounds(mz6.b(windowInsets.a.i(8)));
        if (this.isAnimating) {
            // On API level 30 alone, run is posted; it applies the stored insets later if
            // isAnimating is still true by then.
            if (Build.VERSION.SDK_INT == 30) {
                view.post(this);
            }
        } else if (!this.wasFinished) {
            host.s.setBounds(mz6.b(windowInsets.a.i(8)));
            hz6.b(host, windowInsets);
        }

        return host.t ? xy6.b : windowInsets;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Requests a fresh insets dispatch as soon as the view is attached.
        view.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }

    @Override
    public final void run() {
        if (this.isAnimating) {
            this.isAnimating = false;
            this.wasFinished = false;
            xy6 lastWindowInsets = this.lastInsets;
            if (lastWindowInsets != null) {
                hz6 hostView = this.host;
                hostView.s.setBounds(mz6.b(lastWindowInsets.a.i(8)));
                hz6.b(hostView, lastWindowInsets);
                this.lastInsets = null;
            }
        }

    }
}
