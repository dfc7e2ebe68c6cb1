/*
 * Abstract base for a picture item binding; it holds only the bound HmPic in mPic for its
 * subclass.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.entity.HmPic;

public abstract class ItemPicResBinding extends ViewDataBinding {
	public HmPic mPic;

  public ItemPicResBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
