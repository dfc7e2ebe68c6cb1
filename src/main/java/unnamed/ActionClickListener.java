package unnamed;

import android.view.View;

import com.telnovan.huangmei.ui.user.UserInfoActivity;

/** Clicks on the profile's views: 0 the avatar and 1 the edit button pick a new avatar, 2 logs out. */
public final class ActionClickListener implements View.OnClickListener {
    public final UserInfoActivity activity;
    public final int kind;

    public ActionClickListener(UserInfoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            activity.showLogoutDialog();
        } else {
            activity.imagePicker.launch("image/*");
        }
    }
}
