/*
 * Base type for a cached opera row. It holds the badge ImageView and the ShapeableImageView avatar
 * passed to its constructor. It also holds two variables set by a subclass: the
 * CachedOperasActivity used for delete taps and the Opera shown in the row.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.telnovan.huangmei.entity.Opera;
import com.telnovan.huangmei.mvvm.opera.CachedOperasActivity;

public abstract class ItemOperaCachedBinding extends ViewDataBinding {
    public final ImageView badge;
    public final ShapeableImageView avatarImage;
    public CachedOperasActivity mActivity;
    public Opera mOpera;

    public ItemOperaCachedBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView badge, ShapeableImageView avatarImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badge = badge;
        this.avatarImage = avatarImage;
    }
}
