/*
 * Runs one user-info screen action, chosen by kind, each time invoke is called. The actions fetch
 * the action-queue view model, redirect to phone binding, confirm account deletion in a dialog,
 * set the activity's bindState, or finish the activity. Only kind 0 returns something other than
 * Unit.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.User;
import com.telnovan.huangmei.ui.user.UserInfoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UserInfoAction implements Function0<Object> {
    public final int kind;
    public final UserInfoActivity activity;

    public UserInfoAction(UserInfoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ActionQueueViewModel viewModel = null;
        Unit unit = Unit.INSTANCE;
        UserInfoActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                // The default key of ViewModelProvider, so this returns the same instance the
                // standard lookup would give.
                viewModel = new ViewModelProvider(activity).get(ActionQueueViewModel.class);
                return viewModel;
            }
            case 1:
                UserInfoActivity.redirectToBindPhone(activity);
                return unit;
            case 2: {
                User currentUser = User.Companion.getCurrentUser(User.class);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                String string = activity.getString(R.string.hello);
                String displayName;
                // A missing user or display name becomes an empty string, so the title is then the
                // greeting followed directly by "!".
                if (currentUser == null || (displayName = currentUser.getDisplayName()) == null) {
                    displayName = "";
                }
                builder.setTitle(string + displayName + "!");
                builder.setMessage(activity.getString(R.string.delete_account_info));
                builder.setCancelable(true);
                // The negative button's null listener just dismisses the dialog. Only the positive
                // button hands the current user, possibly null, to DialogClickHandler.
                builder.setNegativeButton(activity.getString(R.string.cancel), null);
                builder.setPositiveButton(activity.getString(R.string.confirm), new DialogClickHandler(currentUser, 6, activity));
                builder.create().show();
                return unit;
            }
            case 3: {
                activity.bindState.setValue(Boolean.FALSE);
                return unit;
            }
            case 4: {
                activity.finish();
                return unit;
            }
            // Any kind above 4 sets bindState to true, but only when the activity has a current
            // user, whereas kind 3 clears it unconditionally.
            default:
                if (activity.currentUser != null) {
                    activity.bindState.setValue(Boolean.TRUE);
                }
                return unit;
        }
    }
}
