package unnamed;

import android.os.CountDownTimer;

import com.prinolio.yue.R;
import com.telnovan.huangmei.ui.user.LoginActivity;

/** The code button's 30 s wait after a code was sent: counts down its text, then re-enables it. */
public final class LoginCountDownTimer extends CountDownTimer {
    public final LoginActivity activity;

    public LoginCountDownTimer(LoginActivity activity) {
        super(30000L, 1000L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.authCodeText$delegate.setValue((millisUntilFinished / 1000) + "秒后重新获取");
        activity.authCodeEnabled$delegate.setValue(Boolean.FALSE);
    }

    @Override
    public void onFinish() {
        activity.authCodeText$delegate.setValue(activity.getString(R.string.get_auth_code));
        activity.authCodeEnabled$delegate.setValue(Boolean.TRUE);
    }
}
