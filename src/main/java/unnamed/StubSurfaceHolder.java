/*
 * SurfaceHolder over an existing Surface with no view behind it. It reports the given surface and
 * a frame rectangle, keeps at most one callback, and notifies that callback only when setFixedSize
 * changes the frame. Canvas locking is unsupported, and the format, type, screen-on and
 * layout-size setters do nothing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

public final class StubSurfaceHolder implements SurfaceHolder {
    public final Rect frame = new Rect();
    public final Surface surface;
    /**
     * Only one callback is kept; addCallback replaces any earlier one.
     */
    public SurfaceHolder.Callback callback;

    public StubSurfaceHolder(Surface surface, int width, int height) {
        this.surface = surface;
        frame.set(0, 0, width, height);
    }

    @Override // android.view.SurfaceHolder
    public final void addCallback(SurfaceHolder.Callback callback) {
        this.callback = callback;
    }

    @Override // android.view.SurfaceHolder
    public final boolean isCreating() {
        return false;
    }

    @Override // android.view.SurfaceHolder
    public final Canvas lockCanvas() {
        throw new UnsupportedOperationException();
    }

    @Override // android.view.SurfaceHolder
    public final void removeCallback(SurfaceHolder.Callback callback) {
        // Removal clears the slot only when the same instance is passed, so removing a different
        // callback leaves the current one in place.
        if (this.callback == callback) {
            this.callback = null;
        }
    }

    @Override // android.view.SurfaceHolder
    public final void setFixedSize(int i, int i2) {
        Rect rect = this.frame;
        rect.set(0, 0, i, i2);
        SurfaceHolder.Callback callback = this.callback;
        if (callback != null) {
            // The callback receives the value 1 as the format argument together with the new width
            // and height.
            callback.surfaceChanged(this, 1, i, i2);
        }
    }

    @Override // android.view.SurfaceHolder
    public final void setFormat(int i) {
    }

    @Override // android.view.SurfaceHolder
    public final void setKeepScreenOn(boolean z) {
    }

    @Override // android.view.SurfaceHolder
    public final void setSizeFromLayout() {
    }

    @Override // android.view.SurfaceHolder
    public final void setType(int i) {
    }

    /**
     * This constructor leaves the frame at the empty Rect (0, 0, 0, 0) until setFixedSize is
     * called.
     */
    public StubSurfaceHolder(Surface surface) {
        this.surface = surface;
    }

    @Override // android.view.SurfaceHolder
    public final Canvas lockCanvas(Rect rect) {
        throw new UnsupportedOperationException();
    }

    @Override // android.view.SurfaceHolder
    public final void unlockCanvasAndPost(Canvas canvas) {
    }

    @Override // android.view.SurfaceHolder
    public final Surface getSurface() {
        return this.surface;
    }

    @Override // android.view.SurfaceHolder
    public final Rect getSurfaceFrame() {
        // The live Rect is returned, so a caller that changes it changes this holder's frame.
        return this.frame;
    }
}
