/*
 * Abstract base for an organization card binding: it holds the bound Organization and exposes the
 * card and the cover image, which the subclass takes from fixed slots of its view array.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.mvvm.organization.Organization;

public abstract class ItemOrgBinding extends ViewDataBinding {
	public Organization mOrganization;

	@NonNull
	public final CardView card;

	@NonNull
	public final ImageView coverImage;

  public ItemOrgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView coverImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.coverImage = coverImage;
  }
}
