/*
 * Measure policy whose behaviour depends on kind. Kind 0 passes the measure scope to a parent
 * layout node and reports an empty 0×0 layout. Any other kind splits the children by whether their
 * parent data is a SelfProvider. Children that are not SelfProvider are measured into rectangles
 * from the second callback and placed at each rectangle's rounded top-left corner. SelfProvider
 * children are measured by ChildMeasurer with the first callback. The resulting layout takes the
 * incoming maximum width and height.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LayoutMeasure implements MeasurePolicy {
    /**
     * Selects the branch in measure. first and second are cast to different types in each branch,
     * so they must match the kind given.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public LayoutMeasure(Object obj, int i2, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final MeasureResult measure(MeasureBuilder measureBuilder, List list, long j2) {
        switch (this.kind) {
            case 0:
                ((ParentLayoutNode) this.first).setParentLayoutDirection((MeasureScope) this.second);
                return MeasureBuilder.layout(measureBuilder, 0, 0, new PlacementBlock(14));
            default: {
                // children without inline-content parent data, measured against the given bounds
                ArrayList arrayList = new ArrayList(list.size());
                int size = list.size();
                for (int i4 = 0; i4 < size; i4++) {
                    Object item = list.get(i4);
                    if (!(((MeasurableItem) item).getParentData() instanceof SelfProvider)) {
                        arrayList.add(item);
                    }
                }
                // Rectangles pair with the filtered children by index. A null rectangle skips its
                // child without measuring it, and a null list places none of them. A non-null
                // rectangle at an index past the filtered children throws
                // IndexOutOfBoundsException.
                List list4 = (List) ((Callback0) this.second).invoke();
                ArrayList arrayList2;
                if (list4 != null) {
                    arrayList2 = new ArrayList(list4.size());
                    int size2 = list4.size();
                    for (int i5 = 0; i5 < size2; i5++) {
                        BoundsRect boundsRect = (BoundsRect) list4.get(i5);
                        ValuePair valuePair;
                        if (boundsRect != null) {
                            float top = boundsRect.top;
                            float left = boundsRect.left;
                            // Width and height are floor(right - left) and floor(bottom - top).
                            // For example, left 10.4 and right 50.9 give a width of 40.
                            Placeable placeableMeasure = ((MeasurableItem) arrayList.get(i5))
                                    .measure(ConstraintsFactory.fixed(0, (int) ((float) Math.floor(boundsRect.right - left)), 0,
                                    (int) ((float) Math.floor(boundsRect.bottom - top)), 5));
                            int iRound = Math.round(left);
                            // Packs the offset into one long, with the rounded left in the high 32
                            // bits and the rounded top in the low 32 bits. The low half is masked
                            // so that a negative top cannot fill the high half with sign bits.
                            // Example: left 10.4 and top 3.6 give (10L << 32) | 4.
                            long packed = Math.round(top) & 4294967295L | ((long) iRound) << 32;
                            valuePair = new ValuePair(placeableMeasure, new PackedOffset(packed));
                        } else {
                            valuePair = null;
                        }
                        if (valuePair != null) {
                            arrayList2.add(valuePair);
                        }
                    }
                } else {
                    arrayList2 = null;
                }
                ArrayList arrayList3 = new ArrayList(list.size());
                int size3 = list.size();
                for (int i7 = 0; i7 < size3; i7++) {
                    Object item2 = list.get(i7);
                    if (((MeasurableItem) item2).getParentData() instanceof SelfProvider) {
                        arrayList3.add(item2);
                    }
                }
                ArrayList measuredChildren = ChildMeasurer.measureAll((Callback0) this.first, arrayList3);
                // The size comes only from the maximum width and height of constraints j2, not
                // from the sizes of the measured children.
                return MeasureBuilder.layout(measureBuilder, ConstraintUtils.maxWidth(j2), ConstraintUtils.maxHeight(j2), new PlaceablesResult(arrayList2, 1, measuredChildren));
            }
        }
    }
}
