/*
 * Routes a single request, dispatching an ad SDK initializer with a Bundle and a callback. The
 * request goes straight to a local RemoteBundleService when one is held, otherwise to a Function
 * handler that receives a SparseArray with an opcode in slot 0. apply unpacks the same layout, so
 * a message built by one proxy is answered by another. Opcodes -5 and -4 read out or replace the
 * wrapped target.
 */
package com.lorradex.ipc;

import android.os.Bundle;
import android.util.SparseArray;

import com.lorradex.annotation.ClassMetadata;

@ClassMetadata(codes = {0, 1, 1179, 396})
public class RemoteBundleProxy implements RemoteBundleService, java.util.function.Function {
   // Each constructor sets only one of these two fields. Opcode -4 later sets handler and clears
   // delegate, and volatile makes that switch visible across threads.
   public volatile RemoteBundleService delegate;
   public volatile java.util.function.Function handler;

   public RemoteBundleProxy(RemoteBundleService delegate) {
      this.delegate = delegate;
   }

   public RemoteBundleProxy(java.util.function.Function handler) {
      this.handler = handler;
   }

   @Override
   public Object getDispatchAdSdkInitializer(Bundle bundle, Object callback) {
      if (this.delegate != null) {
         return this.delegate.getDispatchAdSdkInitializer(bundle, callback);
      } else {
         // Opcode 1 goes in slot 0 and the arguments in slots 1 and 2, exactly as case 1 of apply
         // reads them back.
         SparseArray arguments = new SparseArray();
         arguments.put(0, 1);
         arguments.put(1, bundle);
         arguments.put(2, callback);
         return this.handler.apply(arguments);
      }
   }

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
         case 1:
            Bundle options = (Bundle)arguments.get(1);
            Object listener = arguments.get(2);
            return this.getDispatchAdSdkInitializer(options, listener);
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
      // With neither target set, super.hashCode() is boxed to an Integer whose hashCode is that
      // same int, so the identity hash is returned.
      Object target = this.handler != null ? this.handler : (this.delegate != null ? this.delegate : super.hashCode());
      return target.hashCode();
   }
}
