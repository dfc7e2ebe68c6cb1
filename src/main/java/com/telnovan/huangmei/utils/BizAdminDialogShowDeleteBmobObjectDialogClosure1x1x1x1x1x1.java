package com.telnovan.huangmei.utils;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.telnovan.huangmei.data.model.HmPic;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import unnamed.ContextRunner;
import unnamed.PicEntityTask;
import unnamed.PicRepository;
import unnamed.ServiceLocator;
import unnamed.Toasts;

/**
 * Callback for a picture update; on success it tells the user and marks the picture's duplicates
 * deleted.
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
      // Failures are ignored here, with no toast and no duplicate check.
      if (e == null) {
         Toasts.showToast(this.$activity, "成功", ContextCompat.getMainExecutor(this.$activity));
         HmPic pic = this.$updated;
         PicRepository repository = ServiceLocator.picRepository();
         CoroutineDispatcher io = Dispatchers.getIO();
         // Runs the repository task only after the server accepted the update, so the other
         // pictures with this url are dropped only once this one is saved.
         ContextRunner.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, null, new PicEntityTask(repository, pic), 3);
      }

   }
}
