/*
 * Base for the string tag item binding, holding the text variable that the subclass setter stores
 * and binds to its root view.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemStringTagBinding extends ViewDataBinding {

    public String text;

    public ItemStringTagBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
