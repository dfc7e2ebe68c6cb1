/*
 * Base type for the artist list row binding, holding the Artist that the implementing class reads
 * when it binds the row.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.mvvm.artist.Artist;

public abstract class ItemGenreArtistBinding extends ViewDataBinding {

  protected Artist artist;

  protected ItemGenreArtistBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
