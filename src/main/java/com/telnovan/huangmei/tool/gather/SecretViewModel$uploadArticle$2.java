/*
 * Second Bmob save callback for the upload. It reports only a successful save, with a short
 * numbered success message, and shows nothing when a BmobException arrives.
 */
package com.telnovan.huangmei.tool.gather;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import unnamed.CommonUtils;
import unnamed.ComposableLayout;
import unnamed.SecretViewModel;

public final class SecretViewModel$uploadArticle$2 extends SaveListener<String> {
    final SecretViewModel this$0;

    public SecretViewModel$uploadArticle$2(SecretViewModel secretViewModel) {
        this.this$0 = secretViewModel;
    }

    @Override
    public void done(String str, BmobException bmobException) {
        SecretViewModel viewModel = this.this$0;
        if (bmobException == null) {
            // The message goes to CommonUtils.executeWithContext together with the executor that
            // ComposableLayout.getExecutor returns for the same context.
            CommonUtils.executeWithContext(viewModel.context, "发布成功2", ComposableLayout.getExecutor(viewModel.context));
        }
    }
}
