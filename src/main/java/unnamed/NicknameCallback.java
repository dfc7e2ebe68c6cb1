/*
 * Handles the nickname dialog's confirm action. The dialog is closed, and a non-empty name is
 * written onto the current user and saved. The outcome of the save reaches the activity's
 * ActionQueueViewModel as an event.
 */
package unnamed;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.telnovan.huangmei.data.model.User;
import com.telnovan.huangmei.ui.user.UserInfoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Confirm action of the nickname dialog: closes it and saves a non-empty new nickname on the current user. */
public final class NicknameCallback implements Function1<String, Unit> {
    public final UserInfoActivity activity;
    public final int kind;

    public NicknameCallback(UserInfoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(String nickName) {
        // The dialog is closed before any check, so it closes even when nothing gets saved.
        activity.bindState.setValue(Boolean.FALSE);
        User user = User.Companion.getCurrentUser(User.class);
        // With no signed-in user or an empty name, the call ends here and no loading is shown. A
        // name made only of spaces is not empty, so it is saved.
        if (user == null || nickName.isEmpty()) {
            return Unit.INSTANCE;
        }
        activity.showLoading();
        user.nickName = nickName;
        // Read before the save starts, so the save's callback reports to this same view model.
        ActionQueueViewModel viewModel = activity.viewModel.getValue();
        user.update(new UpdateListener() {
            @Override
            public void done(BmobException e) {
                // The result reaches the screen as a NICK_NAME event carrying the new name.
                viewModel.enqueue(UserInfoEventType.NICK_NAME, e == null, nickName);
            }
        });
        return Unit.INSTANCE;
    }
}
