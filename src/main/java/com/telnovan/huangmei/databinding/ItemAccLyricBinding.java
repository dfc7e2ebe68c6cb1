/*
 * Base binding for a lyric row: it holds only the lyric string, which its subclass writes into the
 * row's text view.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemAccLyricBinding extends ViewDataBinding {
  public String mLyric;

  public ItemAccLyricBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
