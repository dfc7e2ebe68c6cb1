/*
 * Declares the views of one picture tile on the publish screen and its two variables: the picture
 * shown and the MyPublishActivity that receives its taps. The subclass adds the edit and delete
 * icons and wires their clicks to that activity.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.mvvm.mine.MyPublishActivity;

public abstract class ListImageWallBinding extends ViewDataBinding {
  public ListImageWallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView = imageView;
  }

  public final CardView cardView;

  public final ImageView imageView;

  /**
   * The subclass reads this at tap time, not at bind time, so it may be set after the picture.
   */
  public MyPublishActivity mActivity;

  public HmPic mPic;
}
