/*
 * Broadcast receiver of the login screen that registers the app with WeChat again when WeChat asks
 * it to.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.telnovan.huangmei.ui.user.LoginActivity;

/** WeChat asks its partner apps to register again (ACTION_REFRESH_WXAPP); the login screen does. */
public final class WxRefreshReceiver extends BroadcastReceiver {
    public final LoginActivity activity;
    public final int kind;

    public WxRefreshReceiver(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        IWXAPI api = activity.weChatApi;
        // When the activity holds no WeChat API object, the broadcast is ignored.
        if (api != null) {
            api.registerApp("YOUR_WECHAT_APP_ID");
        }
    }
}
