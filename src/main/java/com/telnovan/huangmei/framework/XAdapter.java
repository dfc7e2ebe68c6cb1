/*
 * A base class for ListView adapters backed by a List. Count and items come from the list, and
 * subclasses supply getView using the stored context and inflater.
 */
package com.telnovan.huangmei.framework;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 *
 * ListView适配器模板
 *
 */
public abstract class XAdapter extends BaseAdapter{

    public Context context ;
    public List items ;
    public LayoutInflater inflater ;

    public XAdapter(Context c, List list) {
        context = c;
        items = list;
        inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes whenever items are inserted or removed before
        // it.
        return position;
    }

}
