/*
 * Computes width constraints for text sized to a line count n, using values that are measured once
 * and then cached. The first measure call lays out two sample paragraphs with the resolved style,
 * passing 1 and 2 respectively. It caches the first width and the difference between the two
 * widths. Later calls reuse these cached values to scale the minimum width linearly with n.
 */
package unnamed;

public final class TextLayoutCache {
    public static TextLayoutCache instance;
    public final MeasureScope density;
    public final TextStyle layoutDirection;
    public final DensityScope fontFamilyResolver;
    public final mergeTextStyle textDefaults;
    public final TextStyle resolvedStyle;
    public float widthDelta;
    public float widthStart;

    public TextLayoutCache(MeasureScope measureScope, TextStyle textStyle, DensityScope densityScope, mergeTextStyle mergeTextStyle2) {
        this.density = measureScope;
        this.layoutDirection = textStyle;
        this.fontFamilyResolver = densityScope;
        this.textDefaults = mergeTextStyle2;
        this.resolvedStyle = Format.resolveTextStyle(textStyle, measureScope);
        // NaN marks both values as not yet computed. measure fills them in on first use.
        this.widthDelta = Float.NaN;
        this.widthStart = Float.NaN;
    }

    public final long measure(int n, long l2) {
        float f = this.widthStart;
        float f2 = this.widthDelta;
        boolean bl = Float.isNaN(f);
        // If either value is NaN, both are recomputed.
        if (bl || Float.isNaN(f2)) {
            TextStyle textStyle = this.resolvedStyle;
            EmptyList emptyList = EmptyList.INSTANCE;
            mergeTextStyle textDefaults = this.textDefaults;
            DensityScope densityScope = this.fontFamilyResolver;
            ParagraphIntrinsics paragraphIntrinsics = new ParagraphIntrinsics(Separators.singleBlock, textStyle, emptyList, emptyList, textDefaults, densityScope, false);
            long l3 = ConstraintsFactory.createDefault(0, 0, 0, 0, 15);
            ParagraphLayout paragraphLayout = new ParagraphLayout(paragraphIntrinsics, 1, 1, l3);
            ParagraphIntrinsics paragraphIntrinsics2 = new ParagraphIntrinsics(Separators.dividerBlock, textStyle, emptyList, emptyList, textDefaults, densityScope, true);
            l3 = ConstraintsFactory.createDefault(0, 0, 0, 0, 15);
            float f3 = new ParagraphLayout(paragraphIntrinsics2, 2, 1, l3).width;
            f = paragraphLayout.width;
            f2 = f3 - f;
            this.widthStart = f;
            this.widthDelta = f2;
        }
        int n2 = 0;
        if (n == 1) {
            // For n = 1, the minimum width from the incoming constraints is kept.
            n = ConstraintsAccessor.minWidth(l2);
        } else {
            // Otherwise, the minimum is widthStart + (n - 1) * widthDelta, rounded and clamped to
            // [0, maxWidth]. For example, start 100, delta 40 and n 3 give 180.
            n = Math.round((float)(n - 1) * f2 + f);
            n = n >= 0 ? n : 0;
            n2 = ConstraintsAccessor.maxWidth(l2);
            n = n > n2 ? n2 : n;
        }
        n2 = ConstraintsAccessor.maxWidth(l2);
        // Heights and the maximum width are taken unchanged from l2, and n becomes the new minimum
        // width.
        return ConstraintsFactory.create(ConstraintsAccessor.minHeight(l2), ConstraintsAccessor.maxHeight(l2), n, n2);
    }
}
