/*
 * Holds the my-publish screen's no-data layout, list and toolbar together with its view model. A
 * subclass fills the final fields through the constructor and implements setViewModel.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnovan.huangmei.mvvm.mine.MyPublishViewModel;

public abstract class ActivityMyPublishBinding extends ViewDataBinding {
  public final LinearLayout noDataLayout;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public MyPublishViewModel mViewModel;

  /**
   * The subclass passes slots 3, 2 and 1 of its bindings array, in that order.
   */
  public ActivityMyPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout noDataLayout, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataLayout = noDataLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(MyPublishViewModel viewModel);
}
