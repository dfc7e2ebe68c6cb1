/*
 * Abstract base for an Opera search result binding: it holds the card, cover image, tag image,
 * artist and title views handed in by ItemSearchOperaBindingImpl, plus the opera field that
 * subclass reads when binding.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.entity.Opera;

import net.wujingchao.android.view.SimpleTagImageView;

public abstract class ItemSearchOperaBinding extends ViewDataBinding {
    public final CardView cardView;
    public final ImageView imageView;
    public final SimpleTagImageView tagImageView;
    public final TextView artistView;
    public final TextView titleView;
    /**
     * Set by setOpera in the subclass; the constructor leaves it null, so a bind before that gets
     * null text for every line.
     */
    public Opera opera;
    public ItemSearchOperaBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageView imageView, SimpleTagImageView tagImageView, TextView artistView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.tagImageView = tagImageView;
        this.artistView = artistView;
        this.titleView = titleView;
    }
}
