/*
 * Abstract binding for the genre artist item; the bound Artist lives in mArtist, which the
 * concrete subclass sets and renders.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.mvvm.artist.Artist;

public abstract class ItemGenreArtistForResFragBinding extends ViewDataBinding {
  public Artist mArtist;

  public ItemGenreArtistForResFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
