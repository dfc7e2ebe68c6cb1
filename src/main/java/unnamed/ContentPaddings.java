/*
 * Shared spacing constants: padding values 12, 0, 12, 0, and a spacing equal to the surface border
 * width.
 */
package unnamed;

public abstract class ContentPaddings {

    public static final float defaultSpacing = SurfaceDefaults.borderWidth;

    public static final PaddingValues contentPadding = new PaddingValues(12.0f, 0.0f, 12.0f, 0.0f);

}
