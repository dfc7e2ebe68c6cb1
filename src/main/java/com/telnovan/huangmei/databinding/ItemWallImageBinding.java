/*
 * Abstract binding for a plain wall image item, holding the card and image views and the bound
 * WallImage; the subclass supplies both views from its mapped array.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.entity.WallImage;

public abstract class ItemWallImageBinding extends ViewDataBinding {

    public WallImage mWallImage;
    public final CardView cardView;
    public final ImageView image;

    public ItemWallImageBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.image = image;
    }
}
