/*
 * Lookahead-pass measurable for a layout node. It measures and answers intrinsic queries by
 * delegating to the node's measure policy with the node's child measurables. It also feeds
 * placement and alignment-line results back into the node's lookahead pass state. measure resets
 * the children's parent-usage flags before running the policy, then stores the result on this
 * object and returns it. calculateAlignmentLine lays out the children for alignment, then reads
 * the line from the last calculation and caches it.
 */
package unnamed;

public final class LookaheadPlaceable extends LookaheadMeasurer {

    @Override
    public final void placeChildren() {
        // Placement is only reported to the lookahead pass state; getClass() throws if that state
        // is null.
        LookaheadPassState layoutState = this.coordinator.layoutNode.layoutDelegate.lookaheadPassDelegate;
        layoutState.getClass();
        layoutState.onNodePlaced();
    }

    @Override
    public final int maxIntrinsicHeight(int size) {
        // Each intrinsic query uses the measure policy currently held by the node's intrinsics
        // policy and measures against the node's outer coordinator; the four methods differ only
        // in which policy call they make.
        IntrinsicsPolicy layoutModifierNodeCoordinator = this.coordinator.layoutNode.intrinsicsPolicy();
        NodeMeasurePolicy measurePolicy = layoutModifierNodeCoordinator.measurePolicyFromState();
        Dimensions node = (Dimensions) layoutModifierNodeCoordinator.layoutNode;
        return measurePolicy.maxIntrinsicHeight((NodeCoordinator) node.nodes.outerCoordinator, node.childMeasurables(), size);
    }

    @Override
    public final int maxIntrinsicWidth(int size) {
        IntrinsicsPolicy layoutModifierNodeCoordinator = this.coordinator.layoutNode.intrinsicsPolicy();
        NodeMeasurePolicy measurePolicy = layoutModifierNodeCoordinator.measurePolicyFromState();
        Dimensions node = (Dimensions) layoutModifierNodeCoordinator.layoutNode;
        return measurePolicy.maxIntrinsicWidth((NodeCoordinator) node.nodes.outerCoordinator, node.childMeasurables(), size);
    }

    @Override
    public final int minIntrinsicHeight(int size) {
        IntrinsicsPolicy layoutModifierNodeCoordinator = this.coordinator.layoutNode.intrinsicsPolicy();
        NodeMeasurePolicy measurePolicy = layoutModifierNodeCoordinator.measurePolicyFromState();
        Dimensions node = (Dimensions) layoutModifierNodeCoordinator.layoutNode;
        return measurePolicy.minIntrinsicHeight((NodeCoordinator) node.nodes.outerCoordinator, node.childMeasurables(), size);
    }

    @Override
    public final int minIntrinsicWidth(int size) {
        IntrinsicsPolicy layoutModifierNodeCoordinator = this.coordinator.layoutNode.intrinsicsPolicy();
        NodeMeasurePolicy measurePolicy = layoutModifierNodeCoordinator.measurePolicyFromState();
        Dimensions node = (Dimensions) layoutModifierNodeCoordinator.layoutNode;
        return measurePolicy.minIntrinsicWidth((NodeCoordinator) node.nodes.outerCoordinator, node.childMeasurables(), size);
    }

    @Override
    public final PlaceableResult measure(long constraints) {
        // Constraints are recorded before the policy runs; the policy's result is then attached to
        // this placeable, which is returned as the PlaceableResult.
        setConstraints(constraints);
        NodeCoordinator owner = this.coordinator;
        NodeVector children = owner.layoutNode.children();
        Object[] content = children.content;
        int size = children.size;
        // Every child starts the pass marked NotUsed, so a flag left from an earlier pass is not
        // taken as use in this one.
        for (int i = 0; i < size; ++i) {
            LookaheadPassState layoutState = ((Dimensions) content[i]).layoutDelegate.lookaheadPassDelegate;
            layoutState.getClass();
            layoutState.measuredByParent = ParentUsage.NotUsed;
        }

        Dimensions node = owner.layoutNode;
        this.setMeasureResult(node.measurePolicy.measure(this, node.childMeasurables(), constraints));
        return this;
    }

    @Override
    public final int calculateAlignmentLine(AlignmentLineKey alignmentLine) {
        LookaheadPassState layoutState = this.coordinator.layoutNode.layoutDelegate.lookaheadPassDelegate;
        layoutState.getClass();
        AlignmentLinesState measurePassDelegate = layoutState.alignmentLines;
        // Usage is recorded only outside an alignment-lines query. During lookahead measuring the
        // lines count as used by the parent's measurement, and a dirty set also marks a lookahead
        // layout as pending, including for alignment. Otherwise they count as used by modifier
        // measurement.
        if (!layoutState.duringAlignmentLinesQuery) {
            LayoutDelegateState layoutNodeLayoutDelegate = layoutState.layoutDelegate;
            if (layoutNodeLayoutDelegate.layoutState == LayoutPhase.LookaheadMeasuring) {
                measurePassDelegate.usedDuringParentMeasurement = true;
                if (measurePassDelegate.dirty) {
                    layoutNodeLayoutDelegate.lookaheadLayoutPending = true;
                    layoutNodeLayoutDelegate.lookaheadLayoutPendingForAlignment = true;
                }
            } else {
                measurePassDelegate.usedByModifierMeasurement = true;
            }
        }

        // Lay out children with placing-for-alignment on, then restore the previous flag
        AlignmentDelegate lookaheadAlignmentLinesOwner2 = layoutState.innerCoordinator().lookaheadDelegate;
        // The previous placingForAlignment value is captured so it can be restored after
        // layoutChildren; if no lookahead delegate existed beforehand, the restore sets false.
        Boolean wasPlacing = lookaheadAlignmentLinesOwner2 == null ? null : Boolean.valueOf(lookaheadAlignmentLinesOwner2.placingForAlignment);
        lookaheadAlignmentLinesOwner2 = layoutState.innerCoordinator().lookaheadDelegate;
        if (lookaheadAlignmentLinesOwner2 != null) {
            lookaheadAlignmentLinesOwner2.placingForAlignment = true;
        }

        layoutState.layoutChildren();
        AlignmentDelegate lookaheadAlignmentLinesOwner = layoutState.innerCoordinator().lookaheadDelegate;
        if (lookaheadAlignmentLinesOwner != null) {
            lookaheadAlignmentLinesOwner.placingForAlignment = (wasPlacing != null ? wasPlacing.booleanValue() : false);
        }

        // A line missing from the last calculation yields Integer.MIN_VALUE, and that same value
        // is cached for the line.
        Integer position = (Integer) measurePassDelegate.lastCalculation.get(alignmentLine);
        int intValue;
        if (position != null) {
            intValue = position;
        } else {
            intValue = Integer.MIN_VALUE;
        }

        this.cachedAlignmentLines.store(intValue, alignmentLine);
        return intValue;
    }

    public LookaheadPlaceable(NodeCoordinator coordinator) {
        super(coordinator);
    }
}
