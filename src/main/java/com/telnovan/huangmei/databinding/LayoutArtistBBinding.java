/*
 * Holds the views of an artist header (banner image, card, avatar container and name text) and the
 * artist variable. The subclass passes the views in and sets mArtist through setArtist before
 * executeBindings reads it.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.mvvm.artist.Artist;

public abstract class LayoutArtistBBinding extends ViewDataBinding {
  public LayoutArtistBBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerView, CardView cardView, RelativeLayout avatarLayout, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.cardView = cardView;
    this.avatarLayout = avatarLayout;
    this.nameView = nameView;
  }

  public final ImageView bannerView;

  public final CardView cardView;

  /**
   * This view is found by id rather than by binding tag, through the id map in the subclass, and
   * no value is bound to it.
   */
  public final RelativeLayout avatarLayout;

  public final TextView nameView;

  public Artist mArtist;
}
