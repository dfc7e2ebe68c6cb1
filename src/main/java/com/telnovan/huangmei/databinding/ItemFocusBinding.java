/*
 * Abstract binding for a FocusNews item with a card, a cover, a description row and three text
 * views. The views come from the subclass constructor, and mNews is read by the implementation
 * during rebinding.
 */
package com.telnovan.huangmei.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.entity.FocusNews;

public abstract class ItemFocusBinding extends ViewDataBinding {
  // views
  @NonNull
  public final androidx.cardview.widget.CardView cardView;
  @NonNull
  public final android.widget.ImageView coverView;
  @NonNull
  public final android.widget.LinearLayout descLayout;
  @NonNull
  public final android.widget.TextView userView;
  @NonNull
  public final android.widget.TextView albumView;
  @NonNull
  public final android.widget.TextView titleView;
  // variables
  public FocusNews mNews;

  /**
   * Stores the six views in the order the subclass passes them. cardView, descLayout and userView
   * are found through id lookups in the subclass rather than through binding tags.
   */
  public ItemFocusBinding(@Nullable Object _bindingComponent,
        android.view.View _root, int _localFieldCount, androidx.cardview.widget.CardView cardView,
        android.widget.ImageView coverView, android.widget.LinearLayout descLayout,
        android.widget.TextView userView, android.widget.TextView albumView,
        android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.coverView = coverView;
    this.descLayout = descLayout;
    this.userView = userView;
    this.albumView = albumView;
    this.titleView = titleView;
  }
}
