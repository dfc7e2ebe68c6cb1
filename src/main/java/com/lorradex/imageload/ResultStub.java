/*
 * Moves a result record across a Function boundary: text fields, payload and data, flags, code,
 * extras, cache and ready flags, a size, and nested timing stats, plus a setter. Wrapping a
 * Function, each method sends a SparseArray with its method number in key 0 and, for setResult,
 * the value in key 1; wrapping a ResultHolder, apply dispatches on that number to the holder.
 * Method numbers run 1 to 12, with getStats on 11 and size on 12. The StatsSource from getStats is
 * itself carried as a StatsStub.
 */
package com.lorradex.imageload;

import android.util.SparseArray;

import java.util.Map;
import java.util.function.Function;

/**
 * Bridges a ResultHolder and a Function: calls are packed into a SparseArray
 * whose key 0 holds the method number and the following keys the arguments.
 */
@com.lorradex.annotation.ClassMetadata(value = {0, 1, 1729, 230})
public class ResultStub implements ResultHolder, Function {
  public volatile ResultHolder delegate;
  public volatile Function invoker;

  public ResultStub(ResultHolder args) {
    this.delegate=args;
  }

  public ResultStub(Function args) {
    this.invoker=args;
  }

  @Override
  public String getTitle() {
    SparseArray req=new SparseArray<>();
    req.put(0,1);
    return (String)invoker.apply(req);
  }

  @Override
  public String getSubtitle() {
    SparseArray req=new SparseArray<>();
    req.put(0,2);
    return (String)invoker.apply(req);
  }

  @Override
  public Object getPayload() {
    SparseArray req=new SparseArray<>();
    req.put(0,3);
    // The reply is returned uncast, so any object type passes through unchanged.
    return invoker.apply(req);
  }

  @Override
  public Object getData() {
    SparseArray req=new SparseArray<>();
    req.put(0,4);
    return invoker.apply(req);
  }

  @Override
  public void setResult(Object data) {
    SparseArray req=new SparseArray<>();
    req.put(0,5);
    req.put(1,data);
    // The reply is ignored; apply answers number 5 with null after calling setResult.
    invoker.apply(req);
  }

  @Override
  public int getFlags() {
    SparseArray req=new SparseArray<>();
    req.put(0,6);
    Object _v=invoker.apply(req);
    // Int and boolean getters in this class map a null reply to 0 or false.
    return (_v!=null)?((Integer)_v):0;
  }

  @Override
  public int getCode() {
    SparseArray req=new SparseArray<>();
    req.put(0,7);
    Object _v=invoker.apply(req);
    return (_v!=null)?((Integer)_v):0;
  }

  @Override
  public Map getExtras() {
    SparseArray req=new SparseArray<>();
    req.put(0,8);
    return (Map)invoker.apply(req);
  }

  @Override
  public boolean isCached() {
    SparseArray req=new SparseArray<>();
    req.put(0,9);
    Object _v=invoker.apply(req);
    return (_v!=null)?((Boolean)_v):false;
  }

  @Override
  public boolean isReady() {
    SparseArray req=new SparseArray<>();
    req.put(0,10);
    Object _v=invoker.apply(req);
    return (_v!=null)?((Boolean)_v):false;
  }

  @Override
  public int size() {
    SparseArray req=new SparseArray<>();
    req.put(0,12);
    Object _v=invoker.apply(req);
    return (_v!=null)?((Integer)_v):0;
  }

  @Override
  public StatsSource getStats() {
    SparseArray req=new SparseArray<>();
    req.put(0,11);
    Object _r=invoker.apply(req);
    // The reply is the Function form of a StatsStub built by the other side's apply, so it is
    // rewrapped as a StatsStub around that Function to act as a StatsSource; null stays null.
    return (StatsSource)((_r!=null)?(new StatsStub((Function)_r)):_r);
  }

  @Override
  public Object apply(Object _args) {
    SparseArray _req=(SparseArray)_args;
    int _method=(Integer)_req.get(0);
    switch(_method) {
      case 1: {
        return delegate.getTitle();
      }
      case 2: {
        return delegate.getSubtitle();
      }
      case 3: {
        return delegate.getPayload();
      }
      case 4: {
        return delegate.getData();
      }
      case 5: {
        Object data=_req.get(1);
        delegate.setResult(data);
        return null;
      }
      case 6: {
        return delegate.getFlags();
      }
      case 7: {
        return delegate.getCode();
      }
      case 8: {
        return delegate.getExtras();
      }
      case 9: {
        return delegate.isCached();
      }
      case 10: {
        return delegate.isReady();
      }
      case 12: {
        return delegate.size();
      }
      case 11: {
        StatsSource _r=delegate.getStats();
        // A non-null StatsSource leaves as a StatsStub, a Function the caller can rewrap.
        return (_r!=null)?(new StatsStub(_r)):_r;
      }
    }
    // Unknown numbers, including 0, fall through to null.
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
