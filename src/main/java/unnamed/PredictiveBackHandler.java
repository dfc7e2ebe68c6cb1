/*
 * Keeps back-press callbacks in a queue owned by a CallbackHelper that is created lazily on first
 * use. Each added callback is tied to its owner's lifecycle. It carries its own cancellable and a
 * closeable that detaches the lifecycle observer.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class PredictiveBackHandler {
   public final LazyValue lazyDispatcher;
   public final Runnable onBackInvoked;

   public PredictiveBackHandler(Runnable onBackInvoked) {
      this.onBackInvoked = onBackInvoked;
      LazyInitLambda initializer = new LazyInitLambda(this, 11);
      this.lazyDispatcher = new LazyValue(initializer, null, 2, null);
   }

   public final void addCallback(LifecycleHost owner, BackCallback onBackPressedCallback) {
      LifecycleTracker tracker = owner.lifecycle();
      LifecycleBase lifecycle = tracker;
      // A destroyed owner gets nothing registered, so its callback is neither queued nor observed.
      if (tracker.state == LifecycleState.DESTROYED) {
         return;
      }

      CancellableObserver observer = new CancellableObserver(owner, onBackPressedCallback);
      CancellableCallback cancellable = new CancellableCallback(onBackPressedCallback, observer);
      onBackPressedCallback.cancellables.add(cancellable);
      // The new entry is added disabled to the end of the queue before any lifecycle observer is
      // attached.
      cancellable.setEnabled(false);
      ListUtils.addLast(this.getCallbackHelper().queue, cancellable);
      LifecycleObserverWrapper wrapper = new LifecycleObserverWrapper(cancellable, this, tracker);
      tracker.addObserver(wrapper);
      // Stored on the callback so that closing it later removes the observer from this same
      // lifecycle.
      AutoCloseable closeable = () -> lifecycle.removeObserver(wrapper);
      onBackPressedCallback.closeables.add(closeable);
   }

   public final CallbackHelper getCallbackHelper() {
      return (CallbackHelper)this.lazyDispatcher.getValue();
   }

   public final void clear() {
      this.getCallbackHelper().clear();
   }

   public final void registerOnBackInvoked(OnBackInvokedDispatcher dispatcher) {
      // Each call goes through getCallbackHelper, so the first one builds the helper if it does
      // not exist yet. Both entries wrap the same dispatcher and differ only in their second
      // argument.
      this.getCallbackHelper().queue.insert(new BackInvokedCallback(dispatcher, 0), 1);
      this.getCallbackHelper().queue.insert(new BackInvokedCallback(dispatcher, 1000000), 0);
   }
}
