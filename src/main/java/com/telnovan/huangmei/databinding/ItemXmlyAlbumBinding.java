/*
 * Abstract binding for an album grid item, holding the bound Album and the cover image view; the
 * subclass adds the container and title view and draws both.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.mvvm.xmly.holder.Album;

public abstract class ItemXmlyAlbumBinding extends ViewDataBinding {

    public Album mAlbum;
    public final ImageView coverImage;

    public ItemXmlyAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView coverImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
    }
}
