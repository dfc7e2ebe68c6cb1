/*
 * Exposes a MetaSource's key, label, count, limit and headers across a Function boundary. Wrapping
 * a Function, each getter sends a SparseArray holding only its method number, 1 to 5 in that
 * order, and casts the reply; wrapping a MetaSource, apply reads that number and returns the
 * matching getter's value, boxing ints. Equality and hashing follow whichever object is wrapped.
 */
package com.lorradex.imageload;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * Bridges a MetaSource and a Function: calls are packed into a SparseArray
 * whose key 0 holds the method number.
 */
@com.lorradex.annotation.ClassMetadata(value = {0, 1, 1729, 813})
public class MetaStub implements MetaSource, Function {
  public volatile MetaSource delegate;
  public volatile Function invoker;

  public MetaStub(MetaSource args) {
    this.delegate=args;
  }

  public MetaStub(Function args) {
    this.invoker=args;
  }

  @Override
  public String getKey() {
    SparseArray req=new SparseArray<>();
    req.put(0,1);
    return (String)invoker.apply(req);
  }

  @Override
  public String getLabel() {
    SparseArray req=new SparseArray<>();
    req.put(0,2);
    return (String)invoker.apply(req);
  }

  @Override
  public int getCount() {
    SparseArray req=new SparseArray<>();
    req.put(0,3);
    Object _v=invoker.apply(req);
    // A null reply becomes 0 rather than failing on unboxing; getLimit uses the same rule.
    return (_v!=null)?((Integer)_v):0;
  }

  @Override
  public int getLimit() {
    SparseArray req=new SparseArray<>();
    req.put(0,4);
    Object _v=invoker.apply(req);
    return (_v!=null)?((Integer)_v):0;
  }

  @Override
  public SparseArray getHeaders() {
    SparseArray req=new SparseArray<>();
    req.put(0,5);
    return (SparseArray)invoker.apply(req);
  }

  @Override
  public Object apply(Object _args) {
    SparseArray _req=(SparseArray)_args;
    int _method=(Integer)_req.get(0);
    // Numbers outside 1 to 5 fall through to return null.
    switch(_method) {
      case 1: {
        return delegate.getKey();
      }
      case 2: {
        return delegate.getLabel();
      }
      case 3: {
        return delegate.getCount();
      }
      case 4: {
        return delegate.getLimit();
      }
      case 5: {
        return delegate.getHeaders();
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
    // Comparing two stubs unwraps both: stubA.equals(stubB) calls stubB.equals(targetA), which in
    // turn calls targetA.equals(targetB).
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
