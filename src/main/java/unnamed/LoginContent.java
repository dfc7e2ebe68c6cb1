package unnamed;

import androidx.compose.runtime.Composer;

import com.telnovan.huangmei.ui.user.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Root Compose body of LoginActivity: draws LoginScreen for the activity. */
public final class LoginContent implements Function2<Composer, Integer, Unit> {
    public final LoginActivity activity;
    public final boolean wxInstalled;
    public final int kind;

    public LoginContent(LoginActivity activity, boolean wxInstalled, int kind) {
        this.activity = activity;
        this.wxInstalled = wxInstalled;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            LoginScreenKt.LoginScreen(activity, wxInstalled, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
