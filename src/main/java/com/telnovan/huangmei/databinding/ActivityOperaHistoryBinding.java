/*
 * Abstract binding for the opera-history layout. It exposes the empty-state view, the list and the
 * toolbar as final fields, and holds an OperaHistoryViewModel that the concrete subclass sets.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnovan.huangmei.mvvm.opera.history.OperaHistoryViewModel;

public abstract class ActivityOperaHistoryBinding extends ViewDataBinding {
  public final View noDataView;

  protected OperaHistoryViewModel viewModel;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  /**
   * The subclass passes in views it has already located; _localFieldCount is the number of
   * observable fields it will track.
   */
  protected ActivityOperaHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, Toolbar toolbar, View noDataView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.noDataView = noDataView;
  }
}
