package unnamed;

import android.content.DialogInterface;

import cn.bmob.v3.BmobUser;

import com.telnovan.huangmei.ui.user.UserInfoActivity;

/** Positive button of the logout dialog: ends the Bmob session and closes the profile screen. */
public final class LogoutListener implements DialogInterface.OnClickListener {
    public final UserInfoActivity activity;
    public final int kind;

    public LogoutListener(UserInfoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BmobUser.logOut();
        activity.finish();
    }
}
