/*
 * Binds RecyclerView rows through data binding. Subclasses report each position's view type and
 * item. onCreateViewHolder inflates the view type as a layout, and onBindViewHolder hands the item
 * to MyViewHolder.bind.
 */
package com.telnovan.huangmei.framework;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MyBaseAdapter extends RecyclerView.Adapter<MyViewHolder> {

    /**
     * The result must be a layout resource id, because the view type is inflated directly.
     */
    public abstract int getItemType(int pos);

    public abstract Object getItemAt(int pos);

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bind(getItemAt(position));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),viewType,container,false);
        return new MyViewHolder(binding);
    }

    @Override
    public int getItemViewType(int position){
        return getItemType(position);
    }
}
