/*
 * Base binding for a daily forecast row. It exposes the four child views by name and holds the
 * DailyForecast variable that the implementing class binds.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.mvvm.weather.DailyForecast;

public abstract class WeatherItemDailyForecastBinding extends ViewDataBinding {

  protected DailyForecast forecast;
  @NonNull
  public final TextView descriptionView;
  @NonNull
  public final TextView weekView;
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final TextView temperatureView;

  /**
   * Stores the views that the subclass picks out of its mapped bindings array.
   */
  protected WeatherItemDailyForecastBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionView, TextView weekView, ImageView iconView,
      TextView temperatureView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionView = descriptionView;
    this.weekView = weekView;
    this.iconView = iconView;
    this.temperatureView = temperatureView;
  }
}
