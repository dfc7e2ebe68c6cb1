/*
 * Holds a default color role, OnSurfaceVariant, and a default alpha of 0.38 as shared constants.
 */
package unnamed;

public abstract class TokenDefaults {
   public static final ColorSchemeKey DEFAULT_ROLE;
   public static final float DEFAULT_ALPHA = 0.38F;

   static {
      DEFAULT_ROLE = ColorSchemeKey.OnSurfaceVariant;
   }
}
