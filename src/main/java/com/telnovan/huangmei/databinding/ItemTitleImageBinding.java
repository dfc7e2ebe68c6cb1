/*
 * Abstract binding for a titled image item, holding the bound TitleImage and the image view; the
 * subclass supplies the title text view and the redraw logic.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.entity.TitleImage;

public abstract class ItemTitleImageBinding extends ViewDataBinding {

    public TitleImage mTitleImage;
    public final ImageView image;

    public ItemTitleImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
}
