/*
 * Abstract binding for the news resource item; the bound HmNews sits in mHmNews, set and rendered
 * by the concrete subclass.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.mvvm.hmnews.HmNews;

public abstract class ItemHmNewsResBinding extends ViewDataBinding {
  public HmNews mHmNews;

  public ItemHmNewsResBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
