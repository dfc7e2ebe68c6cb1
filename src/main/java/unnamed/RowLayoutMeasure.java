/*
 * Placement step of a row layout: already measured children are positioned within the stored width
 * and height. Side children are centered vertically in the space above leading. Center and prefix
 * follow start and top, while bottom and end are right-aligned. Element moves between an expanded
 * and a collapsed spot, interpolated by verticalAlignment, and layout direction decides which
 * padding and inset lie on the left.
 */
package unnamed;

public final class RowLayoutMeasure implements Function1 {
    public final Placeable bottom;
    public final Placeable center;
    public final DensityScope density;
    public final Placeable end;
    public final EventHolder elementRef;
    public final int height;
    public final Placeable leading;
    public final RowMeasurePolicy measurePolicy;
    public final Placeable prefix;
    public final Placeable start;
    public final Placeable suffix;
    public final Placeable top;
    public final float verticalAlignment;
    public final int width;

    public RowLayoutMeasure(RowMeasurePolicy measurePolicy, int width, int height, Placeable start, Placeable end, Placeable top, Placeable bottom, Placeable center, EventHolder elementRef, Placeable prefix, Placeable suffix, Placeable leading, DensityScope density, float verticalAlignment) {
        this.measurePolicy = measurePolicy;
        this.width = width;
        this.height = height;
        this.start = start;
        this.end = end;
        this.top = top;
        this.bottom = bottom;
        this.center = center;
        this.elementRef = elementRef;
        this.prefix = prefix;
        this.suffix = suffix;
        this.leading = leading;
        this.density = density;
        this.verticalAlignment = verticalAlignment;
    }

    @Override
    public final Object invoke(Object obj) {
        PlacementScope scope = (PlacementScope) obj;
        Placeable element = (Placeable) this.elementRef.element;
        DensityScope density = this.density;
        float scale = density.density();
        LayoutDirection layoutDirection = density.getLayoutDirection();
        RowMeasurePolicy policy = this.measurePolicy;
        float spacingPx = density.toPx(policy.spacing);
        AlignmentRule alignment = policy.alignment;
        PaddingValues padding = policy.paddingValues;
        // suffix goes first, pinned at the origin.
        PlacementScope.place(scope, this.suffix, 0, 0);
        Placeable leading = this.leading;
        int leadingHeight = leading != null ? leading.height : 0;
        // leading is stacked at the bottom, so its height is taken from width to give the vertical
        // space for the rest: width 80 with a leading of height 20 leaves 60, and leading is
        // placed at y 60.
        int available = this.width - leadingHeight;
        int topPadding = FloatMath.roundToInt(padding.top() * scale);
        Placeable start = this.start;
        if (start != null) {
            // Centers in that space: 60 available and a start height of 24 give y 18.
            PlacementScope.placeRelative(scope, start, 0, Math.round((available - start.height) / 2.0F * 1.0F));
        }
        // The horizontal extent for the x positions below comes from the height field.
        int rowWidth = this.height;
        Placeable end = this.end;
        if (element != null) {
            // Starting y is centered when the policy is reversed and is the top padding otherwise;
            // the end y lifts element by half its height, and verticalAlignment interpolates
            // between them.
            int startY = policy.reversed ? Math.round((available - element.height) / 2.0F * 1.0F) : topPadding;
            int endY = -(element.height / 2);
            float fraction = this.verticalAlignment;
            int y = MathUtils.interpolate(fraction, startY, endY);
            float paddingStart = Checks.calculateStart(padding, layoutDirection) * scale;
            float paddingEnd = Checks.calculateEnd(padding, layoutDirection) * scale;
            float startInset;
            if (start == null) {
                startInset = paddingStart;
            } else {
                float startWidth = start.width;
                float extra = paddingStart - spacingPx;
                // A side child's inset is its width plus any padding beyond spacing: width 48,
                // padding 16 and spacing 4 give 60, while padding 2 gives just 48.
                startInset = startWidth + (extra < 0.0F ? 0.0F : extra);
            }
            float endInset;
            if (end == null) {
                endInset = paddingEnd;
            } else {
                float endWidth = end.width;
                float extra = paddingEnd - spacingPx;
                endInset = endWidth + (extra < 0.0F ? 0.0F : extra);
            }
            LayoutDirection ltr = LayoutDirection.Ltr;
            float leftPadding = layoutDirection == ltr ? paddingStart : paddingEnd;
            float leftInset = layoutDirection == ltr ? startInset : endInset;
            int elementWidth = element.width;
            float freeSpace = (rowWidth - FloatMath.roundToInt(startInset + endInset) - elementWidth) / 2.0F;
            // The factor is 0 in Ltr and 2 otherwise: with extent 360, start inset 60, end inset
            // 40 and width 100, free space is 80, so x is 60 in Ltr and 200 in Rtl, ending 60
            // short of the right edge.
            float expandedX = Math.round((1.0F + (layoutDirection == LayoutDirection.Ltr ? -1.0F : -1.0F * -1.0F)) * freeSpace) + leftInset;
            Assertions.checkNotNull(alignment);
            int elementWidth2 = element.width;
            // The collapsed spot repeats this with padding only, ignoring start and end widths,
            // and x is interpolated between both spots by the same fraction.
            float collapsedFreeSpace = (rowWidth - FloatMath.roundToInt(paddingStart + paddingEnd) - elementWidth2) / 2.0F;
            scope.placeWithLayer(element,
                    FloatMath.roundToInt(MathUtils.lerp(expandedX, Math.round((1.0F + (layoutDirection != LayoutDirection.Ltr ? -1.0F * -1.0F : -1.0F)) * collapsedFreeSpace) + leftPadding,
                    fraction)), y, 0.0F);
        }
        Placeable top = this.top;
        if (top != null) {
            PlacementScope.placeRelative(scope, top, start != null ? start.width : 0, RowMeasurePolicy.measureChild(0, policy, available, topPadding, element, top));
        }
        // center and prefix share the x just past start and top; center is placed without a null
        // check, so it must be present.
        int x = (start != null ? start.width : 0) + (top != null ? top.width : 0);
        Placeable center = this.center;
        PlacementScope.placeRelative(scope, center, x, RowMeasurePolicy.measureChild(0, policy, available, topPadding, element, center));
        Placeable prefix = this.prefix;
        if (prefix != null) {
            PlacementScope.placeRelative(scope, prefix, x, RowMeasurePolicy.measureChild(0, policy, available, topPadding, element, prefix));
        }
        Placeable bottom = this.bottom;
        if (bottom != null) {
            // bottom sits flush against end, or against the right edge when end is absent.
            PlacementScope.placeRelative(scope, bottom, rowWidth - (end != null ? end.width : 0) - bottom.width, RowMeasurePolicy.measureChild(0, policy, available, topPadding, element, bottom));
        }
        if (end != null) {
            PlacementScope.placeRelative(scope, end, rowWidth - end.width, Math.round((available - end.height) / 2.0F * 1.0F));
        }
        if (leading != null) {
            PlacementScope.placeRelative(scope, leading, 0, available);
        }
        return Unit.INSTANCE;
    }
}
