/*
 * Measures children for several fixed layout behaviours chosen by kind. Kinds 0, 1 and 6 measure
 * each child with the incoming constraints and size to the largest child. Kinds 2 and 4 take the
 * maximum constraints, kinds 3 and 5 take the minimum, and kind 7 takes the maximum on bounded
 * axes and zero on unbounded ones. Any other kind wraps children into rows, 8 dp apart within a
 * row and 12 dp between rows; flushLine shares the row state with the measure loop through IntRef
 * holders. Each result pairs the chosen size with a placement object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LayoutPolicy implements MeasurePolicy {
   public static final LayoutPolicy Overlay = new LayoutPolicy(0);
   public static final LayoutPolicy Fallback = new LayoutPolicy(1);
   public static final LayoutPolicy Intrinsic = new LayoutPolicy(2);
   public static final LayoutPolicy Spacer = new LayoutPolicy(3);
   public static final LayoutPolicy Placeholder = new LayoutPolicy(4);
   /**
    * A single shared placement, reused by every kind 4 layout.
    */
   public static final IntBlock MaxSizePlacement = new IntBlock(27);
   public static final LayoutPolicy Empty = new LayoutPolicy(5);
   public static final LayoutPolicy Conditional = new LayoutPolicy(6);
   public static final LayoutPolicy Flexible = new LayoutPolicy(7);
   /**
    * Selects the branch in measure. The named constants use 0 through 7, and any other value
    * reaches the wrapping branch.
    */
   public final int kind;

   @Override
   public final MapSupplier measure(MeasureResultScope $this$measure, List measurables, long constraints) {
      int kind = this.kind;
      switch (kind) {
         case 0: {
            ArrayList children = new ArrayList<>(measurables.size());
            int size = measurables.size();
            int maxWidth = 0;
            int maxHeight = 0;
            for (int index = 0; index < size; index++) {
               Placeable placeable = ((Measurable) measurables.get(index)).measure(constraints);
               maxWidth = Math.max(maxWidth, placeable.width);
               maxHeight = Math.max(maxHeight, placeable.height);
               children.add(placeable);
            }
            // With no children the loop leaves 0 by 0, so the minimum constraints are used
            // instead; for example a minimum of 20 by 10 gives a 20 by 10 box.
            if (measurables.isEmpty()) {
               maxWidth = ConstraintsKt.minWidth(constraints);
               maxHeight = ConstraintsKt.minHeight(constraints);
            }
            return MeasureResultScope.layout($this$measure, maxWidth, maxHeight, new ListDrawer(0, children));
         }
         case 1: {
            int size = measurables.size();
            MapSupplier result;
            // Zero children give 0 by 0 with a no-op placement, and one child gives exactly its
            // measured size. More children give the largest width and the largest height, taken
            // independently; for example 30x80 and 50x20 give 50x80.
            if (size != 0) {
               if (size != 1) {
                  ArrayList placeables = new ArrayList<>(measurables.size());
                  int count = measurables.size();
                  int maxWidth = 0;
                  int maxHeight = 0;
                  for (int index = 0; index < count; index++) {
                     Placeable placeable = ((Measurable) measurables.get(index)).measure(constraints);
                     maxWidth = Math.max(maxWidth, placeable.width);
                     maxHeight = Math.max(maxHeight, placeable.height);
                     placeables.add(placeable);
                  }
                  result = MeasureResultScope.layout($this$measure, maxWidth, maxHeight, new ColumnBlock(0, placeables));
               } else {
                  Placeable p = ((Measurable) measurables.get(0)).measure(constraints);
                  result = MeasureResultScope.layout($this$measure, p.width, p.height, new SwitchedFunction(p, 0));
               }
            } else {
               result = MeasureResultScope.layout($this$measure, 0, 0, NoOpPlacement.INSTANCE);
            }
            return result;
         }
         case 2: {
            ArrayList placeables = new ArrayList<>(measurables.size());
            int size = measurables.size();
            for (int index = 0; index < size; index++) {
               placeables.add(((Measurable) measurables.get(index)).measure(constraints));
            }
            // Every child is measured, but the reported size comes only from the maximum
            // constraints.
            return MeasureResultScope.layout($this$measure, ConstraintsKt.maxWidth(constraints), ConstraintsKt.maxHeight(constraints), new ListDrawer(1, placeables));
         }
         case 3:
            // No child is measured here; only the minimum size is reported.
            return MeasureResultScope.layout($this$measure, ConstraintsKt.minWidth(constraints), ConstraintsKt.minHeight(constraints), new IntBlock(6));
         case 4:
            return MeasureResultScope.layout($this$measure, ConstraintsKt.maxWidth(constraints), ConstraintsKt.maxHeight(constraints), MaxSizePlacement);
         case 5:
            return MeasureResultScope.layout($this$measure, ConstraintsKt.minWidth(constraints), ConstraintsKt.minHeight(constraints), new BoxBlock(29));
         case 6: {
            int maxWidth = 0;
            ArrayList placeables = new ArrayList<>(measurables.size());
            int size = measurables.size();
            int maxHeight = 0;
            for (int index = 0; index < size; index++) {
               Placeable placeable = ((Measurable) measurables.get(index)).measure(constraints);
               maxWidth = Math.max(maxWidth, placeable.width);
               maxHeight = Math.max(maxHeight, placeable.height);
               placeables.add(placeable);
            }
            // Unlike kind 0, an empty list gives 0 by 0 here rather than the minimum constraints.
            return MeasureResultScope.layout($this$measure, maxWidth, maxHeight, new ListDrawer(4, placeables));
         }
         case 7:
            // An unbounded axis reports 0 instead of its maximum.
            return MeasureResultScope.layout($this$measure, ConstraintsKt.hasBoundedWidth(constraints) ? ConstraintsKt.maxWidth(constraints) : 0, ConstraintsKt.hasBoundedHeight(constraints) ? ConstraintsKt.maxHeight(constraints) : 0, new ConstraintBlock(26));
         default: {
            // result collects the finished rows. heights and positions hold each row's height and
            // top offset in the same order. rowWidth and rowHeight track the open row, and
            // flushLine resets them.
            ArrayList result = new ArrayList<>();
            ArrayList heights = new ArrayList<>();
            ArrayList positions = new ArrayList<>();
            IntRef maxLineWidth = new IntRef();
            IntRef totalHeight = new IntRef();
            ArrayList currentLine = new ArrayList<>();
            IntRef rowWidth = new IntRef();
            IntRef rowHeight = new IntRef();
            int size = measurables.size();
            for (int index = 0; index < size; index++) {
               Placeable placeable = ((Measurable) measurables.get(index)).measure(constraints);
               // A child wraps only when the row already holds something and the 8 dp gap, plus
               // the row width, plus the child's width exceeds maxWidth, so a first child wider
               // than maxWidth still gets a row. At one pixel per dp with maxWidth 100 and widths
               // 50, 40, 30: 8+50+40=98 fits, then 8+98+30=136 wraps, giving rows 98 and 30 wide.
               if (!currentLine.isEmpty()) {
                  if ($this$measure.dpToRoundedPx(8.0f) + rowWidth.element + placeable.width > ConstraintsKt.maxWidth(constraints)) {
                     LayoutPolicy.flushLine(result, totalHeight, $this$measure, currentLine, heights, rowHeight, positions, maxLineWidth, rowWidth);
                  }
               }
               // Checked again after a possible flush, so the gap goes only between items in the
               // same row and never before a row's first item.
               if (!currentLine.isEmpty()) {
                  rowWidth.element = $this$measure.dpToRoundedPx(8.0f) + rowWidth.element;
               }
               currentLine.add(placeable);
               rowWidth.element += placeable.width;
               rowHeight.element = Math.max(rowHeight.element, placeable.height);
            }
            // The loop never closes the last row itself, so it is closed here.
            if (!currentLine.isEmpty()) {
               LayoutPolicy.flushLine(result, totalHeight, $this$measure, currentLine, heights, rowHeight, positions, maxLineWidth, rowWidth);
            }
            // Width is the widest row and height is the stacked rows plus gaps, each raised to the
            // minimum constraints. The same container width goes to the placement.
            int container = Math.max(maxLineWidth.element, ConstraintsKt.minWidth(constraints));
            return MeasureResultScope.layout($this$measure, container, Math.max(totalHeight.element, ConstraintsKt.minHeight(constraints)), new WrapBlock(result, $this$measure, container, positions));
         }
      }
   }

   public LayoutPolicy(int kind) {
      super();
      this.kind = kind;
   }
   
   /**
    * Closes the current row; the 12 dp gap comes before every row except the first. Rows are
    * appended, so rows, heights and positions all follow row
    * order. E.g. rows 40 and 30 px high at one pixel per dp give positions 0 and 52 and a total of
    * 82.
    */
   public static final void flushLine(
              ArrayList rows,
              IntRef totalHeight,
              MeasureResultScope $this,
              ArrayList currentRow,
              ArrayList heights,
              IntRef rowCross,
              ArrayList positions,
              IntRef maxWidth,
              IntRef rowMain) {
           if (!rows.isEmpty()) {totalHeight.element += $this.dpToRoundedPx(12f);}
           rows.add(CollectionUtils.copyToList(currentRow));
           heights.add(Integer.valueOf(rowCross.element));
           positions.add(Integer.valueOf(totalHeight.element));
           totalHeight.element += rowCross.element;
           // Resetting the row counters lets the next child start a fresh row at zero width and
           // height.
           maxWidth.element = Math.max(maxWidth.element, rowMain.element);
           currentRow.clear();
           rowMain.element = 0;
           rowCross.element = 0;
       }
}
