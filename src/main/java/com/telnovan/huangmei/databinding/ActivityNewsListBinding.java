/*
 * Holds the news list screen's recycler and toolbar together with a NewsListViewModel. A subclass
 * fills the final fields and implements setViewModel.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnovan.huangmei.mvvm.news.NewsListViewModel;

public abstract class ActivityNewsListBinding extends ViewDataBinding {
  public final RecyclerView newsRecycler;

  public final Toolbar toolbar;

  public NewsListViewModel mViewModel;

  /**
   * newsRecycler comes before toolbar; the subclass passes slots 2 and 1 in that order.
   */
  public ActivityNewsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView newsRecycler, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsRecycler = newsRecycler;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(NewsListViewModel viewModel);
}
