/*
 * Abstract binding for a FocusNews item whose views are all declared in the subclass; it holds
 * only the mNews variable.
 */
package com.telnovan.huangmei.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.entity.FocusNews;

public abstract class ItemFocusQqxslBinding extends ViewDataBinding {
  // variables
  public FocusNews mNews;

  public ItemFocusQqxslBinding(@Nullable Object _bindingComponent,
        android.view.View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
