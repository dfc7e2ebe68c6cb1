/*
 * Holds static aliases to ColorRole constants, all set once in the static initializer; content and
 * contentVariant share the on-surface roles rather than holding roles of their own.
 */
package unnamed;

public abstract class ColorRoles {

    public static final ColorRole surface;

    public static final ColorRole onSurface;

    public static final ColorRole surfaceContainer;

    public static final ColorRole onSurfaceVariant;

    public static final ColorRole content;

    public static final ColorRole contentVariant;

    static {
        surface = ColorRole.Surface;
        ShapeSize shape = ShapeSize.CornerExtraExtraLarge;
        onSurface = ColorRole.OnSurface;
        surfaceContainer = ColorRole.SurfaceContainer;
        onSurfaceVariant = ColorRole.OnSurfaceVariant;
        // These must follow onSurface and onSurfaceVariant, which they read.
        content = onSurface;
        contentVariant = onSurfaceVariant;
    }
}
