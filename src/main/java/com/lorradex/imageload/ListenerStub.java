/*
 * Carries result and error callbacks across a Function boundary. Wrapping a Function, onResult and
 * onError pack method number 1 or 2 and their arguments into a SparseArray for it; wrapping a
 * Callback2, apply unpacks the array and calls it. A ResultHolder argument never crosses as is:
 * the sending side wraps it in a ResultStub acting as a Function, and the receiving side wraps
 * that Function in a new ResultStub acting as a ResultHolder.
 */
package com.lorradex.imageload;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * Bridges a Callback2 and a Function: calls are packed into a SparseArray
 * whose key 0 holds the method number and the following keys the arguments.
 */
@com.lorradex.annotation.ClassMetadata(value = {0, 1, 1729, 754})
public class ListenerStub implements Callback2, Function {
  public volatile Callback2 delegate;
  public volatile Function invoker;

  public ListenerStub(Callback2 args) {
    this.delegate=args;
  }

  public ListenerStub(Function args) {
    this.invoker=args;
  }

  @Override
  public void onResult(ResultHolder result) {
    SparseArray req=new SparseArray<>();
    req.put(0,1);
    // A null result is sent as null, so the receiving apply passes null through instead of
    // wrapping it.
    req.put(1,(result!=null)?(new ResultStub(result)):result);
    invoker.apply(req);
  }

  @Override
  public void onError(int code, String msg, Throwable err) {
    SparseArray req=new SparseArray<>();
    req.put(0,2);
    req.put(1,code);
    req.put(2,msg);
    req.put(3,err);
    invoker.apply(req);
  }

  @Override
  public Object apply(Object _args) {
    SparseArray _req=(SparseArray)_args;
    int _method=(Integer)_req.get(0);
    switch(_method) {
      case 1: {
        Object result=_req.get(1);
        result=(result!=null)?(new ResultStub((Function)result)):result;
        delegate.onResult((ResultHolder)result);
        return null;
      }
      case 2: {
        Object code=_req.get(1);
        Object msg=_req.get(2);
        Object err=_req.get(3);
        // The code arrives boxed as an Integer; unboxing it throws if key 1 is missing.
        delegate.onError((Integer)code,(String)msg,(Throwable)err);
        return null;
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
