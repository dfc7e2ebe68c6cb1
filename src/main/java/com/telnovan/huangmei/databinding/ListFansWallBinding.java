/*
 * Declares the card and image views of one picture tile in a fans wall, and the picture variable;
 * the subclass binds the picture's URL into the image view.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.entity.HmPic;

public abstract class ListFansWallBinding extends ViewDataBinding {
  public ListFansWallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView = imageView;
  }

  public final CardView cardView;

  public final ImageView imageView;

  /**
   * This is set through the subclass's setPic, and only its url field is read.
   */
  public HmPic mPic;
}
