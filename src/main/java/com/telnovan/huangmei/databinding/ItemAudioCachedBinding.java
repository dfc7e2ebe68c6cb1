/*
 * Abstract base for the cached-audio row that holds only mAudioCache; the two text views belong to
 * ItemAudioCachedBindingImpl.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import com.telnovan.huangmei.mvvm.audiocache.AudioCache;

public abstract class ItemAudioCachedBinding extends androidx.databinding.ViewDataBinding {
  public AudioCache mAudioCache;

  public ItemAudioCachedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
