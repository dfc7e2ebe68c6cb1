// Local replacement for the Bmob SDK (cn.bmob.v3): stores objects on the device; not the vendor's code.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

/** Answers an update, delete or SMS code check. */
public abstract class UpdateListener extends BmobCallback {
    public abstract void done(BmobException e);
}
