/*
 * Abstract binding for a layout that shows a HomeEntrance. It holds the TextView handed in by the
 * subclass constructor and the mEntrance variable that the implementation reads when it rebinds.
 */
package com.telnovan.huangmei.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.mvvm.home.HomeEntrance;

public abstract class ItemFallbackIconsBinding extends ViewDataBinding {
  // views
  @NonNull
  public final android.widget.TextView textView;
  // variables
  public HomeEntrance mEntrance;

  public ItemFallbackIconsBinding(@Nullable Object _bindingComponent,
        android.view.View _root, int _localFieldCount,
        android.widget.TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
