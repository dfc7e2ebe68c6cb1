/*
 * Deferred action with two variants picked by the constructor. Kind 0 removes a key from a run
 * registry's map under the registry's lock when the flag is set. Kind 1 passes an HTTP/2 reader
 * runnable, a flag and settings to ReaderRunnable.d and returns its result.
 */
package unnamed;

import java.util.LinkedHashMap;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Settings;

public final class ReaderLambda implements Lambda0 {
   public final int kind;
   public final Object receiver;
   public final boolean flag;
   public final Object value;

   public ReaderLambda(Http2Connection.ReaderRunnable receiver, boolean flag, Settings value) {
      this.kind = 1;
      this.receiver = receiver;
      this.flag = flag;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            boolean flag = this.flag;
            RunScheduler scheduler = (RunScheduler)this.receiver;
            String key = (String)this.value;
            // With the flag clear nothing is removed, but the unit value is still returned.
            if (flag) {
               RunRegistry registry = (RunRegistry)scheduler.registry;
               synchronized ((EnqueuerState)registry.lock) {
                  RunToken token = (RunToken)((LinkedHashMap)registry.map).remove(key);
               }
            }

            return UnitValue.INSTANCE;
         }
         default:
            return Http2Connection.ReaderRunnable.d((Http2Connection.ReaderRunnable)this.receiver, this.flag, (Settings)this.value);
      }
   }

   public ReaderLambda(boolean flag, RunScheduler receiver, String value) {
      this.kind = 0;
      this.flag = flag;
      this.receiver = receiver;
      this.value = value;
   }
}
