/*
 * Update callback that shows a fixed success toast on the context's main executor when the update
 * succeeds; failures are dropped without any message.
 */
package com.telnovan.huangmei.utils;

import android.content.Context;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import androidx.core.content.ContextCompat;

import unnamed.Toasts;

public final class BizAdminDialogShowDeleteBmobObjectDialogClosure2x1 extends UpdateListener {
   final Context $context;

   public BizAdminDialogShowDeleteBmobObjectDialogClosure2x1(Context context) {
      this.$context = context;
   }

   @Override
   public void done(BmobException e) {
      if (e == null) {
         Context context = this.$context;
         // A null context skips the toast rather than failing.
         if (context != null) {
            Toasts.showToast(context, "删除成功，感谢！", ContextCompat.getMainExecutor(context));
         }
      }

   }
}
