/*
 * Abstract binding for a row-style album item, holding an image, an info line, a title and the
 * bound Album. The subclass adds the card and intro views and fills all four outputs.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.mvvm.xmly.holder.Album;

public abstract class ItemXmlyAlbumLinearBinding extends ViewDataBinding {

    public Album mAlbum;
    public final ImageView image;
    public final TextView infoText;
    public final TextView titleText;

    public ItemXmlyAlbumLinearBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView infoText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.infoText = infoText;
        this.titleText = titleText;
    }
}
