/*
 * Hilt modules for DramasViewModel in the view-model component: BindsModule declares no bindings,
 * and KeyModule.provide returns the view model's fully qualified class name as its key.
 */
package com.telnovan.huangmei.compose.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DramasViewModel.class
)
public final class DramasViewModel_HiltModules {
  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public static final class KeyModule {
    public static String provide() {
      return "com.telnovan.huangmei.compose.presentation.DramasViewModel";
    }
  }
}
