/*
 * Base insets controller that keeps a Window for subclasses. It ignores controllable-insets
 * listeners: adding or removing one does nothing.
 */
package unnamed;

import android.view.Window;

public abstract class WindowControllerBase extends InsetsControllerBase {
    public final Window window;

    public WindowControllerBase(Window window) {
        this.window = window;
    }

    @Override
    public void addOnControllableInsetsChangedListener(ControllableInsetsListener listener) {}

    @Override
    public void removeOnControllableInsetsChangedListener(ControllableInsetsListener listener) {}
}
