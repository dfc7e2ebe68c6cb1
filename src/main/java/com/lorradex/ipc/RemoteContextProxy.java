/*
 * Fronts a context-level service that opens and finds player sessions, logs events, toggles an
 * enabled flag and hands out settings, a store and a version code. Calls run on a local
 * RemoteContextService when one is held, otherwise they are packed into SparseArray messages for a
 * Function handler. apply unpacks the same slot layout and calls the matching method, so one proxy
 * can serve messages another proxy sends. Methods that return another service never return the
 * handler's raw reply. A non-null reply is treated as that service's own handler Function and
 * wrapped in its typed proxy, so the returned objects keep talking through messages.
 */
package com.lorradex.ipc;

import android.content.Context;
import android.os.Looper;
import android.util.SparseArray;

import org.json.JSONObject;

import com.lorradex.annotation.ClassMetadata;
import com.lorradex.player.Events;
import com.lorradex.media.EventsProxy;
import com.lorradex.player.MediaPlayerProxy;
import com.lorradex.player.PlayerApi;
import com.lorradex.media.StoreProxy;
import com.lorradex.media.StoreService;

@ClassMetadata(codes = {0, 1, 1179, 521})
public class RemoteContextProxy implements RemoteContextService, java.util.function.Function {
   public volatile RemoteContextService delegate;
   public volatile java.util.function.Function handler;

   public RemoteContextProxy(RemoteContextService delegate) {
      this.delegate = delegate;
   }

   public RemoteContextProxy(java.util.function.Function handler) {
      this.handler = handler;
   }

   // Opcodes 1 to 8 mirror the slot layouts the outbound methods build. The void operations 3 and
   // 5 return null, and a missing or wrongly typed slot fails on the cast or on unboxing.
   @Override
   public Object apply(Object message) {
      SparseArray arguments = (SparseArray)message;
      // -5 returns the wrapped target, -4 rebinds this proxy to a new handler
      switch(((Integer)arguments.get(0))) {
         case -5:
            if (this.delegate != null) {
               return this.delegate;
            }

            return this.handler;
         case -4:
            java.util.function.Function forwardCallback = (java.util.function.Function)arguments.get(1);
            if (forwardCallback != null) {
               this.handler = forwardCallback;
               this.delegate = null;
            }
            break;
         case 1: {
            Context context = (Context)arguments.get(1);
            // Unboxing throws NullPointerException if the sender left slot 2 empty; the same holds
            // for the other primitive slots below.
            boolean profileEnabled = (Boolean)arguments.get(2);
            long maxSizeBytes = (Long)arguments.get(3);
            JSONObject metadata = (JSONObject)arguments.get(4);
            Looper callbackLooper = (Looper)arguments.get(5);
            return this.openSession(context, profileEnabled, maxSizeBytes, metadata, callbackLooper);
         }
         case 2: {
            Context sourceContext = (Context)arguments.get(1);
            String title = (String)arguments.get(2);
            return this.findSession(sourceContext, title);
         }
         case 3: {
            Context context = (Context)arguments.get(1);
            String tag = (String)arguments.get(2);
            int line = (Integer)arguments.get(3);
            String[] eq = (String[])arguments.get(4);
            long[] hash = (long[])arguments.get(5);
            boolean flush = (Boolean)arguments.get(6);
            this.logEvent(context, tag, line, eq, hash, flush);
            break;
         }
         case 4:
            return this.isStarted();
         case 5:
            boolean enabled = (Boolean)arguments.get(1);
            this.setEnabled(enabled);
            break;
         case 6:
            return this.getSettings();
         case 7:
            return this.getStore();
         case 8:
            return this.getVersionCode();
         default:
            // Any opcode other than -5, -4 and 1 to 8 ends here and yields null.
            return null;
      }

      return null;
   }

   @Override
   public boolean equals(Object other) {
      if (other == null) {
         return false;
      } else {
         Object target = this.handler != null ? this.handler : this.delegate;
         if (target == null) {
            return this == other;
         }
         return other.equals(target);
      }
   }

   @Override
   public int hashCode() {
      // Hashes the same target that equals compares against, so a proxy and the object it wraps
      // share a hash code.
      Object target = this.handler != null ? this.handler : (this.delegate != null ? this.delegate : super.hashCode());
      return target.hashCode();
   }

   @Override
   public int getVersionCode() {
      if (this.delegate != null) {
         return this.delegate.getVersionCode();
      } else {
         SparseArray arguments = new SparseArray();
         arguments.put(0, 8);
         Object raw = this.handler.apply(arguments);
         return raw != null ? (Integer)raw : 0;
      }
   }

   // A non-null reply must be a Function. It is wrapped in EventsProxy so the caller gets an
   // Events that keeps forwarding through that function, and null passes through unchanged.
   @Override
   public Events getSettings() {
      if (this.delegate != null) {
         return this.delegate.getSettings();
      } else {
         SparseArray arguments = new SparseArray();
         arguments.put(0, 6);
         Object raw = this.handler.apply(arguments);
         return (Events)(raw != null ? new EventsProxy((java.util.function.Function)raw) : raw);
      }
   }

   @Override
   public StoreService getStore() {
      if (this.delegate != null) {
         return this.delegate.getStore();
      } else {
         SparseArray arguments = new SparseArray();
         arguments.put(0, 7);
         Object raw = this.handler.apply(arguments);
         return (StoreService)(raw != null ? new StoreProxy((java.util.function.Function)raw) : raw);
      }
   }

   // The five arguments fill slots 1 to 5 in the order case 1 of apply reads them.
   @Override
   public PlayerApi openSession(Context context, boolean profileEnabled, long maxSizeBytes, JSONObject metadata, Looper callbackLooper) {
      if (this.delegate != null) {
         return this.delegate.openSession(context, profileEnabled, maxSizeBytes, metadata, callbackLooper);
      } else {
         SparseArray arguments = new SparseArray();
         arguments.put(0, 1);
         arguments.put(1, context);
         arguments.put(2, profileEnabled);
         // maxSizeBytes is boxed as a Long, which is the type the cast in apply requires.
         arguments.put(3, maxSizeBytes);
         arguments.put(4, metadata);
         arguments.put(5, callbackLooper);
         Object raw = this.handler.apply(arguments);
         // The reply is another handler function, wrapped in MediaPlayerProxy to serve as the
         // PlayerApi; findSession below does the same.
         return (PlayerApi)(raw != null ? new MediaPlayerProxy((java.util.function.Function)raw) : raw);
      }
   }

   @Override
   public PlayerApi findSession(Context context, String title) {
      if (this.delegate != null) {
         return this.delegate.findSession(context, title);
      } else {
         SparseArray arguments = new SparseArray();
         arguments.put(0, 2);
         arguments.put(1, context);
         arguments.put(2, title);
         Object raw = this.handler.apply(arguments);
         return (PlayerApi)(raw != null ? new MediaPlayerProxy((java.util.function.Function)raw) : raw);
      }
   }

   // The six arguments go in slots 1 to 6; the two arrays are stored by reference, so the receiver
   // sees the same array objects.
   @Override
   public void logEvent(Context context, String tag, int level, String[] eq, long[] hash, boolean flush) {
      if (this.delegate != null) {
         this.delegate.logEvent(context, tag, level, eq, hash, flush);
      } else {
         SparseArray arguments = new SparseArray();
         arguments.put(0, 3);
         arguments.put(1, context);
         arguments.put(2, tag);
         arguments.put(3, level);
         arguments.put(4, eq);
         arguments.put(5, hash);
         arguments.put(6, flush);
         this.handler.apply(arguments);
      }
   }

   @Override
   public void setEnabled(boolean flush) {
      if (this.delegate != null) {
         this.delegate.setEnabled(flush);
      } else {
         SparseArray arguments = new SparseArray();
         // On the receiving side, case 5 of apply reads the flag from slot 1.
         unnamed.ArgPacker.putBoolean(5, arguments, 0, flush, 1);
         this.handler.apply(arguments);
      }
   }

   @Override
   public boolean isStarted() {
      if (this.delegate != null) {
         return this.delegate.isStarted();
      } else {
         SparseArray arguments = new SparseArray();
         arguments.put(0, 4);
         Object raw = this.handler.apply(arguments);
         // A null reply becomes false instead of failing on unboxing.
         return raw != null ? (Boolean)raw : false;
      }
   }
}
