// Local replacement for the Bmob SDK (cn.bmob.v3): stores objects on the device; not the vendor's code.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;
import java.util.List;

/** Answers a query with the objects found. */
public abstract class FindListener<T> extends BmobCallback {
    public abstract void done(List<T> list, BmobException e);
}
