/*
 * Base binding for an Acc list row, exposing its cover image view and the Acc value that a
 * subclass writes into the row's views when rebinding.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.telnovan.huangmei.mvvm.acc.Acc;

public abstract class ItemAccBinding extends ViewDataBinding {
  public final ShapeableImageView coverImage;

  public Acc mAcc;

  public ItemAccBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView coverImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
  }
}
