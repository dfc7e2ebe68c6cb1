/*
 * Handles a click on the user row in the settings screen, as a zero-argument function reference
 * bound to a SettingsFragment. When no current user is stored it opens the login screen. Otherwise
 * it opens the user info screen. Both start the activity from the fragment's attached context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.telnovan.huangmei.data.model.User;
import com.telnovan.huangmei.ui.user.LoginActivity;
import com.telnovan.huangmei.ui.user.UserInfoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class UserRowClickAction extends FunctionReferenceImpl implements Function0 {
    public UserRowClickAction(Object obj) {
        // Declares the reference as onUserRowClick, taking no arguments and returning void, on the
        // receiver it was given.
        super(0, obj, SettingsFragment.class, "onUserRowClick", "onUserRowClick()V", 0);
    }

    public final void handleClick() {
        SettingsFragment settings = (SettingsFragment) this.receiver;
        if (User.Companion.getCurrentUser(User.class) == null) {
            Context context = settings.getAttachedContext();
            boolean finish = LoginActivity.finishOnResume;
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            Context context2 = settings.getAttachedContext();
            context2.startActivity(new Intent(context2, UserInfoActivity.class));
        }
    }

    @Override
    public Object invoke() {
        // Runs the click handler and returns Unit, as Function0 requires.
        this.handleClick();
        return Unit.INSTANCE;
    }
}
