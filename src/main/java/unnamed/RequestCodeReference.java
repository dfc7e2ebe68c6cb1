package unnamed;

import cn.bmob.v3.BmobSMS;

import com.telnovan.huangmei.ui.user.BindPhoneActivity;
import com.telnovan.huangmei.ui.user.BindPhoneActivity$requestCode$1;

/**
 * Binds BindPhoneActivity.requestCode to a no-argument callback; receiver must be that activity.
 */
public final class RequestCodeReference extends l62 implements Callback0 {
    public RequestCodeReference(Object obj) {
        super(0, obj, BindPhoneActivity.class, "requestCode", "requestCode()V", 0);
    }

    @Override
    public Object invoke() {
        requestCode();
        return sk6.a;
    }

    public final void requestCode() {
        BindPhoneActivity binActivity = (BindPhoneActivity) this.receiver;
        // A trimmed number shorter than 11 characters shows an error and fires the error event; no
        // SMS is requested.
        if (StringExtKt.trim(binActivity.getPhone()).toString().length() < 11) {
            binActivity.phoneError.setValue("请输入正确的手机号码");
            EventTrigger.fire(binActivity.phoneErrorEvent);
            return;
        }
        // The number is trimmed again and sent with the "bind" template; the result goes to the
        // activity's callback.
        BmobSMS.requestSMSCode(StringExtKt.trim(binActivity.getPhone()).toString(), "bind", new BindPhoneActivity$requestCode$1(binActivity));
    }
}
