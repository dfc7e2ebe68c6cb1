/*
 * Abstract base for the genre item binding: it holds the bound Genre and activity and exposes the
 * cover image and name text, which the subclass passes in from its view array.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.telnovan.huangmei.framework.BaseActivity;
import com.telnovan.huangmei.mvvm.genre.Genre;

public abstract class ItemOperaGenreBinding extends ViewDataBinding {
	public Genre mGenre;

	public BaseActivity mActivity;

	@NonNull
	public final ShapeableImageView cover;

	@NonNull
	public final TextView nameText;

  public ItemOperaGenreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView cover, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.nameText = nameText;
  }
}
