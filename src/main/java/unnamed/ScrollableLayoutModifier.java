/*
 * Measures a single child for a scroller along one axis, chosen by vertical. The child may grow
 * without bound on that axis, and the reported size is the child's size capped at the incoming
 * maximum. measure publishes the resulting range to the shared ScrollState, setting maxValue,
 * clamping value and setting offsetStart, offsetEnd and isScrolling, before it returns a placement
 * that receives the range. applySemantics exposes the range under the matching axis key. The
 * intrinsic queries replace the dimension along the scroll axis with Integer.MAX_VALUE.
 */
package unnamed;

public final class ScrollableLayoutModifier extends ModifierNode implements LayoutModifierNode, SemanticsModifierNode {

   public boolean vertical;
   public ScrollState scrollState;

   @Override
   public final MapSupplier measure(MeasureResultScope $this$measure, Measurable measurable, long constraints) {
      // Validation runs before measuring, for the axis given by vertical.
      MapUtils.validate(constraints, vertical ? Orientation.Vertical : Orientation.Horizontal);
      int maxSecondary = vertical ? Integer.MAX_VALUE : ConstraintsKt.maxHeight(constraints);
      /*
		  Measure with loosened just the main axis, so that small elements are not stretched
		  to big sizes
		*/
      Placeable placeable =
              measurable.measure(
                      ConstraintsKt.copyWithBounds$default(
                              0,
                              vertical ? ConstraintsKt.maxWidth(constraints) : Integer.MAX_VALUE,
                              0,
                              maxSecondary,
                              constraints,
                              5));

      // Constraints for the container
      int width = placeable.width;
      int maxWidth = ConstraintsKt.maxWidth(constraints);
      if (width > maxWidth) {
         width = maxWidth;
      }
      int height = placeable.height;
      int maxHeight = ConstraintsKt.maxHeight(constraints);
      if (height > maxHeight) {
         height = maxHeight;
      }
      // The range is the content length minus the visible length on the scroll axis. For example,
      // a vertical child 1000 px tall under a 400 px maximum gives height 400 and scrollMax 600.
      // The width difference is computed too and is used instead when not vertical.
      int scrollMax = placeable.height - height;
      int horizontalScrollMax = placeable.width - width;
      if (!vertical) {
         scrollMax = horizontalScrollMax;
      }
      ScrollState state = this.scrollState;
      MutableIntState maxValue = state.maxValue;
      MutableIntState value = state.value;
      // The new maximum is stored before the clamp below, so the clamp compares against it.
      maxValue.setIntValue(scrollMax);
      // This value can change whenever the max scroll value changes, when that happens it is
      // possible that the current scroll value is bigger than the new max, so it is clamped
      // without recording the state reads.
      Snapshot snapshot = SnapshotUtils.currentSnapshot();
      Function1 readObserver;
      if (snapshot != null) {
         readObserver = snapshot.getReadObserver();
      } else {
         readObserver = null;
      }
      Snapshot previous = SnapshotUtils.makeCurrentNonObservable(snapshot);
      try {
         if (value.getIntValue() > scrollMax) {
            value.setIntValue(scrollMax);
         }
      } finally {
         SnapshotUtils.restoreNonObservable(snapshot, previous, readObserver);
      }
      // offsetStart receives the visible length and offsetEnd the full content length on the
      // scroll axis.
      this.scrollState.offsetStart.setIntValue(vertical ? height : width);
      this.scrollState.offsetEnd.setIntValue(vertical ? placeable.height : placeable.width);
      this.scrollState.isScrolling.setValue(Boolean.FALSE);
      return MeasureResultScope.layout(
              $this$measure,
              width,
              height,
              new ScrollPlacement(
                      this,
                      scrollMax,
                      placeable,
                      2));
   }

   @Override
   public final void applySemantics(SemanticsPropertyReceiver $this$applySemantics) {
      SemanticsUtils.ensureSemantics($this$applySemantics);
      // Both bounds read from this node through suppliers, not from values captured now.
      ScrollAxisRange range = new ScrollAxisRange(new MeasuredSizeSupplier(this, 0), new MeasuredSizeSupplier(this, 1));

      if (vertical) {
         SemanticsPropertyKey verticalKey = SemanticsProperties.VerticalScrollAxis;
         $this$applySemantics.set(verticalKey, range);
      } else {
         SemanticsPropertyKey horizontalKey = SemanticsProperties.HorizontalScrollAxis;
         $this$applySemantics.set(horizontalKey, range);
      }
   }

   @Override
   public final int maxIntrinsicWidth(LayoutNodeB $this$maxIntrinsicWidth, Measurable measurable, int height) {
      // A vertical scroller leaves the height unbounded because its content may extend past the
      // viewport; a horizontal one passes the given height through.
      return measurable.maxWidthOf(vertical ? Integer.MAX_VALUE : height);
   }

   @Override
   public final int minIntrinsicWidth(LayoutNodeB $this$minIntrinsicWidth, Measurable measurable, int height) {
      return measurable.minWidthOf(vertical ? Integer.MAX_VALUE : height);
   }

   @Override
   public final int minIntrinsicHeight(LayoutNodeB $this$minIntrinsicHeight, Measurable measurable, int width) {
      // A vertical scroller passes the given width through; a horizontal one leaves the width
      // unbounded.
      return measurable.minHeightOf(vertical ? width : Integer.MAX_VALUE);
   }

   @Override
   public final int maxIntrinsicHeight(LayoutNodeB $this$maxIntrinsicHeight, Measurable measurable, int width) {
      return measurable.maxHeightOf(vertical ? width : Integer.MAX_VALUE);
   }
}
