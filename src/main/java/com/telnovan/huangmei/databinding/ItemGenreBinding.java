/*
 * Abstract binding for the genre item; it keeps the avatar ImageView, handed in by the subclass
 * constructor, and the bound Genre in mGenre.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.mvvm.genre.Genre;

public abstract class ItemGenreBinding extends ViewDataBinding {
  public Genre mGenre;

  public final ImageView avatarView;

  public ItemGenreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
  }
}
