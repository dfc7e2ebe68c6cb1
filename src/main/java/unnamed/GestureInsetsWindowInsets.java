/*
 * Wraps a platform WindowInsets and converts its system-gesture, mandatory-gesture and
 * tappable-element insets into Insets the first time each is read, caching the converted value in
 * a field. Both constructors start all three caches as null, so the copying constructor carries no
 * cached values over from the instance it is given. Each instance fills its caches from its own
 * platformInsets. Insetting does not reuse this object: it wraps the platform's own inset result
 * in a new compat instance.
 */
package unnamed;

import android.view.WindowInsets;

public class GestureInsetsWindowInsets extends WindowInsetsCompatImpl28 {
    public Insets systemGestureInsets;
    public Insets mandatorySystemGestureInsets;
    public Insets tappableElementInsets;

    public GestureInsetsWindowInsets(WindowInsetsCompat insetsCompat, WindowInsets windowInsets) {
        super(insetsCompat, windowInsets);
        this.systemGestureInsets = null;
        this.mandatorySystemGestureInsets = null;
        this.tappableElementInsets = null;
    }

    public GestureInsetsWindowInsets(WindowInsetsCompat insetsCompat, GestureInsetsWindowInsets insetsImpl) {
        super(insetsCompat, insetsImpl);
        this.systemGestureInsets = null;
        this.mandatorySystemGestureInsets = null;
        this.tappableElementInsets = null;
    }

    @Override
    public Insets getMandatorySystemGestureInsets() {
        WindowInsets windowInsets;
        // Null means the value has not been computed yet. The platform value is converted once,
        // and later calls return the same Insets object.
        if (this.mandatorySystemGestureInsets == null) {
            windowInsets = this.platformInsets;
            this.mandatorySystemGestureInsets = Insets.fromPlatform((windowInsets.getMandatorySystemGestureInsets()));
        }

        return this.mandatorySystemGestureInsets;
    }

    @Override
    public Insets getSystemGestureInsets() {
        WindowInsets windowInsets;
        // Works the same way as the mandatory-gesture getter: the first read converts the platform
        // value, and later reads reuse it.
        if (this.systemGestureInsets == null) {
            windowInsets = this.platformInsets;
            this.systemGestureInsets = Insets.fromPlatform((windowInsets.getSystemGestureInsets()));
        }
        return this.systemGestureInsets;
    }

    @Override
    public Insets getTappableElementInsets() {
        WindowInsets windowInsets;
        if (this.tappableElementInsets == null) {
            windowInsets = this.platformInsets;
            this.tappableElementInsets = Insets.fromPlatform((windowInsets.getTappableElementInsets()));
        }
        return this.tappableElementInsets;
    }

    @Override
    public WindowInsetsCompat inset(int i, int i2, int i3, int i4) {
        // The four values go straight to the platform inset call, and the result is wrapped fresh
        // with a null second argument, so none of this instance's caches reach the result.
        return WindowInsetsCompat.wrap(this.platformInsets.inset(i, i2, i3, i4), null);
    }

    @Override
    public void updateInsets(Insets insets) {
    }
}
