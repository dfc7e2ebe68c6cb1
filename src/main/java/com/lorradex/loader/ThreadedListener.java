/*
 * Forwards each Listener callback to a wrapped listener by packaging the call in a Runnable and
 * handing it to TaskExecutor.execute, instead of calling the delegate directly.
 */
package com.lorradex.loader;

import com.lorradex.ad.AdModel;
import com.lorradex.meta.ClassMetadata;
import com.lorradex.task.TaskExecutor;

/**
 * Wraps a Listener and dispatches all callback invocations through TaskExecutor.
 */
@ClassMetadata(value = {0, 1, 734, 67})
public class ThreadedListener<T> implements Listener<T> {
  public final Listener<T> delegate;

  public ThreadedListener(Listener<T> delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onResult(final T data, final boolean success, final AdModel adModel) {
    TaskExecutor.execute(new Runnable() {
      @Override
      public void run() {
        // The null check happens when the task runs, so a null delegate turns every callback into
        // a no-op; the same holds in the other two methods.
        if (delegate != null) delegate.onResult(data, success, adModel);
      }
    });
  }

  @Override
  public void onSuccess(final T data) {
    TaskExecutor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) delegate.onSuccess(data);
      }
    });
  }

  @Override
  public void onError(final int errorCode, final String message) {
    TaskExecutor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) delegate.onError(errorCode, message);
      }
    });
  }
}
