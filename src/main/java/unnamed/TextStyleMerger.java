/*
 * Builds a new TextStyle from an existing one plus optional overrides, and interpolates packed
 * text-unit values. merge first checks whether any given argument differs from the style and
 * returns the same instance when none does. Otherwise it resolves the brush from the brush source,
 * color and alpha, then takes each other attribute from the argument when given, or from the
 * style. The lerp helpers switch discretely at fraction 0.5 when values cannot be interpolated.
 */
package unnamed;

public abstract class TextStyleMerger {
    public static final long DEFAULT_COLOR;
    public static final Brush DEFAULT_BRUSH;
    public static final long DEFAULT_FONT_SIZE;
    public static final long DEFAULT_LETTER_SPACING;

    static {
        DEFAULT_FONT_SIZE = Coroutines.packInt(14);
        DEFAULT_LETTER_SPACING = Coroutines.packInt(0);
        DEFAULT_COLOR = ColorValue.Unspecified;
        final long black = ColorValue.Black;
        Object o;
        // Throughout this class 16L stands for a color that was not given; DEFAULT_BRUSH is a
        // solid black brush unless Black equals that value.
        if (black != 16L) {
            o = new SolidColor(black);
        }
        else {
            o = UnsetMetadata.INSTANCE;
        }
        DEFAULT_BRUSH = (Brush)o;
    }

    public static final TextStyle merge(final TextStyle textStyle, final long color, final BrushSource brushSource, final float alpha, final long fontSize, final FontWeight fontWeight, final FontStyle fontStyle, final FontSynthesis fontSynthesis, final FontDefaults fontFamily, final String fontFeatureSettings, final long letterSpacing, final TextDecoration textDecoration, final TextGeometricTransform textGeometricTransform, final LocaleList localeList, final long background, final Shadow shadow, final TextIndent textIndent, final PlatformStyle platformStyle, final DrawStyle drawStyle) {
        final TextUnit[] units = LongSplitter.units;
        // Bits 0xFF00000000L hold the unit type of a packed value; zero there means no font size
        // was passed, so merge keeps the style's.
        final long fontSizeType = fontSize & 0xFF00000000L;
        // Returns the original style when no argument would change it
        checkUnchanged: {
            // A given font size ends the shortcut when isSameUnit reports it as differing from the
            // style's.
            if (fontSizeType != 0L && !LongSplitter.isSameUnit(fontSize, textStyle.fontSize)) {
                break checkUnchanged;
            }
            // The plain color is compared only when no brush source is given and the color is not
            // 16L.
            if (brushSource == null && color != 16L) {
                final long currentColor = textStyle.brush.getColor();
                if (!ColorEquality.equalsColor(color, currentColor)) {
                    break checkUnchanged;
                }
            }
            // Each nullable argument counts as unchanged when null. brushSource is compared even
            // when null, so a null source against a style that has a brush goes on to build a new
            // style. Alpha is compared only when a source is given.
            if (!((fontStyle == null || fontStyle.equals(textStyle.fontStyle))
                    && (fontWeight == null || fontWeight.equals(textStyle.fontWeight))
                    && (fontFamily == null || fontFamily == textStyle.fontFamily)
                    && ((letterSpacing & 0xFF00000000L) == 0L || LongSplitter.isSameUnit(letterSpacing, textStyle.letterSpacing))
                    && (shadow == null || shadow.equals(textStyle.shadow))
                    && ComposeKt.equalsNullable(brushSource, textStyle.brush.getBrush())
                    && (brushSource == null || alpha == textStyle.brush.getAlpha())
                    && (fontSynthesis == null || fontSynthesis.equals(textStyle.fontSynthesis))
                    && (fontFeatureSettings == null || fontFeatureSettings.equals(textStyle.fontFeatureSettings)))) {
                break checkUnchanged;
            }
            if (textDecoration != null && !textDecoration.equals(textStyle.textDecoration)) {
                break checkUnchanged;
            }
            if (textGeometricTransform != null && !textGeometricTransform.equals(textStyle.textGeometricTransform) || localeList != null && !localeList.equals(textStyle.localeList)) {
                break checkUnchanged;
            }
            // A background of 16L means none was passed.
            if (background != 16L) {
                final long currentBackground = textStyle.background;
                if (!ColorEquality.equalsColor(background, currentBackground)) {
                    break checkUnchanged;
                }
            }
            if (textIndent != null && !textIndent.equals(textStyle.textIndent)) {
                break checkUnchanged;
            }
            if (platformStyle != null && !platformStyle.equals(textStyle.platformStyle)) {
                break checkUnchanged;
            }
            if (drawStyle != null && !drawStyle.equals(textStyle.drawStyle)) {
                break checkUnchanged;
            }
            return textStyle;
        }
        final UnsetMetadata unset = UnsetMetadata.INSTANCE;
        Brush brush;
        // A ShaderBrush source is wrapped with alpha. A ColorBrush source becomes a solid color
        // tinted by alpha, or unset if the tint yields 16L. Any other source type goes through
        // noWhenBranch and returns null. With no source, a given color becomes a solid brush;
        // otherwise the brush is unset.
        if (brushSource != null) {
            if (!(brushSource instanceof ColorBrush)) {
                if (!(brushSource instanceof ShaderBrush)) {
                    Throws.noWhenBranch();
                    return null;
                }
                brush = new BrushWithAlpha((ShaderBrush)brushSource, alpha);
            }
            else {
                final long tinted = MapUtils.withAlpha(((ColorBrush)brushSource).color, alpha);
                if (tinted != 16L) {
                    brush = new SolidColor(tinted);
                }
                else {
                    brush = unset;
                }
            }
        }
        else if (color != 16L) {
            brush = new SolidColor(color);
        }
        else {
            brush = unset;
        }
        final Brush currentBrush = textStyle.brush;
        currentBrush.getClass();
        final boolean isBrushWithAlpha = brush instanceof BrushWithAlpha;
        // Two alpha-wrapped brushes merge, and a NaN new alpha inherits the old one, e.g. NaN over
        // 0.5 gives 0.5.
        if (isBrushWithAlpha && currentBrush instanceof BrushWithAlpha) {
            final BrushWithAlpha brushWithAlpha = (BrushWithAlpha)brush;
            final float newAlpha = brushWithAlpha.alpha;
            brush = new BrushWithAlpha(brushWithAlpha.shaderBrush, Float.isNaN(newAlpha) ? ((BrushWithAlpha)currentBrush).alpha : newAlpha);
        }
        else if ((!isBrushWithAlpha || currentBrush instanceof BrushWithAlpha) && (!isBrushWithAlpha && currentBrush instanceof BrushWithAlpha || brush.equals(unset))) {
            brush = currentBrush;
        }
        // Each remaining attribute takes the argument when given (non-null, non-zero type bits or
        // not 16L) and the style's value otherwise.
        final FontDefaults mergedFontFamily = fontFamily == null ? textStyle.fontFamily : fontFamily;
        final long mergedFontSize = fontSizeType == 0L ? textStyle.fontSize : fontSize;
        final FontWeight mergedFontWeight = fontWeight == null ? textStyle.fontWeight : fontWeight;
        final FontStyle mergedFontStyle = fontStyle == null ? textStyle.fontStyle : fontStyle;
        final FontSynthesis mergedFontSynthesis = fontSynthesis == null ? textStyle.fontSynthesis : fontSynthesis;
        final String mergedFontFeatureSettings = fontFeatureSettings == null ? textStyle.fontFeatureSettings : fontFeatureSettings;
        final long mergedLetterSpacing = (letterSpacing & 0xFF00000000L) == 0L ? textStyle.letterSpacing : letterSpacing;
        final TextDecoration mergedTextDecoration = textDecoration == null ? textStyle.textDecoration : textDecoration;
        final TextGeometricTransform mergedTransform = textGeometricTransform == null ? textStyle.textGeometricTransform : textGeometricTransform;
        final LocaleList mergedLocaleList = localeList == null ? textStyle.localeList : localeList;
        final long mergedBackground = background == 16L ? textStyle.background : background;
        final Shadow mergedShadow = shadow == null ? textStyle.shadow : shadow;
        final TextIndent mergedTextIndent = textIndent == null ? textStyle.textIndent : textIndent;
        final PlatformStyle currentPlatformStyle = textStyle.platformStyle;
        // platformStyle is resolved the other way round: the style's own value wins, and the
        // argument is used only when the style has none.
        final PlatformStyle mergedPlatformStyle = currentPlatformStyle == null ? platformStyle : currentPlatformStyle;
        final DrawStyle mergedDrawStyle = drawStyle == null ? textStyle.drawStyle : drawStyle;
        return new TextStyle(brush, mergedFontSize, mergedFontWeight, mergedFontStyle, mergedFontSynthesis, mergedFontFamily, mergedFontFeatureSettings, mergedLetterSpacing, mergedTextDecoration, mergedTransform, mergedLocaleList, mergedBackground, mergedShadow, mergedTextIndent, mergedPlatformStyle, mergedDrawStyle);
    }

    /**
     * Returns o for fractions below 0.5 and o2 from 0.5 up, e.g. 0.5 gives o2.
     */
    public static final Object lerpDiscrete(final float n, final Object o, final Object o2) {
        if (n < 0.5) {
            return o;
        }
        return o2;
    }

    public static final long lerpUnspecifiedAware(final long n, final long n2, final float n3) {
        final TextUnit[] units = LongSplitter.units;
        final long n4 = n & 0xFF00000000L;
        // Values are interpolated numerically only when both carry unit type bits.
        if (n4 != 0L) {
            final long n5 = 0xFF00000000L & n2;
            if (n5 != 0L) {
                if (n4 == 0L || n5 == 0L) {
                    Logger2.log("Cannot perform operation for Unspecified type.");
                }
                // A unit mismatch is only logged, and interpolation still proceeds.
                if (!TextUnit.isSameUnit(LongSplitter.unitOf(n), LongSplitter.unitOf(n2))) {
                    Logger2.log("Cannot perform operation for " + TextUnit.unitToString(LongSplitter.unitOf(n)) + " and " + TextUnit.unitToString(LongSplitter.unitOf(n2)));
                }
                // The result packs n's type bits with the number DramaCard.lerp returns for the
                // two values.
                return Coroutines.packUnit(n4, DramaCard.lerp(LongSplitter.valueOf(n), LongSplitter.valueOf(n2), n3));
            }
        }
        // If either value is unspecified, the result jumps at 0.5, e.g. fraction 0.3 returns n
        // unchanged.
        return ((LongSplitter)TextStyleMerger.lerpDiscrete(n3, new LongSplitter(n), new LongSplitter(n2))).value;
    }
}
