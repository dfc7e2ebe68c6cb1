// Local replacement for the Bmob SDK (cn.bmob.v3): stores objects on the device; not the vendor's code.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

/** Answers a log in with the user. */
public abstract class LogInListener<T> extends BmobCallback {
    public abstract void done(T user, BmobException e);
}
