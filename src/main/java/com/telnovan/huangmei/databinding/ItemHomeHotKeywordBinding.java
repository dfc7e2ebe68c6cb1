/*
 * Abstract binding for the hot keyword item; the bound SearchKeyword sits in mSearchKeyword, set
 * and rendered by the concrete subclass.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.mvvm.image.SearchKeyword;

public abstract class ItemHomeHotKeywordBinding extends ViewDataBinding {
  public SearchKeyword mSearchKeyword;

  public ItemHomeHotKeywordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
