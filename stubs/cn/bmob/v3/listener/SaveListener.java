// Local replacement for the Bmob SDK (cn.bmob.v3): stores objects on the device; not the vendor's code.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

/** Answers a save (the objectId) or a sign up / log in (the user). */
public abstract class SaveListener<T> extends BmobCallback {
    public abstract void done(T result, BmobException e);
}
