/*
 * Base activity that runs Hilt injection for DramasActivity. The constructor registers a context
 * listener, and that listener calls injectIfNecessary. injectIfNecessary gets the generated
 * component from a lazily built ActivityComponentManager, casts it to
 * DramasActivity_GeneratedInjector and injects this instance. The default ViewModel factory is
 * wrapped with Hilt's activity factory.
 */
package com.telnovan.huangmei.compose;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DramasActivity extends ComponentActivity implements
    GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked null check in componentManager sees a fully built manager; creation
   * happens at most once, under lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object lock = new Object();

  // Track whether [inject] is called to prevent double injection.
  private boolean injected = false;

  Hilt_DramasActivity() {
    super();
    registerContextListener();
  }

  // Injects the activity as soon as a context is available.
  private void registerContextListener() {
    // Registered from the constructor, so it is in place before the activity receives its context.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNecessary();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * The flag is set before inject is called, so repeat calls, including one made during injection,
   * do nothing.
   */
  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((DramasActivity_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<DramasActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
