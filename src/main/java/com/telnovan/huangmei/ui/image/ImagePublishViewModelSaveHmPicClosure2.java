/*
 * Turns a Bmob save callback into a one-argument function: done passes true when no exception came
 * and false otherwise, and drops the returned objectId.
 */
package com.telnovan.huangmei.ui.image;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import kotlin.jvm.functions.Function1;

public final class ImagePublishViewModelSaveHmPicClosure2 extends SaveListener<String> {

    final Function1 onComplete;

    public ImagePublishViewModelSaveHmPicClosure2(Function1 onComplete) {
        this.onComplete = onComplete;
    }

    @Override
    public void done(String objectId, BmobException e) {
        boolean success = e == null;
        this.onComplete.invoke(Boolean.valueOf(success));
    }
}
