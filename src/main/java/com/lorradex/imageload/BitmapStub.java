/*
 * Adapts image processing across a Function boundary in both directions. Built around a Function,
 * it acts as a BitmapProcessor whose process packs the call into a SparseArray and forwards it;
 * built around a BitmapProcessor, it acts as a Function whose apply unpacks such an array and
 * calls the processor. Equality and hashing follow whichever object is wrapped.
 */
package com.lorradex.imageload;

import android.graphics.Bitmap;
import android.util.SparseArray;

import java.util.function.Function;

/**
 * Bridges a BitmapProcessor and a Function: calls are packed into a SparseArray
 * whose key 0 holds the method number and the following keys the arguments.
 */
@com.lorradex.annotation.ClassMetadata(value = {0, 1, 1729, 233})
public class BitmapStub implements BitmapProcessor, Function {
  public volatile BitmapProcessor delegate;
  public volatile Function invoker;

  // Each constructor sets only one of delegate and invoker; process needs invoker set, and apply
  // needs delegate set.
  public BitmapStub(BitmapProcessor args) {
    this.delegate=args;
  }

  public BitmapStub(Function args) {
    this.invoker=args;
  }

  @Override
  public Bitmap process(Bitmap b) {
    SparseArray req=new SparseArray<>();
    req.put(0,1);
    req.put(1,b);
    return (Bitmap)invoker.apply(req);
  }

  @Override
  public Object apply(Object _args) {
    SparseArray _req=(SparseArray)_args;
    int _method=(Integer)_req.get(0);
    switch(_method) {
      case 1: {
        Object b=_req.get(1);
        return delegate.process((Bitmap)b);
      }
    }
    return null;
  }

  @Override
  public boolean equals(Object o) {
    if(o==null) {
      return false;
    }
    Object target;
    if(invoker!=null) {
      target=invoker;
    } else {
      if(delegate==null) {
        return this==o;
      }
      target=delegate;
    }
    return o.equals(target);
  }

  @Override
  public int hashCode() {
    Object target;
    if(invoker!=null) {
      target=invoker;
    } else {
      if(delegate==null) {
        return super.hashCode();
      }
      target=delegate;
    }
    return target.hashCode();
  }
}
