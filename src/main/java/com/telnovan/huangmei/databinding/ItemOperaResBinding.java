/*
 * Abstract base for an opera card binding; it holds only the bound Opera in mOpera, while the
 * subclass owns the views.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.entity.Opera;

public abstract class ItemOperaResBinding extends ViewDataBinding {
	public Opera mOpera;

  public ItemOperaResBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
