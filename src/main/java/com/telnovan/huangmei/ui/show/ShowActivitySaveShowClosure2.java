package com.telnovan.huangmei.ui.show;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import unnamed.SurfaceLayout;
import unnamed.ShowLoadState;
import unnamed.OrganizationViewModel;
import unnamed.ComposerHelper;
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
        SurfaceLayout.log(null, "done");
        // Flips saving rather than setting it false, which assumes it was true while the save ran.
        boolean flag = !(Boolean) activity.saving.getValue();
        activity.saving.setValue(flag);
        OrganizationViewModel vm = activity.getViewModel();
        String showId = activity.showId;
        // Reload the show by id after saving so the screen reflects the stored data.
        ContextRunner.launch(ComposerHelper.viewModelScope(vm), null, null, new ShowLoadState(vm, showId, null), 3);
    }
}
