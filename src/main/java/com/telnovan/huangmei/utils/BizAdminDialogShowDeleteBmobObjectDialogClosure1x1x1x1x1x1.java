package com.telnovan.huangmei.utils;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.telnovan.huangmei.data.model.HmPic;

import unnamed.Toasts;

/**
 * Callback for a picture update; on success it tells the user.
 */
public final class BizAdminDialogShowDeleteBmobObjectDialogClosure1x1x1x1x1x1 extends UpdateListener {
   final Activity $activity;
   final HmPic $updated;

   public BizAdminDialogShowDeleteBmobObjectDialogClosure1x1x1x1x1x1(Activity activity, HmPic updated) {
      this.$activity = activity;
      this.$updated = updated;
   }

   @Override
   public void done(BmobException e) {
      // Failures are ignored here, with no toast.
      if (e == null) {
         Toasts.showToast(this.$activity, "成功", ContextCompat.getMainExecutor(this.$activity));
         HmPic pic = this.$updated;
         // GAP: the repository task run after the server accepted the update is not in the sources:
         // PicRepository repository = Repositories.picRepository();
         // IoDispatcher io = Dispatchers2.io;
         // ContextRunner.launch(ColorResources.scopeOf(DispatchersHolder.dispatcher), null, null, new PicEntityTask(repository, pic, null), 3);
      }

   }
}
