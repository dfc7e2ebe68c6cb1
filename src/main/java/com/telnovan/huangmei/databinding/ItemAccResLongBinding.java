/*
 * Abstract base for the longer Acc item binding, holding the avatar image, the avatarLayout found
 * by id, and the bound Acc that ItemAccResLongBindingImpl reads.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telnovan.huangmei.mvvm.acc.Acc;

public abstract class ItemAccResLongBinding extends androidx.databinding.ViewDataBinding {
  public final ImageView avatarImage;

  public final RelativeLayout avatarLayout;

  /**
   * Assigned by setAcc in the subclass before a rebind is requested.
   */
  public Acc mAcc;

  public ItemAccResLongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, RelativeLayout avatarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.avatarLayout = avatarLayout;
  }
}
