/*
 * Abstract binding for a wall image item with a like control. It keeps the card, image, like
 * button, like count and address views, plus the bound WallImage. All five views come from the
 * subclass constructor, and that subclass writes to none of them from the WallImage.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.like.LikeButton;
import com.telnovan.huangmei.entity.WallImage;

public abstract class ItemWallImageAfLiveBinding extends ViewDataBinding {

    public WallImage mWallImage;
    public final CardView cardView;
    public final ImageView image;
    public final LikeButton likeButton;
    public final TextView likeCountText;
    public final TextView liveAddressText;

    public ItemWallImageAfLiveBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageView image, LikeButton likeButton, TextView likeCountText, TextView liveAddressText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.image = image;
        this.likeButton = likeButton;
        this.likeCountText = likeCountText;
        this.liveAddressText = liveAddressText;
    }
}
