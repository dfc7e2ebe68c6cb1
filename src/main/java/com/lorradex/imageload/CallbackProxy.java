/*
 * Carries Listener callbacks across a Function boundary in both directions. When built around a
 * local Listener, apply reads code 1 or 2 from slot 0 of a SparseArray and calls onSuccess or
 * onFailure on that listener. When built around a handler Function, onSuccess and onFailure pack
 * the key and callback into a SparseArray and pass it to the handler. Callbacks are wrapped in
 * CallbackStub on every crossing, and null callbacks stay null.
 */
package com.lorradex.imageload;

import android.util.SparseArray;

import java.util.function.Function;

import unnamed.ArgPacker;

import com.lorradex.meta.ClassMetadata;

@ClassMetadata(data = {0, 1, 1729, 521})
public class CallbackProxy implements Listener, Function {

   // Local target that apply calls; only the Listener constructor sets it.
   public volatile Listener delegate;
   
   // Remote target that onFailure and onSuccess pack calls for; only the Function constructor sets
   // it.
   public volatile Function handler;
   
   public  CallbackProxy(Listener delegate) {
      this.delegate = delegate;
   }
   
   public  CallbackProxy(Function handler) {
      this.handler = handler;
   }
   
   @Override
   public boolean equals(Object other) {
      if(other == null) return false;
      // With neither target set, only identity counts; otherwise equality and hashCode both follow
      // the wrapped target.
      if(handler == null && delegate == null) return this == other;
      return other.equals((handler != null) ? handler : delegate);
   }
   
   @Override
   public int hashCode() {
      return ((handler != null) ? (handler) : (delegate == null) ? super.hashCode() : delegate).hashCode();
   }
   
   @Override
   public Object apply(Object input) {
      SparseArray args = (SparseArray)input;
      // Slot 0 carries the operation code, the following slots its arguments.
      switch ((int)args.get(0)) {
         default:
            return null;
         case 2:
         {
            Object key = args.get(1);
            Object callback = args.get(2);
            // The callback arrives from the other side as a Function and is rebuilt as a Callback
            // before it reaches the listener.
            if(callback != null) {
               callback = new CallbackStub((Function)callback);
            }
            delegate.onFailure((String)key, (Callback)callback);
            return null;
         }
         case 1:
         {
            Object key = args.get(1);
            Object callback = args.get(2);
            if(callback != null) {
               callback = new CallbackStub((Function)callback);
            }
            delegate.onSuccess((String)key, (Callback)callback);
            return null;
         }
      }
   }
   
   @Override
   public void onFailure(String key, Callback callback) {
      SparseArray args = new SparseArray();
      // Operation code 2 is packed with the key so that the receiving apply takes its case 2
      // branch.
      ArgPacker.packString(2, args, 0, 1, key);
      Object wrapped = callback;
      if(callback != null) {
         wrapped = new CallbackStub((Callback)callback);
      }
      // Slot 2 holds the callback, wrapped so that the receiving case can treat it as a Function,
      // or null.
      args.put(2, wrapped);
      handler.apply(args);
   }
   
   @Override
   public void onSuccess(String key, Callback callback) {
      SparseArray args = new SparseArray();
      // Code 1 selects the onSuccess branch of the receiving apply.
      ArgPacker.packString(1, args, 0, 1, key);
      Object wrapped = callback;
      if(callback != null) {
         wrapped = new CallbackStub((Callback)callback);
      }
      args.put(2, wrapped);
      handler.apply(args);
   }
   
}
