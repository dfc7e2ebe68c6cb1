/*
 * Layout modifier node that measures its child as a square. The square's size and horizontal
 * offset depend on the RTL and end flags and on the incoming constraints. measure launches size
 * and offset animations whenever their targets change, and the laid-out width follows the width
 * animation's current value.
 */
package unnamed;

public final class SizedMeasureNode extends BaseModifierNode implements MeasureModifier {
    public AnimatableValue widthAnim;
    public AnimatableValue offsetAnim;
    public boolean isRtl;
    public AnimationSpec alignmentState;
    /**
     * Only a measure that finds both of these NaN stores the target size and offset here.
     */
    public float lastSize;
    public float lastOffset;
    public LayoutState layoutState;
    public boolean isEnd;

    @Override
    public final boolean isScrollable() {
        return false;
    }

    @Override
    public final void restartAnimations() {
        ContextRunner.launch(this.coroutineScope(), null, null, new CollectFlowCoroutine(this, null), 3);
    }

    @Override
    public final MapSupplier measure(MeasureScope measureScope, Constraints constraints, long measurable) {
        // True only when both the width check and the height check return nonzero.
        boolean hasSize = constraints.checkWidth(ConstraintsKt.maxWidth(measurable))
                != 0 && constraints.checkHeight(ConstraintsKt.maxHeight(measurable)) != 0;
        float targetSizeDp;
        // isRtl takes precedence; otherwise hasSize or isEnd picks the small size, and the medium
        // size is the fallback.
        if (this.isRtl) {
            targetSizeDp = Dimens.activeThumbSize;
        } else if (hasSize || this.isEnd) {
            targetSizeDp = ThumbDimens.smallThumbSize;
        } else {
            targetSizeDp = ThumbDimens.mediumThumbSize;
        }
        float sizePx = measureScope.toPx(targetSizeDp);
        AnimatableValue widthAnim = this.widthAnim;
        // Before the width animation exists, the target is used directly; the float is truncated
        // to whole pixels, so 27.6 becomes 27.
        int widthPx = (int) (widthAnim != null ? ((Number) widthAnim.current()).floatValue() : sizePx);
        boolean positive = (widthPx >= 0) & (widthPx >= 0);
        if (!positive) {
            // Only logs; measuring continues with the same value.
            Logger2.error("width and height must be >= 0");
        }
        Placeable placeable = constraints.measure(ConstraintsBuilder.fixed(widthPx, widthPx, widthPx, widthPx));
        // Half the room left after subtracting the size from the full size, in dp, which centres
        // the child in that span.
        float dpInset = (ThumbDimens.fullThumbSize - measureScope.toDp(sizePx)) / 2.0f;
        float offsetStart = measureScope.toPx(dpInset);
        float offsetEnd = measureScope.toPx(ThumbDimens.largeThumbSize - ThumbDimens.smallThumbSize - ThumbDimens.halfTrackRange);
        float xOffset;
        if (this.isRtl && this.isEnd) {
            xOffset = offsetEnd - measureScope.toPx(Dimens.edgeInset);
        } else if (this.isRtl && !this.isEnd) {
            xOffset = measureScope.toPx(Dimens.edgeInset);
        } else {
            xOffset = this.isEnd ? offsetEnd : offsetStart;
        }
        AnimatableValue widthAnimValue = this.widthAnim;
        Float currentWidth = widthAnimValue != null ? (Float) widthAnimValue.state.getValue() : null;
        // A new animation starts only when none exists or its current target differs, so repeated
        // measures with the same target do not relaunch it.
        if (currentWidth == null || currentWidth.floatValue() != sizePx) {
            ContextRunner.launch(this.coroutineScope(), null, null, new AnimateSizeCoroutine(this, sizePx, null), 3);
        }
        AnimatableValue offsetAnimValue = this.offsetAnim;
        Float currentOffset = offsetAnimValue != null ? (Float) offsetAnimValue.state.getValue() : null;
        if (currentOffset == null || currentOffset.floatValue() != xOffset) {
            ContextRunner.launch(this.coroutineScope(), null, null, new OffsetRequestCoroutine(this, xOffset, null), 3);
        }
        // the first measurement records the starting size and offset
        if (Float.isNaN(this.lastSize) && Float.isNaN(this.lastOffset)) {
            this.lastSize = sizePx;
            this.lastOffset = xOffset;
        }
        return MeasureScope.layout(measureScope, widthPx, widthPx, new PlaceBlock(placeable, this, xOffset, 4));
    }
}
