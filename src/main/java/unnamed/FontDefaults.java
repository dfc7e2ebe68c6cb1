/*
 * Holds shared font family constants: one fallback family and two generic families, each built
 * from a platform family name and a second label.
 */
package unnamed;

public abstract class FontDefaults {
    public static final FallbackFamily FALLBACK_FAMILY = new FallbackFamily();
    public static final GenericFontFamily SANS_SERIF = new GenericFontFamily("sans-serif", "FontFamily.SansSerif");
    public static final GenericFontFamily MONOSPACE = new GenericFontFamily("monospace", "FontFamily.Monospace");
}
