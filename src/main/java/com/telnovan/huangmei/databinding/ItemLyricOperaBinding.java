/*
 * Abstract binding base for the lyric opera item layout, whose only bound value is the String kept
 * in mLyric.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemLyricOperaBinding extends ViewDataBinding {
  public String mLyric;

  public ItemLyricOperaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
