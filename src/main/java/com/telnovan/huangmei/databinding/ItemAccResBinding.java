/*
 * Base binding for a row layout bound to one Acc value; it declares no views, only the acc
 * variable a subclass binds.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.mvvm.acc.Acc;

public abstract class ItemAccResBinding extends ViewDataBinding {
  public Acc mAcc;

  public ItemAccResBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
