/*
 * Base type for a news result row; it only holds the JDNews that a subclass's setNews stores for
 * binding.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.mvvm.jdapi.JDNews;

public abstract class ItemNewsResBinding extends ViewDataBinding {
    public JDNews mNews;

    public ItemNewsResBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
