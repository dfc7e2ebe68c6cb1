package com.telnovan.huangmei.ui.image;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import unnamed.ClickCallback;

/**
 * Turns the save result into a boolean: true only when no exception came back. The object id is
 * ignored.
 */
public final class ImagePublishViewModelSaveHmPicClosure2 extends SaveListener<String> {

    final ClickCallback onComplete;

    public ImagePublishViewModelSaveHmPicClosure2(ClickCallback onComplete) {
        this.onComplete = onComplete;
    }

    @Override
    public void done(String objectId, BmobException e) {
        boolean success = e == null;
        this.onComplete.invoke(Boolean.valueOf(success));
    }
}
