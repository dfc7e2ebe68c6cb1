/*
 * Declares the avatar view and two variables, rank and opera, for one row of a ranking board. The
 * subclass passes in the avatar, holds the other views itself and writes both variables through
 * its setters.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.telnovan.huangmei.entity.Opera;

public abstract class ListBoardOperasBinding extends ViewDataBinding {
  public ListBoardOperasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
  }

  public final ShapeableImageView avatarView;

  /**
   * It is boxed, so it may be null; the subclass unboxes it to 0 in that case.
   */
  public Integer mRank;

  public Opera mOpera;
}
