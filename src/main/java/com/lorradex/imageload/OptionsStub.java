/*
 * Passes image load options (enabled flag, URL, timeout, retries, scale type, tag, cache path and
 * bitmap config) across a Function boundary. Wrapping a Function, each getter sends a SparseArray
 * whose key 0 is its method number, 1 through 8 in declaration order, and casts the reply;
 * wrapping an OptionsSource, apply maps the number back to the getter and returns its value,
 * boxing primitives. Equality and hashing follow whichever object is wrapped.
 */
package com.lorradex.imageload;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.widget.ImageView;

import java.util.function.Function;

/**
 * Bridges an OptionsSource and a Function: calls are packed into a SparseArray
 * whose key 0 holds the method number.
 */
@com.lorradex.annotation.ClassMetadata(value = {0, 1, 1729, 149})
public class OptionsStub implements OptionsSource, Function {
  // Set only by the OptionsSource constructor; apply needs it non-null.
  public volatile OptionsSource delegate;
  // Set only by the Function constructor; every getter needs it non-null.
  public volatile Function invoker;

  public OptionsStub(OptionsSource args) {
    this.delegate=args;
  }

  public OptionsStub(Function args) {
    this.invoker=args;
  }

  @Override
  public boolean isEnabled() {
    SparseArray req=new SparseArray<>();
    req.put(0,1);
    Object _v=invoker.apply(req);
    // A null reply reads as false instead of throwing while unboxing.
    return (_v!=null)?((Boolean)_v):false;
  }

  @Override
  public String getUrl() {
    SparseArray req=new SparseArray<>();
    req.put(0,2);
    return (String)invoker.apply(req);
  }

  @Override
  public int getTimeout() {
    SparseArray req=new SparseArray<>();
    req.put(0,3);
    Object _v=invoker.apply(req);
    // Timeout and retries share this rule: a null reply becomes 0.
    return (_v!=null)?((Integer)_v):0;
  }

  @Override
  public int getRetries() {
    SparseArray req=new SparseArray<>();
    req.put(0,4);
    Object _v=invoker.apply(req);
    return (_v!=null)?((Integer)_v):0;
  }

  @Override
  public ImageView.ScaleType getScaleType() {
    SparseArray req=new SparseArray<>();
    req.put(0,5);
    // Object replies are cast without a null check, so a null reply is returned as null.
    return (ImageView.ScaleType)invoker.apply(req);
  }

  @Override
  public String getTag() {
    SparseArray req=new SparseArray<>();
    req.put(0,6);
    return (String)invoker.apply(req);
  }

  @Override
  public String getCachePath() {
    SparseArray req=new SparseArray<>();
    req.put(0,7);
    return (String)invoker.apply(req);
  }

  @Override
  public Bitmap.Config getConfig() {
    SparseArray req=new SparseArray<>();
    req.put(0,8);
    return (Bitmap.Config)invoker.apply(req);
  }

  @Override
  public Object apply(Object _args) {
    SparseArray _req=(SparseArray)_args;
    int _method=(Integer)_req.get(0);
    switch(_method) {
      case 1: {
        return delegate.isEnabled();
      }
      case 2: {
        return delegate.getUrl();
      }
      case 3: {
        return delegate.getTimeout();
      }
      case 4: {
        return delegate.getRetries();
      }
      case 5: {
        return delegate.getScaleType();
      }
      case 6: {
        return delegate.getTag();
      }
      case 7: {
        return delegate.getCachePath();
      }
      case 8: {
        return delegate.getConfig();
      }
    }
    // An unrecognised method number yields null.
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
