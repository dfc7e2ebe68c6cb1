package unnamed;

/**
 * A Painter draws content within given bounds.
 */
public abstract class Painter {

    /**
     * @return the intrinsic size of this painter as a packed value.
     */
    public abstract long getIntrinsicSize();

    /**
     * Draws the contents of this painter into the given scope.
     *
     * @param scope The scope to draw into.
     */
    public abstract void onDraw(PainterScope scope);

    /**
     * Applies the given alpha.
     *
     * @param alpha The alpha for this painter.
     */
    public abstract void applyAlpha(float alpha);

    /**
     * Applies the given color filter.
     */
    public abstract void applyColorFilter(ColorFilterValue colorFilter);

    public PaintHolder shader;

    public ColorFilterValue colorFilter;

    // Default alpha of 1.0
    public float alpha = 1.0f;

    // Assume LTR by default
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;

    public Painter() {
        new PainterDrawCallback(this);
    }

    /**
     * Draws this painter with the specified properties.
     *
     * @param scope the scope the content is drawn into.
     * @param drawSize the packed size to draw at.
     * @param alpha alpha parameter used to draw the content.
     * @param colorFilter colorFilter parameter to apply to the painter contents.
     */
    public final void draw(
            PainterScope scope, long drawSize, float alpha, ColorFilterValue colorFilter) {
        // Alpha and color filter are reapplied only when they change, so repeated draws with equal
        // values do not call applyAlpha or applyColorFilter.
        if (this.alpha != alpha) {
            applyAlpha(alpha);
            this.alpha = alpha;
        }
        if (!EqualityUtils.areEqual(this.colorFilter, colorFilter)) {
            applyColorFilter(colorFilter);
            this.colorFilter = colorFilter;
        }

        // The direction is only recorded here.
        LayoutDirection layoutDirection = scope.getLayoutDirection();
        if (this.layoutDirection != layoutDirection) {
            this.layoutDirection = layoutDirection;
        }

        // Size minus draw size, decoded from the high 32 bits (width) and low 32 bits (height) as
        // float bits. A scope of 100x80 and a draw size of 60x50 give dx 40 and dy 30.
        float dx =
                Float.intBitsToFloat((int) (scope.getSize() >> 32))
                        - Float.intBitsToFloat((int) (drawSize >> 32));
        float dy =
                Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL))
                        - Float.intBitsToFloat((int) (drawSize & 0xffffffffL));

        ((QueryContext) scope.getDrawContext().transform).setBoundsPadding(0.0f, 0.0f, dx, dy);

        try {
            // onDraw is skipped for alpha <= 0 or a non-positive width or height, but the padding
            // is still applied and undone in finally, even when onDraw throws.
            if (alpha > 0.0f
                    && Float.intBitsToFloat((int) (drawSize >> 32)) > 0.0f
                    && Float.intBitsToFloat((int) (drawSize & 0xffffffffL)) > 0.0f) {
                onDraw(scope);
            }
        } finally {
            ((QueryContext) scope.getDrawContext().transform).setBoundsPadding(-0.0f, -0.0f, -dx, -dy);
        }
    }
}
