/*
 * Save callback that shows a short toast on the main thread through the application instance, with
 * fixed text on success and the error text on failure.
 */
package com.telnovan.huangmei.utils;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.telnovan.huangmei.framework.BaseApplication;

public final class BizAdminDialogShowDeleteBmobObjectDialogClosure1x1x1x3x1x2 extends SaveListener<String> {
   @Override
   public void done(String objectId, BmobException e) {
      if (e == null) {
         ToastUtil.showShortOnMain(BaseApplication.instance, "操作成功");
         return;
      }

      String message = e.getLocalizedMessage();
      // An error with no localized message shows no toast.
      if (message != null) {
         ToastUtil.showShortOnMain(BaseApplication.instance, message);
      }

   }
}
