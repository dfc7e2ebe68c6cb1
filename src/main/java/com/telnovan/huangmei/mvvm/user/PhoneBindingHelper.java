/*
 * Nests the BindingCallback interface, whose single method receives a BmobException on failure.
 */
package com.telnovan.huangmei.mvvm.user;

import cn.bmob.v3.exception.BmobException;

/**
 * 手机号绑定工具类
 */
public class PhoneBindingHelper {


    public interface BindingCallback {

        void onFailure(BmobException error);

    }


}
