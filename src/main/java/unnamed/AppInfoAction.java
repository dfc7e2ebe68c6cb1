/*
 * Maps each app-info control to one action by kind, so all of the screen's callbacks are instances
 * of this class sharing one activity. Kinds 5 to 7 drive the build-info dialog through flagState.
 * Kind 5 sets it true to show the dialog, and 6 and 7 set it false to hide it; 6 first copies
 * appInfoText to the clipboard.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.telnovan.huangmei.ui.user.AppInfoActivity;
import com.telnovan.huangmei.wxapi.MinaUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app info screen's actions, chosen by kind: 8 back, 0 play the logo animation, 1 copyright,
 * 2 share the app to WeChat, 3 rate in the market, 4 feedback (mini program), 5 open the build
 * info dialog, 6 copy the build info and close the dialog, 7 close the dialog.
 */
public final class AppInfoAction implements Function0<Unit> {
    public final AppInfoActivity activity;
    public final int kind;

    public AppInfoAction(AppInfoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        AppInfoActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                AppInfoActivity.loadLogo(activity);
                break;
            case 1:
                AppInfoActivity.showCopyright(activity);
                break;
            case 2:
                AppInfoActivity.shareToWeChat(activity);
                break;
            case 3:
                IntentHelper.openAppMarket(activity, "com.prinolio.yue");
                break;
            case 4:
                MinaUtilKt.openMiniProgram(activity, 1, null, null, 6);
                break;
            case 5:
                activity.flagState.setValue(Boolean.TRUE);
                break;
            case 6: {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip is labelled app_info and carries whatever appInfoText holds at the
                // moment of the tap.
                clipboard.setPrimaryClip(ClipData.newPlainText("app_info", activity.appInfoText));
                // The dialog is hidden only after the copy step has run.
                activity.flagState.setValue(Boolean.FALSE);
                break;
            }
            case 7:
                activity.flagState.setValue(Boolean.FALSE);
                break;
            default:
                // Kind 8 and any kind not listed finish the activity.
                activity.finish();
                break;
        }
        // Every kind returns Unit, so each instance fits a Function0 of Unit callback.
        return Unit.INSTANCE;
    }
}
