/*
 * Abstract binding for a product list item. It holds the bound NTbkItemBean and the image,
 * official badge and title views, which the subclass constructor casts from its mapped view array
 * and later fills when it redraws.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.entity.NTbkItemBean;

public abstract class ItemTaobaokeBinding extends ViewDataBinding {

    /**
     * Assign this through the subclass's setItem, which also sets a dirty bit and schedules a
     * redraw; a direct write schedules nothing.
     */
    public NTbkItemBean mItem;
    public final ImageView image;
    public final LinearLayout officialLayout;
    public final TextView titleText;

    public ItemTaobaokeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, LinearLayout officialLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.officialLayout = officialLayout;
        this.titleText = titleText;
    }
}
