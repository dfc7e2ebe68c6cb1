/*
 * Abstract binding for a layout that shows a FaceMergeModel. It keeps the ShapeableImageView
 * passed in by the subclass constructor and the mFaceMergeModel variable that the implementation
 * reads when it rebinds.
 */
package com.telnovan.huangmei.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.mvvm.facemerge.FaceMergeModel;

public abstract class ItemFmModelHomeBinding extends ViewDataBinding {
  // views
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView fmIcon;
  // variables
  public FaceMergeModel mFaceMergeModel;

  public ItemFmModelHomeBinding(@Nullable Object _bindingComponent,
        android.view.View _root, int _localFieldCount, com.google.android.material.imageview.ShapeableImageView fmIcon
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fmIcon = fmIcon;
  }
}
