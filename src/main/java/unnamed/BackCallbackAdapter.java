/*
 * Forwards the platform's predictive-back callbacks to a wh3 delegate, wrapping each BackEvent in
 * an xy first. Invocation is always forwarded, while start, progress and cancel reach the delegate
 * only while callbackHolder.a is non-null.
 */
package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

public final class BackCallbackAdapter implements OnBackAnimationCallback {
   public final wh3 delegate;
   public final zh3 callbackHolder;

   public BackCallbackAdapter(zh3 callbackHolder, wh3 delegate) {
      this.callbackHolder = callbackHolder;
      this.delegate = delegate;
   }

   /**
    * Unlike the other three callbacks, this one skips the callbackHolder.a check.
    */
   public final void onBackInvoked() {
      this.delegate.a();
   }

   public final void onBackProgressed(BackEvent event) {
      if (this.callbackHolder.a != null) {
         xy backEvent = new xy(event);
         this.delegate.b(backEvent);
      }

   }

   public final void onBackStarted(BackEvent event) {
      if (this.callbackHolder.a != null) {
         xy backEvent = new xy(event);
         this.delegate.c(backEvent);
      }

   }

   public final void onBackCancelled() {
      if (this.callbackHolder.a != null) {
         this.delegate.d();
      }

   }
}
