/*
 * Base type for a home news row; it only holds the HmNews that a subclass's setNews stores for
 * binding.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.mvvm.hmnews.HmNews;

public abstract class ItemNewsHomeBinding extends ViewDataBinding {
    public HmNews mNews;

    public ItemNewsHomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
