/*
 * Dagger factory for DramasViewModel, which takes no dependencies: get and newInstance both build
 * a new view model on every call.
 */
package com.telnovan.huangmei.compose.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DramasViewModel_Factory implements Factory<DramasViewModel> {
  @Override
  public DramasViewModel get() {
    return newInstance();
  }

  public static DramasViewModel newInstance() {
    return new DramasViewModel();
  }

  private static final class InstanceHolder {
    private static final DramasViewModel_Factory INSTANCE = new DramasViewModel_Factory();
  }
}
