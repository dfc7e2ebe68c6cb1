/*
 * Caches child-view lookups for a recycled list item view. A SparseArray keyed by view ID is
 * stored in the view's tag, so findViewById runs once per ID per item view.
 */
package com.telnovan.huangmei.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * 作用:ListView优化，拿到可缓存到view
 */


public class ViewHolder {

    public static View getOrFindView(View convertView, int id) {
        // The tag must be unused or already hold this SparseArray; any other tag object throws
        // ClassCastException.
        SparseArray<View> viewHolder = (SparseArray<View>) convertView.getTag();
        //判空进行实例化操作
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            convertView.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = convertView.findViewById(id);
            // A null result is cached as null, so the lookup for a missing ID repeats on every
            // call.
            viewHolder.put(id, childView);
        }
        return childView;
    }

}
