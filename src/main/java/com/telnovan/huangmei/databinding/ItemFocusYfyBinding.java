/*
 * Abstract binding for the focus item layout; the bound FocusNews sits in mFocusNews, which the
 * concrete subclass sets and renders.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.entity.FocusNews;

public abstract class ItemFocusYfyBinding extends ViewDataBinding {
  public FocusNews mFocusNews;

  public ItemFocusYfyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
