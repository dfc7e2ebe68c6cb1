/*
 * Abstract binding for a FocusNews item with an avatar row. It holds the RelativeLayout the
 * subclass finds by id and the mNews variable used during rebinding.
 */
package com.telnovan.huangmei.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.entity.FocusNews;

public abstract class ItemFocusSimpleBinding extends ViewDataBinding {
  // views
  @NonNull
  public final android.widget.RelativeLayout avatarLayout;
  // variables
  public FocusNews mNews;

  public ItemFocusSimpleBinding(@Nullable Object _bindingComponent,
        android.view.View _root, int _localFieldCount, android.widget.RelativeLayout avatarLayout
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarLayout = avatarLayout;
  }
}
