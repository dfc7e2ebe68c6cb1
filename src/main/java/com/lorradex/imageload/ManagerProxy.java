/*
 * Lets a Manager be used across a Function boundary by holding either a local Manager delegate or
 * a handler Function. Each Manager method calls the delegate directly when one is present.
 * Otherwise it puts an operation code in slot 0 of a SparseArray and the request in slot 1, then
 * passes the array to the handler. apply is the receiving end: it decodes the code and calls the
 * matching Manager method on this proxy, which then goes on to the delegate or the handler.
 * Requests cross as LoadRequestStub wrappers and builders cross as RequestBuilder wrappers.
 */
package com.lorradex.imageload;

import android.util.SparseArray;

import java.util.function.Function;

import com.lorradex.meta.ClassMetadata;

@ClassMetadata(data = {0, 1, 1729, 752})
public class ManagerProxy implements Manager, Function {

   // Preferred target; while it is non-null, every Manager method bypasses handler. Code -4 clears
   // it.
   public volatile Manager delegate;
   
   // Fallback target reached through packed SparseArray calls; code -4 replaces it.
   public volatile Function handler;
   
   public  ManagerProxy(Manager delegate) {
      this.delegate = delegate;
   }
   
   public  ManagerProxy(Function handler) {
      this.handler = handler;
   }
   
   @Override
   public boolean equals(Object other) {
      if(other == null) return false;
      // Without a target only identity counts; otherwise equality and hashCode follow the wrapped
      // target.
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
      // Slot 0 carries the operation code: -5 returns the current target, -4 swaps in a new handler.
      switch ((int)args.get(0)) {
         case -5:
            // The delegate takes priority over the handler, in the same order the Manager methods
            // use.
            if(delegate != null) return delegate;
            return handler;
         case -4:
         {
            Function replacement = (Function)args.get(1);
            // A null replacement leaves both targets unchanged.
            if(replacement == null) break;
            handler = replacement;
            // Clearing delegate sends later Manager calls through the new handler instead of the
            // old local object.
            delegate = null;
            break;
         }
         case 4:
            // Goes through this proxy's own cancelAll, so the call reaches either the delegate or
            // the handler.
            cancelAll();
            break;
         case 3:
         {
            Object request = args.get(1);
            // The incoming request is a Function from the other side and is wrapped as a
            // LoadRequest before dispatch.
            if(request != null) {
               request = new LoadRequestStub((Function)request);
            }
            pause((LoadRequest)request);
            break;
         }
         case 2:
         {
            Object request = args.get(1);
            if(request != null) {
               request = new LoadRequestStub((Function)request);
            }
            cancel((LoadRequest)request);
            break;
         }
         case 1:
         {
            Object request = args.get(1);
            if(request != null) {
               request = new LoadRequestStub((Function)request);
            }
            // Wrapped so the calling side receives a Function, which it turns into a RequestBuilder.
            ImageBuilder builder = submit((LoadRequest)request);
            if(builder != null) {
               return new RequestBuilder((ImageBuilder)builder);
            }
            return null;
         }
      }
      return null;
   }
   
   @Override
   public void cancel(LoadRequest request) {
      if(delegate != null) {
         delegate.cancel(request);
         return;
      }
      SparseArray args = new SparseArray();
      args.put(0, 2);
      Object wrapped = request;
      if(request != null) {
         wrapped = new LoadRequestStub((LoadRequest)request);
      }
      args.put(1, wrapped);
      handler.apply(args);
   }
   
   @Override
   public void pause(LoadRequest request) {
      if(delegate != null) {
         delegate.pause(request);
         return;
      }
      SparseArray args = new SparseArray();
      args.put(0, 3);
      Object wrapped = request;
      if(request != null) {
         wrapped = new LoadRequestStub((LoadRequest)request);
      }
      args.put(1, wrapped);
      handler.apply(args);
   }
   
   @Override
   public ImageBuilder submit(LoadRequest request) {
      if(delegate != null) {
         return delegate.submit(request);
      }
      SparseArray args = new SparseArray();
      args.put(0, 1);
      Object wrapped = request;
      if(request != null) {
         wrapped = new LoadRequestStub((LoadRequest)request);
      }
      args.put(1, wrapped);
      Object result = handler.apply(args);
      // The handler's reply is a Function; wrapping it in RequestBuilder gives the caller an
      // ImageBuilder whose setters are sent back through that Function. A null reply stays null.
      if(result != null) {
         result = new RequestBuilder((Function)result);
      }
      return (ImageBuilder)result;
   }
   
   @Override
   public void cancelAll() {
      if(delegate != null) {
         delegate.cancelAll();
         return;
      }
      SparseArray args = new SparseArray();
      // Code 4 carries no arguments, so only slot 0 is filled.
      args.put(0, 4);
      handler.apply(args);
   }
   
}
