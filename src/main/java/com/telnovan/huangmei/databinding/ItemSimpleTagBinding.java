/*
 * Base for the selectable tag item binding: it holds the tag text view passed in by the subclass
 * and the SimpleTag variable whose checked state, text and badge the subclass binds.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.mvvm.SimpleTag;

public abstract class ItemSimpleTagBinding extends ViewDataBinding {

    @NonNull
    public final TextView tagText;
    public SimpleTag simpleTag;

    public ItemSimpleTagBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tagText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagText = tagText;
    }
}
