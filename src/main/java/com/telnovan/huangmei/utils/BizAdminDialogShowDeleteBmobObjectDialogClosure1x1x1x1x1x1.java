package com.telnovan.huangmei.utils;

import android.app.Activity;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.telnovan.huangmei.data.model.HmPic;

import unnamed.ColorResources;
import unnamed.ContextRunner;
import unnamed.Dispatchers2;
import unnamed.DispatchersHolder;
import unnamed.IoDispatcher;
import unnamed.PicEntityTask;
import unnamed.PicRepository;
import unnamed.Repositories;
import unnamed.SurfaceLayout;

/**
 * Callback for a picture update; on success it tells the user and refreshes the local copy.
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
      // Failures are ignored here, with no toast and no local write.
      if (e == null) {
         SurfaceLayout.showToast(this.$activity, "成功");
         HmPic pic = this.$updated;
         PicRepository repository = Repositories.picRepository();
         IoDispatcher io = Dispatchers2.io;
         // Runs the repository task off the UI thread, so the local store is written only after
         // the server accepted the update.
         ContextRunner.launch(ColorResources.scopeOf(DispatchersHolder.dispatcher), null, null, new PicEntityTask(repository, pic, null), 3);
      }

   }
}
