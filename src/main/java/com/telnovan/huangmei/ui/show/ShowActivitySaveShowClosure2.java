package com.telnovan.huangmei.ui.show;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import android.util.Log;

import androidx.lifecycle.ViewModelKt;

import unnamed.ShowLoadStateKt;
import unnamed.OrganizationViewModel;
import unnamed.ContextRunner;

/**
 * Callback for the save update; it runs the same way whether or not an exception is passed.
 */
public final class ShowActivitySaveShowClosure2 extends UpdateListener {

    private final ShowActivity activity;

    public ShowActivitySaveShowClosure2(ShowActivity activity) {
        this.activity = activity;
    }

    @Override public void done(BmobException e) {
        Log.d("ShowActivity", "done");
        // Flips saving rather than setting it false, which assumes it was true while the save ran.
        boolean flag = !(Boolean) activity.saving.getValue();
        activity.saving.setValue(flag);
        OrganizationViewModel vm = activity.getViewModel();
        String showId = activity.showId;
        // Reload the show by id after saving so the screen reflects the stored data.
        ContextRunner.launch(ViewModelKt.getViewModelScope(vm), null, null, (scope, cont) -> ShowLoadStateKt.loadShowState(vm, showId, cont), 3);
    }
}
