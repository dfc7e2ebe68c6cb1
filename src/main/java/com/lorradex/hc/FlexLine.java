/*
 * Describes one line of a flex-style layout: item counters and indices, the line's span between
 * start and end, and a bounding box that updateBounds widens item by item. The box starts inverted
 * so the first item's edges replace it outright.
 */
package com.lorradex.hc;

import android.view.View;

import com.lorradex.zs.ClassMetadata;

import java.util.ArrayList;
import java.util.List;

@ClassMetadata(data = {0, 1, 346, 23})
public class FlexLine {

    public int itemCount;

    public int total;

    public int maxCount;

    public boolean wrap;

    public boolean isLast;

    public float flexGrow;

    public float weight;

    public int maxLength;

    public int lineIndex;

    public int firstIndex;


    // Inverted sentinels: any real coordinate is below MAX_VALUE and above MIN_VALUE, so the first
    // updateBounds call adopts that item's edges.
    public int left = Integer.MAX_VALUE;
    public int top = Integer.MAX_VALUE;
    public int right = Integer.MIN_VALUE;
    public int bottom = Integer.MIN_VALUE;

    public int start;

    public int end;

    public int startIndex;


    public List<Integer> itemIndices = new ArrayList<>();

    /**
     * 获取行所占长度
     */
    public int getLength() {
        return end - start;
    }


    /**
     * 按子项位置及其外边距扩展当前行的边界
     */
    public void updateBounds(View item, int horizontalMargin, int verticalMargin, int maxHorizontalMargin, int maxVerticalMargin) {

        // Each item must carry FlexLayoutParams, or this cast throws ClassCastException.
        FlexLayoutParams itemLayoutParams = (FlexLayoutParams) item.getLayoutParams();

        left = Math.min(left, item.getLeft() - itemLayoutParams.getMarginLeft() - horizontalMargin);
        top = Math.min(top, item.getTop() - itemLayoutParams.getMarginTop() - verticalMargin);
        right = Math.max(right, item.getRight() + itemLayoutParams.getMarginRight() + maxHorizontalMargin);
        bottom = Math.max(bottom, item.getBottom() + itemLayoutParams.getMarginBottom() + maxVerticalMargin);

    }

    public int getItemCount() {
        return itemCount;
    }
}
