/*
 * Returns a value chosen by kind on every invoke: a random int, fixed identifier strings (kinds 1
 * to 14), null, a default padding value, a fresh random UUID, a test tag, or a context built
 * around the main thread's Choreographer. Kinds 17 to 21 never return a value, and any unlisted
 * kind returns the unit value.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.UUID;

import okhttp3.android.AndroidDns;

public final class ConstantProvider implements Lambda0 {
   public final int kind;

   public ConstantProvider(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      UnitValue unit = UnitValue.INSTANCE;
      switch (kind) {
         case 0:
            // nextInt gives 0 to 2147418111, and adding 65536 shifts that to 65536 to 2147483647.
            // The result therefore reaches Integer.MAX_VALUE without overflowing and is never
            // below 65536.
            return RandomSource.Default.nextInt(2147418112) + 65536;
         case 1: {
            LazyValue config = AdIds.lazyConfig;
            return "YOUR_AD_APP_ID";
         }
         case 2: {
            LazyValue config = AdIds.lazyConfig;
            return "YOUR_AD_SLOT_ID_02";
         }
         case 3: {
            LazyValue config = AdIds.lazyConfig;
            return "YOUR_AD_SLOT_ID_03";
         }
         case 4: {
            LazyValue config = AdIds.lazyConfig;
            return "YOUR_AD_SLOT_ID_04";
         }
         case 5: {
            LazyValue config = AdIds.lazyConfig;
            return "YOUR_AD_SLOT_ID_05";
         }
         case 6: {
            LazyValue config = AdIds.lazyConfig;
            return "YOUR_AD_SLOT_ID_06";
         }
         case 7: {
            LazyValue config = AdIds.lazyConfig;
            return "YOUR_AD_SLOT_ID_07";
         }
         case 8: {
            LazyValue config = AdIds.lazyConfig;
            return "YOUR_AD_SLOT_ID_08";
         }
         case 9: {
            LazyValue config = AdIds.lazyConfig;
            return "YOUR_AD_SLOT_ID_09";
         }
         case 10: {
            LazyValue config = AdIds.lazyConfig;
            return "YOUR_AD_SLOT_ID_10";
         }
         case 11: {
            LazyValue config = AdIds.lazyConfig;
            return "YOUR_AD_SLOT_ID_11";
         }
         case 12: {
            LazyValue config = AdIds.lazyConfig;
            return "YOUR_AD_SLOT_ID_12";
         }
         case 13: {
            LazyValue config = AdIds.lazyConfig;
            return "YOUR_AD_SLOT_ID_13";
         }
         case 14: {
            LazyValue config = AdIds.lazyConfig;
            return "YOUR_AD_SLOT_ID_14";
         }
         case 15:
            return null;
         case 16: {
            CompositionLocalRef local = AndroidLocals.local;
            return PaddingDefaults2.DEFAULT;
         }
         case 17:
            // If throwNotPresent ever returns, the following throw null raises a
            // NullPointerException, so this branch and the four like it never produce a value.
            CompositionLocalDefaults.throwNotPresent("LocalConfiguration");
            throw null;
         case 18:
            CompositionLocalDefaults.throwNotPresent("LocalContext");
            throw null;
         case 19:
            CompositionLocalDefaults.throwNotPresent("LocalImageVectorCache");
            throw null;
         case 20:
            CompositionLocalDefaults.throwNotPresent("LocalResourceIdCache");
            throw null;
         case 21:
            CompositionLocalDefaults.throwNotPresent("LocalView");
            throw null;
         case 22:
            // Kinds 22 and 24 both create a new random UUID on each call, so each invoke gets its
            // own.
            return UUID.randomUUID();
         case 23:
            return AndroidDns.a();
         case 24:
            return UUID.randomUUID();
         case 25:
            return "DEFAULT_TEST_TAG";
         case 26: {
            Object companion = UiDispatcher.companion;
            Choreographer choreographer;
            // On the main thread the Choreographer can be taken directly, because getInstance
            // returns the one for the calling thread's looper.
            if (Looper.myLooper() == Looper.getMainLooper()) {
               choreographer = Choreographer.getInstance();
            } else {
               // Off the main thread, block until the main thread hands over its Choreographer.
               DispatcherBase dispatcher = AppDispatchers.defaultDispatcher;
               choreographer = (Choreographer)CoroutineRunner.runBlocking(MainDispatcherHolder.dispatcher, new ChoreographerBlock(null));
            }

            // The handler is built on the main looper whichever thread runs this. The returned
            // context joins the dispatcher's frame clock with the dispatcher itself.
            Handler handler = HandlerUtils.createAsync(Looper.getMainLooper());
            UiDispatcher uiDispatcher = new UiDispatcher(choreographer, handler);
            return ContextUtils.plus(uiDispatcher.frameClock, uiDispatcher);
         }
         // Kinds above 26 and negative kinds land here and get UnitValue.INSTANCE.
         default:
            return unit;
      }
   }
}
