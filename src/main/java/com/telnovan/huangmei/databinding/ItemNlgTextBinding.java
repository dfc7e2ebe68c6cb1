/*
 * Base type for a text-only knowledge row; it only holds the Knowledge that a subclass's
 * setKnowledge stores.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.mvvm.nlg.Knowledge;

public abstract class ItemNlgTextBinding extends ViewDataBinding {
    public Knowledge mKnowledge;

    public ItemNlgTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
