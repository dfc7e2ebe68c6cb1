/*
 * Base binding for an hourly forecast row. It exposes time, icon and temperature views and holds
 * the Hourly variable that a subclass binds.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.mvvm.weather.Hourly;

public abstract class WeatherItemHourForecastBinding extends ViewDataBinding {

  protected Hourly hourly;
  @NonNull
  public final TextView timeView;
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final TextView tempView;

  /**
   * Stores the three views that the subclass passes in from its mapped bindings.
   */
  protected WeatherItemHourForecastBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView timeView, ImageView iconView, TextView tempView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeView = timeView;
    this.iconView = iconView;
    this.tempView = tempView;
  }
}
