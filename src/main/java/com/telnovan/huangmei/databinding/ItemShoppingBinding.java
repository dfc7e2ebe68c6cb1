/*
 * Abstract base for a shopping item binding; it holds only the HmAd field that
 * ItemShoppingBindingImpl reads, and no view references.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.entity.HmAd;

public abstract class ItemShoppingBinding extends ViewDataBinding {
    public HmAd ad;

    public ItemShoppingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
