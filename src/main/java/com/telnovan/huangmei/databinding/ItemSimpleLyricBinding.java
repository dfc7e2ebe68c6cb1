/*
 * Base for the simple lyric item binding, holding the lyric string variable that the subclass
 * setter writes and binds.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSimpleLyricBinding extends ViewDataBinding {

    public String lyric;

    public ItemSimpleLyricBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
