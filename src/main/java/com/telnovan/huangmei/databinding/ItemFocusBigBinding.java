/*
 * Abstract binding for a FocusNews card layout. It keeps only the mNews variable, and its subclass
 * owns all the views.
 */
package com.telnovan.huangmei.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.entity.FocusNews;

public abstract class ItemFocusBigBinding extends ViewDataBinding {
  // variables
  public FocusNews mNews;

  public ItemFocusBigBinding(@Nullable Object _bindingComponent,
        android.view.View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
