/*
 * Wraps one data-binding row. bind sets the item as binding variable 3, then runs pending bindings
 * at once so the row shows it immediately.
 */
package com.telnovan.huangmei.framework;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class MyViewHolder extends RecyclerView.ViewHolder {

    public final ViewDataBinding binding;

    public MyViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Object object) {
        binding.setVariable(3, object);
        binding.executePendingBindings();
    }
}
