/*
 * Generic RecyclerView holder typed by a data-binding class; its one constructor is protected, so
 * only subclasses can create it.
 */
package com.telnovan.huangmei.framework;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder
{

    protected BindingViewHolder()
    {
        super((View) null);
    }
}
