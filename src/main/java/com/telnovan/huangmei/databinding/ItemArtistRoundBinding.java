/*
 * Abstract base for the round artist item that holds only mArtist; its views are kept by
 * ItemArtistRoundBindingImpl.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import com.telnovan.huangmei.mvvm.artist.Artist;

public abstract class ItemArtistRoundBinding extends androidx.databinding.ViewDataBinding {
  public Artist mArtist;

  public ItemArtistRoundBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
