/*
 * Abstract base for a compact opera item binding: it holds the bound OperaViewModel and exposes
 * the cover image and title text, which the subclass fills from the view model's opera.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.telnovan.huangmei.mvvm.opera.OperaViewModel;

public abstract class ItemOperaSimpleBinding extends ViewDataBinding {
	public OperaViewModel mViewModel;

	@NonNull
	public final ShapeableImageView coverImage;

	@NonNull
	public final TextView titleText;

  public ItemOperaSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView coverImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.titleText = titleText;
  }
}
