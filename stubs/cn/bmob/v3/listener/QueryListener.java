// Local replacement for the Bmob SDK (cn.bmob.v3): stores objects on the device; not the vendor's code.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

/** Answers with one value: an object, an SMS id, a statistics array. */
public abstract class QueryListener<T> extends BmobCallback {
    public abstract void done(T result, BmobException e);
}
