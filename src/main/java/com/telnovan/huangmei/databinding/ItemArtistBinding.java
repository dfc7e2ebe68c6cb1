/*
 * Abstract base for the artist card binding: it exposes the root cardView, the avatarImage loaded
 * from the artist avatar, and mArtist, which setArtist sets in ItemArtistBindingImpl.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.telnovan.huangmei.mvvm.artist.Artist;

public abstract class ItemArtistBinding extends androidx.databinding.ViewDataBinding {
  public final CardView cardView;

  public final ImageView avatarImage;

  public Artist mArtist;

  public ItemArtistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.avatarImage = avatarImage;
  }
}
