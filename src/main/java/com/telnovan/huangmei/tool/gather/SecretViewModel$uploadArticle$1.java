/*
 * Bmob save callback for an article upload. `done` reports the result through the view model's
 * context. With no BmobException it shows a success message that points the user to the home page.
 * Otherwise it shows a failure message asking them to check the parameters.
 */
package com.telnovan.huangmei.tool.gather;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import unnamed.CommonUtils;
import unnamed.ComposableLayout;
import unnamed.SecretViewModel;

public final class SecretViewModel$uploadArticle$1 extends SaveListener<String> {
    final SecretViewModel this$0;

    public SecretViewModel$uploadArticle$1(SecretViewModel secretViewModel) {
        this.this$0 = secretViewModel;
    }

    @Override
    public void done(String str, BmobException bmobException) {
        SecretViewModel viewModel = this.this$0;
        if (bmobException == null) {
            CommonUtils.executeWithContext(viewModel.context, "发布成功，请切换到首页查看", ComposableLayout.getExecutor(viewModel.context));
            // The return keeps the failure message from following the success message.
            return;
        }
        CommonUtils.executeWithContext(viewModel.context, "发布失败，请检查参数", ComposableLayout.getExecutor(viewModel.context));
    }
}
