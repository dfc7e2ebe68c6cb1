/*
 * Dagger factory for the DramasViewModel key: get delegates to provideViewModelKey, which passes
 * the class-name string from KeyModule.provide through Preconditions.d.
 */
package com.telnovan.huangmei.compose.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DramasViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelKey();
  }

  /**
   * Static, so the key can be read without a factory instance; each call goes back to the same
   * string literal.
   */
  public static String provideViewModelKey() {
    return Preconditions.d(DramasViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DramasViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DramasViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
