/*
 * Binds one DailyForecast to a row of date text, weekday text, icon and one more text view. There
 * are no observable fields, so views update only after setForecast or invalidateAll.
 * executeBindings then recomputes every value and writes all four views together.
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter;
import com.telnovan.huangmei.mvvm.weather.DailyForecast;
import com.telnovan.huangmei.utils.BizUtil;

public class WeatherItemDailyForecastBindingImpl extends WeatherItemDailyForecastBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // null because each view in the row has a binding expression.
    sViewsWithIds = null;
  }

  // views
  // General
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;

  public WeatherItemDailyForecastBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the root plus the four bound views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
        sIncludes, sViewsWithIds));
  }

  private WeatherItemDailyForecastBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Index mapping from the layout: description 1, temperature 2, icon 3, week 4. The order must
    // match the superclass constructor's parameters.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.descriptionView.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.weekView.setTag(null);
    this.iconView.setTag(null);
    this.temperatureView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the refresh bit and 0x1 is set by setForecast. Mask 0x3 accepts either.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 2 is the variable id for forecast. Any other id returns false.
    if (2 == variableId) {
      setForecast((DailyForecast) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setForecast(@Nullable DailyForecast Forecast) {
    this.forecast = Forecast;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    // Empty because no observables are registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    @Nullable
    String forecastCondTxtD = null;
    @Nullable
    DailyForecast forecast = this.forecast;
    @Nullable
    String forecastDate = null;
    @Nullable
    String weekDay = null;

    // BizUtil.getWeekDay is called before the null check, so it also receives a null forecast.
    if ((dirtyFlags & 0x3L) != 0) {

      // read BizUtil.getWeekDay(forecast)
      weekDay = BizUtil.getWeekDay(forecast);

      if (forecast != null) {
        // read forecast.condTxtD
        forecastCondTxtD = forecast.getCondTxtD();
        // read forecast.date
        forecastDate = forecast.getDate();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // descriptionView shows the forecast date.
      TextViewBindingAdapter.setText(this.descriptionView, forecastDate);
      TextViewBindingAdapter.setText(this.weekView, weekDay);
      // The icon is chosen from the daytime condition text.
      ImageBindingAdapter.loadWeatherIcon(this.iconView, forecastCondTxtD);
      TextViewBindingAdapter.setText(this.temperatureView, forecastCondTxtD);
    }
  }
}
