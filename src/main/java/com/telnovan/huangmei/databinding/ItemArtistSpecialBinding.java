/*
 * Abstract base for the special-tag item: it holds the ShapeableImageView avatarImage, which is
 * filled from an image resource id rather than a URL, and the SpecialTag set through
 * setSpecialTag.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.telnovan.huangmei.mvvm.artist.SpecialTag;

public abstract class ItemArtistSpecialBinding extends androidx.databinding.ViewDataBinding {
  public final ShapeableImageView avatarImage;

  public SpecialTag mSpecialTag;

  public ItemArtistSpecialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
  }
}
