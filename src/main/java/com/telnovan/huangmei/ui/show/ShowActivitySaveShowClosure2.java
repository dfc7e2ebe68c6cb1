package com.telnovan.huangmei.ui.show;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import unnamed.ShowLoadStateKt;
import unnamed.OrganizationViewModel;
import unnamed.ContextRunner;

/**
 * Callback for the save update; it reports an exception if one is passed, else leaves edit mode
 * and reloads the show.
 */
public final class ShowActivitySaveShowClosure2 extends UpdateListener {

    private final ShowActivity activity;

    public ShowActivitySaveShowClosure2(ShowActivity activity) {
        this.activity = activity;
    }

    @Override public void done(BmobException e) {
        Log.d("ShowActivity", "done");
        if (e != null) {
            // A failed save keeps edit mode, so the edits stay open to try again.
            Log.e("ShowActivity", "save failed", e);
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // Flips saving rather than setting it false, which assumes it was true while the save ran.
        boolean flag = !activity.saving.getValue();
        activity.saving.setValue(flag);
        OrganizationViewModel vm = activity.getViewModel();
        String showId = activity.showId;
        // Reload the show by id after saving so the screen reflects the stored data.
        ContextRunner.launch(ViewModelKt.getViewModelScope(vm), null, null, (scope, cont) -> ShowLoadStateKt.loadShowState(vm, showId, cont), 3);
    }
}
