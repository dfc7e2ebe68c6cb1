/*
 * Abstract base for an HmPic search result binding that keeps the card view and the pic field read
 * by ItemSearchPicBindingImpl; the image view lives in that subclass.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.entity.HmPic;

public abstract class ItemSearchPicBinding extends ViewDataBinding {
    public final CardView cardView;
    public HmPic pic;

    public ItemSearchPicBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }
}
