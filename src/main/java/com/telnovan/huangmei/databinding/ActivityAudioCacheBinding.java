/*
 * Holds the audio cache screen's toolbar and recycler list along with its view model. A concrete
 * subclass fills the final view fields through the constructor and implements setViewModel.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnovan.huangmei.mvvm.audiocache.AudioCacheViewModel;

public abstract class ActivityAudioCacheBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public AudioCacheViewModel mViewModel;

  public ActivityAudioCacheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * Subclasses store the argument in mViewModel.
   */
  public abstract void setViewModel(AudioCacheViewModel viewModel);
}
