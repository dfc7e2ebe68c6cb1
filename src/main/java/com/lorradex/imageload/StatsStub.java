/*
 * Carries start, end and duration times across a Function boundary. Wrapping a Function, each
 * getter sends method number 1, 2 or 3 in a SparseArray and unboxes the Long reply; wrapping a
 * StatsSource, apply calls the matching getter and returns its long boxed. ResultStub uses this
 * class to pass the stats of a result.
 */
package com.lorradex.imageload;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * Bridges a StatsSource and a Function: calls are packed into a SparseArray
 * whose key 0 holds the method number.
 */
@com.lorradex.annotation.ClassMetadata(value = {0, 1, 1729, 257})
public class StatsStub implements StatsSource, Function {
  public volatile StatsSource delegate;
  public volatile Function invoker;

  public StatsStub(StatsSource args) {
    this.delegate=args;
  }

  public StatsStub(Function args) {
    this.invoker=args;
  }

  @Override
  public long getStart() {
    SparseArray req=new SparseArray<>();
    req.put(0,1);
    Object _v=invoker.apply(req);
    // The reply must be a Long; a null reply gives 0, and an Integer reply would fail the cast.
    return (_v!=null)?((Long)_v):0;
  }

  @Override
  public long getEnd() {
    SparseArray req=new SparseArray<>();
    req.put(0,2);
    Object _v=invoker.apply(req);
    return (_v!=null)?((Long)_v):0;
  }

  @Override
  public long getDuration() {
    SparseArray req=new SparseArray<>();
    req.put(0,3);
    Object _v=invoker.apply(req);
    return (_v!=null)?((Long)_v):0;
  }

  @Override
  public Object apply(Object _args) {
    SparseArray _req=(SparseArray)_args;
    int _method=(Integer)_req.get(0);
    switch(_method) {
      case 1: {
        return delegate.getStart();
      }
      case 2: {
        return delegate.getEnd();
      }
      case 3: {
        return delegate.getDuration();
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
    // With invoker or delegate set, the hash equals the wrapped object's, matching equals, which
    // compares against that same object.
    return target.hashCode();
  }
}
