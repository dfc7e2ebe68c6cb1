/*
 * Lets a StreamLoader for cache control and stream access be used across a Function boundary by
 * holding either a local delegate or a handler Function. Each StreamLoader method calls the
 * delegate directly when one is present. Otherwise it packs an operation code into slot 0 of a
 * SparseArray and its arguments into the following slots, then passes the array to the handler.
 * apply is the receiving end: it decodes the code and calls the matching method on this proxy, so
 * the call goes on to the delegate or handler in turn. Codes -5 and -4 read and replace the
 * current target.
 */
package com.lorradex.imageload;

import android.util.SparseArray;

import java.io.InputStream;
import java.util.function.Function;

import unnamed.ArgPacker;

import com.lorradex.meta.ClassMetadata;

@ClassMetadata(data = {0, 1, 1729, 214})
public class StreamLoaderProxy implements StreamLoader, Function {

   // Preferred target; while it is non-null, every StreamLoader method bypasses handler. Code -4
   // clears it.
   public volatile StreamLoader delegate;
   
   // Fallback target for packed calls; code -4 replaces it.
   public volatile Function handler;
   
   public  StreamLoaderProxy(StreamLoader delegate) {
      this.delegate = delegate;
   }
   
   public  StreamLoaderProxy(Function handler) {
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
            // The delegate takes priority, in the same order the StreamLoader methods check.
            if(delegate != null) return delegate;
            return handler;
         case -4:
         {
            Function replacement = (Function)args.get(1);
            // A null replacement is ignored and both targets stay as they are.
            if(replacement == null) break;
            handler = replacement;
            // Clearing delegate routes every later call through the new handler.
            delegate = null;
            break;
         }
         case 8:
         {
            Object url = args.get(1);
            Object key = args.get(2);
            Object path = args.get(3);
            // The boolean result is boxed for the sender, which treats a null reply as false.
            return existsInCache((String)url, (String)key, (String)path);
         }
         case 7:
         {
            Object url = args.get(1);
            Object key = args.get(2);
            Object path = args.get(3);
            return openStream((String)url, (String)key, (String)path);
         }
         case 6:
         {
            Object url = args.get(1);
            Object key = args.get(2);
            return openStreamSimple((String)url, (String)key);
         }
         case 5:
            clearCache();
            break;
         case 4:
            // Sizes, ages and free space arrive as boxed Double values and are unboxed for the
            // setters.
            setMaxSize((Double)args.get(1));
            break;
         case 3:
            setMaxAge(((Double)args.get(1)));
            break;
         case 2:
            setMinFreeSpace(((Double)args.get(1)));
            break;
         case 1:
         {
            // The builder is wrapped so the calling side receives a Function; null stays null.
            ImageBuilder builder = getBuilder((String)args.get(1));
            return (builder == null) ? null : new RequestBuilder(builder);
         }
      }
      return null;
   }
   
   @Override
   public boolean existsInCache(String url, String key, String path) {
      if(delegate != null) {
         return delegate.existsInCache(url, key, path);
      }
      SparseArray args = new SparseArray();
      // Code 8 goes in slot 0 with the url in slot 1, followed by key and path in slots 2 and 3,
      // in the order case 8 reads them.
      ArgPacker.packString(8, args, 0, 1, url);
      args.put(2, key);
      args.put(3, path);
      Object result = handler.apply(args);
      // A null reply counts as not cached.
      if(result == null) return false;
      return (Boolean)result;
   }
   
   @Override
   public void setMaxSize(double size) {
      if(delegate != null) {
         delegate.setMaxSize(size);
         return;
      }
      SparseArray args = new SparseArray();
      args.put(0, 4);
      args.put(1, size);
      handler.apply(args);
   }
   
   @Override
   public InputStream openStream(String url, String key, String path) {
      if(delegate != null) {
         return delegate.openStream(url, key, path);
      }
      SparseArray args = new SparseArray();
      ArgPacker.packString(7, args, 0, 1, url);
      args.put(2, key);
      args.put(3, path);
      // The reply is cast directly to InputStream without any wrapping.
      return (InputStream)handler.apply(args);
   }
   
   @Override
   public InputStream openStreamSimple(String url, String key) {
      if(delegate != null) {
         return delegate.openStreamSimple(url, key);
      }
      SparseArray args = new SparseArray();
      ArgPacker.packString(6, args, 0, 1, url);
      args.put(2, key);
      return (InputStream)handler.apply(args);
   }
   
   @Override
   public ImageBuilder getBuilder(String url) {
      if(delegate != null) {
         return delegate.getBuilder(url);
      }
      SparseArray args = new SparseArray();
      ArgPacker.packString(1, args, 0, 1, url);
      Object result = handler.apply(args);
      if(result != null) {
         // A reply Function becomes a RequestBuilder, so further setters on it are sent back
         // through that Function.
         result = new RequestBuilder((Function)result);
      }
      return (ImageBuilder)result;
   }
   
   @Override
   public void clearCache() {
      if(delegate != null) {
         delegate.clearCache();
         return;
      }
      SparseArray args = new SparseArray();
      // Codes 2 to 5 carry at most one double, placed in slot 1.
      args.put(0, 5);
      handler.apply(args);
   }
   
   @Override
   public void setMinFreeSpace(double space) {
      if(delegate != null) {
         delegate.setMinFreeSpace(space);
         return;
      }
      SparseArray args = new SparseArray();
      args.put(0, 2);
      args.put(1, space);
      handler.apply(args);
   }
   
   @Override
   public void setMaxAge(double age) {
      if(delegate != null) {
         delegate.setMaxAge(age);
         return;
      }
      SparseArray args = new SparseArray();
      args.put(0, 3);
      args.put(1, age);
      handler.apply(args);
   }
   
}
