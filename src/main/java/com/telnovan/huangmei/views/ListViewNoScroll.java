/*
 * ListView that measures to the full height of all its rows, so it can sit inside another
 * scrolling container.
 */
package com.telnovan.huangmei.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ListViewNoScroll extends ListView {

    public ListViewNoScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void onMeasure(int widthSpec, int heightSpec) {
        // Shifting right by 2 leaves room for MeasureSpec's two mode bits, which makes this the
        // largest size an AT_MOST spec can carry.
        int expanded = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expanded);

    }
}
