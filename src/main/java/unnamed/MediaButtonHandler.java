/*
 * Pulls media-button key events out of intents and decides how a controller's button dispatch is
 * answered. Only on API 31 and 32 does dispatchToSession involve the service; on every other level
 * it returns a completed future holding true.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.media3.session.MediaSessionService;

import java.util.Objects;

public final class MediaButtonHandler {
   public final MediaSessionService service;

   public MediaButtonHandler(MediaSessionService service) {
	  this.service = service;
   }

   public static KeyEvent extractKeyEvent(Intent intent) {
	  Bundle extras = intent.getExtras();
	  KeyEvent keyEvent;
	  if (extras != null) {
		 try {
			if (extras.containsKey("android.intent.extra.KEY_EVENT")) {
			   keyEvent = (KeyEvent)extras.getParcelable("android.intent.extra.KEY_EVENT");
			   return keyEvent;
			}
		 } catch (RuntimeException e) {
			// A malformed extra that throws while being read is logged, and the method then
			// returns null, as it does when there are no extras or no KEY_EVENT entry.
			Assertions.logError("Failed to get parcelable key event", e);
		 }
	  }

	  keyEvent = null;
	  return keyEvent;
   }

   public ResultFuture dispatchToSession(ControllerInfo controller) {
	  int sdkInt = Build.VERSION.SDK_INT;
	  if (sdkInt >= 31 && sdkInt < 33) {
		 if (Looper.myLooper() != Looper.getMainLooper()) {
			// Off the main thread: hand the work over to the service's handler.
			DispatchingCallback2 callback = new DispatchingCallback2(this, 15, controller);
			Handler handler = this.service.c;
			Objects.requireNonNull(handler);
			ResultFutureImpl future = new ResultFutureImpl();
			future.onComplete = new FutureRunnable(future, callback);
			handler.post(future);
			return future;
		 } else {
			// On the main thread the service is consulted directly, with no handler hop.
			if (!this.service.c(null).l) {
			   return this.service.j(controller, true);
			}
			return CoroutineUtils.wrapValue(Boolean.TRUE);
		 }
	  } else {
		 return CoroutineUtils.wrapValue(Boolean.TRUE);
	  }
   }
}
