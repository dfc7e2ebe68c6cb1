// Local replacement for the Bmob SDK (cn.bmob.v3): stores objects on the device; not the vendor's code.
package cn.bmob.v3.listener;

import cn.bmob.v3.datatype.BmobQueryResult;
import cn.bmob.v3.exception.BmobException;

/** Answers a BQL query. */
public abstract class SQLQueryListener<T> extends BmobCallback {
    public abstract void done(BmobQueryResult<T> result, BmobException e);
}
