/*
 * Hilt entry point installed in the activity component; Hilt_DramasActivity casts the generated
 * component to it and calls inject to fill DramasActivity's fields.
 */
package com.telnovan.huangmei.compose;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DramasActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DramasActivity_GeneratedInjector {
  void inject(DramasActivity dramasActivity);
}
