/*
 * Abstract base for a Pvd.PvdContent item binding: it keeps the ImageView handed in by its
 * subclass and the content field that ItemResGatherBindingImpl reads when it binds.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.gather.Pvd;

public abstract class ItemResGatherBinding extends ViewDataBinding {
    public final ImageView imageView;
    public Pvd.PvdContent content;
    public ItemResGatherBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
