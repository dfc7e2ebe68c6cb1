/*
 * Measures and places a row of three children found by layout id: "navigationIcon", "actionIcons"
 * and "title". measure locates and measures them in that order and gives the title the width the
 * icon groups leave. It then takes the row height from the title, the minimum height and an offset
 * read from the supplier, and hands everything to a TopBarPlacer. The intrinsic methods either sum
 * per-child intrinsics or take their maximum, with the minimum height as a floor.
 */
package unnamed;

import java.util.List;

public final class IntrinsicRowMeasurePolicy implements LayoutMeasurePolicy {

    /**
     * Read on every measure pass. Its rounded value is added to the bar height only when the
     * height is bounded, and NaN counts as 0.
     */
    public final FloatSupplier intrinsicWidthProvider;
    /**
     * Converted with scope.roundToPx on each use. It is the lower bound for the bar height and for
     * both intrinsic maxima.
     */
    public final float minTitleHeightDp;

    public IntrinsicRowMeasurePolicy(FloatSupplier intrinsicWidthProvider, float f) {
        this.intrinsicWidthProvider = intrinsicWidthProvider;
        this.minTitleHeightDp = f;
    }

    @Override
    public final int sumIntrinsicWidth(IntrinsicContext scope, List list, int i) {
        int size = list.size();
        int i2 = 0;
        for (int i3 = 0; i3 < size; i3++) {
            i2 += ((MeasurableChild) list.get(i3)).minIntrinsicWidth(i);
        }
        return i2;
    }

    @Override
    public final MapSupplier measure(MeasureContext scope, List list, long constraints) {
        int size = list.size();
        int height = 0;
        int i2 = 0;
        while (true) {
            if (i2 >= size) {
                // The search ends in raise when no child carries the id "navigationIcon". The same
                // pattern repeats below for "actionIcons" and "title".
                DramaNoResultKt.raise("Collection contains no element matching the predicate.");
                ControlFlow.unreachable();
                return null;
            }
            MeasurableChild navigationMeasurable = (MeasurableChild) list.get(i2);
            if (ComposeKt.areEqual(ComposeKt.getLayoutId(navigationMeasurable), "navigationIcon")) {
                // Both icon groups are measured before the title because their widths fix how much
                // room the title gets.
                MeasuredChild navigationIcon = navigationMeasurable.measure(ConstraintUtils.copy(0, 0, 0, 0, constraints, 14));
                int size2 = list.size();
                int i3 = 0;
                while (true) {
                    if (i3 >= size2) {
                        DramaNoResultKt.raise("Collection contains no element matching the predicate.");
                        ControlFlow.unreachable();
                        return null;
                    }
                    MeasurableChild actionMeasurable = (MeasurableChild) list.get(i3);
                    if (ComposeKt.areEqual(ComposeKt.getLayoutId(actionMeasurable), "actionIcons")) {
                        MeasuredChild actionIcons = actionMeasurable.measure(ConstraintUtils.copy(0, 0, 0, 0, constraints, 14));
                        int titleMaxWidth;
                        // A bounded width gives the title what the icons leave, e.g. 360 - 48 - 96
                        // = 216 px, clamped to 0 when the icons are wider than the row. An
                        // unbounded width stays Integer.MAX_VALUE rather than being reduced.
                        if (ConstraintUtils.maxWidth(constraints) != Integer.MAX_VALUE) {
                            titleMaxWidth = ConstraintUtils.maxWidth(constraints) - navigationIcon.width - actionIcons.width;
                            if (titleMaxWidth < 0) {
                                titleMaxWidth = 0;
                            }
                        } else {
                            titleMaxWidth = ConstraintUtils.maxWidth(constraints);
                        }
                        int size3 = list.size();
                        int i4 = 0;
                        while (true) {
                            if (i4 >= size3) {
                                DramaNoResultKt.raise("Collection contains no element matching the predicate.");
                                ControlFlow.unreachable();
                                return null;
                            }
                            MeasurableChild titleMeasurable = (MeasurableChild) list.get(i4);
                            if (ComposeKt.areEqual(ComposeKt.getLayoutId(titleMeasurable), "title")) {
                                MeasuredChild title = titleMeasurable.measure(ConstraintUtils.copy(0, titleMaxWidth, 0, 0, constraints, 12));
                                FloatPropertyKey floatPropertyKey = PropertyRegistry.baselineKey;
                                // Integer.MIN_VALUE means the title has no baseline, so 0 is
                                // passed to the placer instead.
                                int baseline = title.alignmentPosition(floatPropertyKey) != Integer.MIN_VALUE ? title.alignmentPosition(floatPropertyKey) : 0;
                                float invoke = this.intrinsicWidthProvider.invoke();
                                // A NaN offset counts as 0; any other value is rounded to whole
                                // pixels.
                                int offset = Float.isNaN(invoke) ? 0 : FloatMath.roundToInt(invoke);
                                int max = Math.max(scope.roundToPx(this.minTitleHeightDp), title.height);
                                // An unbounded height uses the content height alone. A bounded
                                // height adds the offset: offset -10 with max 64 gives 54 px,
                                // while offset -80 gives -16, which fails the check and leaves
                                // height at 0.
                                if (ConstraintUtils.maxHeight(constraints) == Integer.MAX_VALUE) {
                                    height = max;
                                } else {
                                    int total = offset + max;
                                    if (total >= 0) {
                                        height = total;
                                    }
                                }
                                // The row always takes the full max width. The placer gets the
                                // measured children, the final height and the content height max
                                // so it can position them.
                                return MeasureContext.layout(scope, ConstraintUtils.maxWidth(constraints), height, new TopBarPlacer(navigationIcon, height, title, actionIcons, constraints, scope, this, baseline, max));
                            }
                            i4++;
                        }
                    } else {
                        i3++;
                    }
                }
            } else {
                i2++;
            }
        }
    }

    @Override
    public final int sumIntrinsicHeight(IntrinsicContext scope, List list, int i) {
        int size = list.size();
        int i2 = 0;
        for (int i3 = 0; i3 < size; i3++) {
            i2 += ((MeasurableChild) list.get(i3)).maxIntrinsicWidth(i);
        }
        return i2;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicContext scope, List list, int i) {
        int r0 = scope.roundToPx(this.minTitleHeightDp);
        if (list.isEmpty()) {
            return Math.max(r0, 0);
        }
        Integer maxValue = Integer.valueOf(((MeasurableChild) list.get(0)).minIntrinsicHeight(i));
        int size = list.size();
        int i2 = 1;
        int i3 = size - 1;
        // The first child seeds maxValue, so the loop runs over indices 1 to size-1 and is skipped
        // for a single child. A tie keeps the earlier value.
        if (1 <= i3) {
            while (true) {
                Integer candidate = Integer.valueOf(((MeasurableChild) list.get(i2)).minIntrinsicHeight(i));
                if (((Comparable) candidate).compareTo((Object) maxValue) > 0) {
                    maxValue = candidate;
                }
                if (i2 == i3) {
                    break;
                }
                i2++;
            }
        }
        return Math.max(r0, maxValue.intValue());
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicContext scope, List list, int i) {
        int r0 = scope.roundToPx(this.minTitleHeightDp);
        if (list.isEmpty()) {
            return Math.max(r0, 0);
        }
        Integer maxValue = Integer.valueOf(((MeasurableChild) list.get(0)).maxIntrinsicHeight(i));
        int size = list.size();
        int i2 = 1;
        int i3 = size - 1;
        if (1 <= i3) {
            while (true) {
                Integer candidate = Integer.valueOf(((MeasurableChild) list.get(i2)).maxIntrinsicHeight(i));
                if (((Comparable) candidate).compareTo((Object) maxValue) > 0) {
                    maxValue = candidate;
                }
                if (i2 == i3) {
                    break;
                }
                i2++;
            }
        }
        return Math.max(r0, maxValue.intValue());
    }
}
