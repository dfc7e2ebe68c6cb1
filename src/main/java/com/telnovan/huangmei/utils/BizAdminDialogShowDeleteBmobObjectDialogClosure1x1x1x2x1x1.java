/*
 * Update callback that shows a fixed success toast on the activity's main executor when the update
 * succeeds; a failed update produces nothing.
 */
package com.telnovan.huangmei.utils;

import android.app.Activity;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import androidx.core.content.ContextCompat;
import unnamed.Toasts;

public final class BizAdminDialogShowDeleteBmobObjectDialogClosure1x1x1x2x1x1 extends UpdateListener {
   final Activity $activity;

   public BizAdminDialogShowDeleteBmobObjectDialogClosure1x1x1x2x1x1(Activity activity) {
      this.$activity = activity;
   }

   @Override
   public void done(BmobException e) {
      if (e == null) {
         Activity activity = this.$activity;
         // With a null activity the callback stays silent instead of failing.
         if (activity != null) {
            Toasts.showToast(activity, "删除成功", ContextCompat.getMainExecutor(activity));
         }
      }

   }
}
