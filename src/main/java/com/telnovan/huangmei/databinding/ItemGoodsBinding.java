/*
 * Abstract binding for the goods item. It holds the avatar, name and price views passed in by the
 * subclass constructor, and an mAudioCache field that no view is filled from.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.mvvm.audiocache.AudioCache;

public abstract class ItemGoodsBinding extends ViewDataBinding {
  public AudioCache mAudioCache;

  public final ImageView avatarView;

  public final TextView nameView;

  public final TextView priceView;

  public ItemGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarView, TextView nameView, TextView priceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.priceView = priceView;
  }
}
