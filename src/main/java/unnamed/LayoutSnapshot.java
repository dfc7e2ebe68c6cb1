/*
 * Measurement result for a lane layout that forwards every MeasureOutcome call to a delegate and
 * keeps the offsets, bounds and items the measure produced. shiftBy lets a shift of delta reuse
 * this result. It first checks every item and returns null if any item would cross zero or the
 * start or end bounds. It then moves each unlocked item and its animations in place and returns a
 * copy with shifted end offsets.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class LayoutSnapshot implements MeasureOutcome {
   public final TaskScope arrangement;
   public final long constraints;
   public final int crossEnd;
   public final int crossStart;
   public final SpanLookup spanLookup;
   public final ScreenDensity density;
   public final int[] endOffsets;
   public final boolean fixed;
   public final LaneLayout itemCount;
   public final List item;
   public final int maxSize;
   public final MeasureOutcome delegate;
   public final int mainAxisEnd;
   public final int mainAxisStart;
   public final int measurePolicy;
   public final LayoutAxis orientation;
   public final boolean parent;
   public final boolean reverseLayout;
   public final float spacing;
   public final int[] startOffsets;
   public final float weight;

   public LayoutSnapshot(
      int[] startOffsets,
      int[] endOffsets,
      float weight,
      MeasureOutcome delegate,
      float spacing,
      boolean reverseLayout,
      boolean parent,
      boolean fixed,
      LaneLayout itemCount,
      SpanLookup spanLookup,
      ScreenDensity density,
      int measurePolicy,
      List item,
      long constraints,
      int maxSize,
      int mainAxisStart,
      int crossStart,
      int crossEnd,
      int mainAxisEnd,
      TaskScope arrangement
   ) {
      super();
      this.startOffsets = startOffsets;
      this.endOffsets = endOffsets;
      this.weight = weight;
      this.delegate = delegate;
      this.spacing = spacing;
      this.reverseLayout = reverseLayout;
      this.parent = parent;
      this.fixed = fixed;
      this.itemCount = itemCount;
      this.spanLookup = spanLookup;
      this.density = density;
      this.measurePolicy = measurePolicy;
      this.item = item;
      this.constraints = constraints;
      this.maxSize = maxSize;
      this.mainAxisStart = mainAxisStart;
      this.crossStart = crossStart;
      this.crossEnd = crossEnd;
      this.mainAxisEnd = mainAxisEnd;
      this.arrangement = arrangement;
      // The parent flag chooses the axis: true gives Vertical and false gives Horizontal.
      LayoutAxis axis;
      if (parent) {
         axis = LayoutAxis.Vertical;
      } else {
         axis = LayoutAxis.Horizontal;
      }

      this.orientation = axis;
   }

   @Override
   public final Map getValues() {
      return this.delegate.getValues();
   }

   @Override
   public final void apply() {
      this.delegate.apply();
   }

   @Override
   public final int getWidth() {
      return this.delegate.getWidth();
   }

   @Override
   public final UnaryFunction getTransform() {
      return this.delegate.getTransform();
   }

   @Override
   public final int getHeight() {
      return this.delegate.getHeight();
   }

   @Override
   public final BinaryFunction getCombiner() {
      return this.delegate.getCombiner();
   }

   @Override
   public final UnaryFunction getCallback() {
      return this.delegate.getCallback();
   }

   // Returns a copy shifted by delta without remeasuring, or null when the shift is not possible.
   public final LayoutSnapshot shiftBy(int delta, boolean updateAnimations) {
      // Fixed snapshots are never shifted.
      if (!this.fixed) {
         List items = this.item;
         // Empty items, or an empty offset array, also yield null.
         if (!items.isEmpty() && this.startOffsets.length != 0 && this.endOffsets.length != 0) {
            int crossEnd = this.crossEnd;
            int mainAxisStart = this.mainAxisStart;
            // Items whose size plus cross size reaches this limit are checked against
            // mainAxisStart below.
            int limit = mainAxisStart - crossEnd;
            int count = items.size();

            // All checks run before any item is moved, so a null result leaves every item
            // unchanged.
            for (int index = 0; index < count; ++index) {
               LaneItem entry = (LaneItem)items.get(index);
               // A locked item, or a size that would change sign across zero, rejects the shift:
               // size 3 with delta -5 goes from positive to -2.
               if (entry.locked
                  || (entry.getSize() <= 0) != (entry.getSize() + delta <= 0)) {
                  return null;
               }

               // When an item's size is at most maxSize, the shift must stay short of it. With
               // maxSize 10, size 5 and cross size 20, delta -15 gives 15 <= 15 and null, while
               // delta -14 passes. A positive delta of 5 gives 10 - 5 <= 5 and null.
               if (entry.getSize() <= this.maxSize) {
                  if (delta < 0) {
                     if (entry.getSize() + entry.getCrossSize() - this.maxSize <= -delta) {
                        return null;
                     }
                  } else if (this.maxSize - entry.getSize() <= delta) {
                     return null;
                  }
               }

               // Applies the same test against mainAxisStart for items that reach the limit.
               if (entry.getSize() + entry.getCrossSize() >= limit) {
                  if (delta < 0) {
                     if (entry.getSize() + entry.getCrossSize() - mainAxisStart <= -delta) {
                        return null;
                     }
                  } else if (mainAxisStart - entry.getSize() <= delta) {
                     return null;
                  }
               }
            }

            count = items.size();

            for (int index = 0; index < count; ++index) {
               LaneItem entry = (LaneItem)items.get(index);
               boolean vertical = entry.vertical;
               if (!entry.locked) {
                  // Offsets hold two ints in the high and low 32 bits; the flag picks which half moves.
                  long offset = entry.offset;
                  // Masking with 4294967295L keeps a negative low half from sign-extending over
                  // the high half; vertical with high 4, low 7 and delta 3 gives high 4 and low
                  // 10.
                  entry.offset = (long)(vertical ? (int)(offset >> 32) : (int)(offset >> 32) + delta) << 32
                     | (vertical ? (int)(offset & 4294967295L) + delta : (int)(offset & 4294967295L)) & 4294967295L;
                  if (updateAnimations) {
                     int childCount = entry.children.size();

                     for (int child = 0; child < childCount; ++child) {
                        // Each child index is looked up together with the item key, and only
                        // animations that exist are moved, by the same half as the item.
                        AnimatedItem animation = entry.animations.find(child, entry.key);
                        if (animation != null) {
                           long position = animation.offset;
                           int high;
                           if (vertical) {
                              high = (int)(position >> 32);
                           } else {
                              high = (int)(position >> 32) + delta;
                           }

                           animation.offset = (vertical ? (int)(position & 4294967295L) + delta : (int)(position & 4294967295L))
                              & 4294967295L | (long)high << 32;
                        }
                     }
                  }
               }
            }

            // Each end offset drops by delta: [100, 120] with delta 20 gives [80, 100]. Start
            // offsets are reused unchanged.
            int length = this.endOffsets.length;
            int[] shifted = new int[length];

            for (int index = 0; index < length; ++index) {
               shifted[index] = this.endOffsets[index] - delta;
            }

            boolean reverse;
            // The copy is marked reversed when this snapshot was, or when delta is positive.
            if (this.reverseLayout || delta > 0) {
               reverse = true;
            } else {
               reverse = false;
            }

            // The copy receives delta as its weight and shares the item list, whose entries were
            // moved in place above, so this snapshot sees the new offsets too.
            return new LayoutSnapshot(
               this.startOffsets,
               shifted,
               (float)delta,
               this.delegate,
               this.spacing,
               reverse,
               this.parent,
               this.fixed,
               this.itemCount,
               this.spanLookup,
               this.density,
               this.measurePolicy,
               this.item,
               this.constraints,
               this.maxSize,
               this.mainAxisStart,
               this.crossStart,
               this.crossEnd,
               this.mainAxisEnd,
               this.arrangement
            );
         }
      }

      return null;
   }
}
