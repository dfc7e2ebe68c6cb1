/*
 * Layout modifier node that measures its child inside the gap between outerPadding and
 * innerPadding on each side, then places the child offset by the left and top differences.
 */
package unnamed;

public class InsetsLayoutNode extends ModifierNode implements LayoutAwareNode {
    public IntrinsicMeasurer constraints;

    public InsetsLayoutNode(IntrinsicMeasurer paddingValues) {
        this.constraints = paddingValues;
    }

    @Override
    public IntrinsicsNode createIntrinsics(IntrinsicMeasurer paddingValues) {
        return new IntrinsicsNode(paddingValues, this.constraints);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        ContextRunner.attachTo(this);
    }

    @Override
    public LayoutResult measure(MeasureContext measureScope, MeasurableChild measurable, long contraints) {
        // Left and right are computed with the scope's layout direction; each side's value is the
        // outer padding minus the inner padding.
        int leftRtl = this.outerPadding.calculateLeft(measureScope, measureScope.getLayoutDirection()) - this.innerPadding.calculateLeft(measureScope, measureScope.getLayoutDirection());
        int top = this.outerPadding.calculateTop(measureScope) - this.innerPadding.calculateTop(measureScope);
        int rightRtl = this.outerPadding.calculateRight(measureScope, measureScope.getLayoutDirection()) - this.innerPadding.calculateRight(measureScope, measureScope.getLayoutDirection());
        int bottom = this.outerPadding.calculateBottom(measureScope) - this.innerPadding.calculateBottom(measureScope);
        int horizontal = leftRtl + rightRtl;
        int vertical = top + bottom;
        // Example: outer left and right of 24 with inner left and right of 8 give horizontal 32,
        // so the child is measured with constraints shrunk by 32 in width. A child 100 wide then
        // yields a layout width of 132, clamped back into the original constraints.
        PlacedItem placeable = measurable.measure(ConstraintMath.offset(-horizontal, -vertical, contraints));
        return MeasureContext.layout(measureScope, ConstraintMath.constrainWidth(placeable.width + horizontal, contraints), ConstraintMath.constrainHeight(placeable.height + vertical, contraints), new PlacementBlock(placeable, leftRtl, top, 0));
    }
}
