/*
 * Measured item in a lazy layout. It exposes index, key, lane, span, sizes, constraints and
 * per-placeable offsets, and accepts bounds and a non-scrollable mark.
 */
package unnamed;

import java.util.List;

public interface LazyItemInfo {
    int getLane();

    int getSpan();

    int getMainAxisSizeWithSpacings();

    long getConstraints();

    List getContext();

    int getPlaceablesCount();

    long getOffset(int index);

    int getIndex();

    Object getKey();

    int getCrossAxisSize();

    int getMainAxisSize();

    void markNonScrollable();

    void setBounds(int left, int top, int right, int bottom);
}
