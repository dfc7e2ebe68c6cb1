/*
 * Abstract base for an HmVideo search result binding, storing the card and cover image views and
 * the video field that ItemSearchVideoBindingImpl reads; the title view is declared in that
 * subclass.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.mvvm.video.HmVideo;

public abstract class ItemSearchVideoBinding extends ViewDataBinding {
    public final CardView cardView;
    public final ImageView imageView;
    public HmVideo video;

    public ItemSearchVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
    }
}
