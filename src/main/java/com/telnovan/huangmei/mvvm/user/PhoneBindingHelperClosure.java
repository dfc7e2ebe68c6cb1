/*
 * Forwards a failed Bmob update to the callback field; a successful update is ignored.
 */
package com.telnovan.huangmei.mvvm.user;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

class PhoneBindingHelperClosure extends UpdateListener {

    public PhoneBindingHelper.BindingCallback callback;

    /**
     * The callback field must be assigned before done runs.
     */
    @Override
    public void done(BmobException e) {
        if (e != null) {
            callback.onFailure(e);
        }
    }

}
