/*
 * Abstract base for a single-text item binding, holding the bound text string and activity for its
 * subclass.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.framework.BaseActivity;

public abstract class ItemOperaVtBinding extends ViewDataBinding {
	public String mText;

	public BaseActivity mActivity;

  public ItemOperaVtBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
