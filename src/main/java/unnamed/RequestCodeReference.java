/*
 * Function object bound to a phone-binding activity that requests an SMS verification code. invoke
 * trims the entered phone number. If the result is shorter than 11 characters, it sets the
 * activity's phone error text and fires its error event. Otherwise it asks the SMS SDK to send a
 * code under the "bind" template, with a listener tied to the activity.
 */
package unnamed;

import cn.bmob.v3.BmobSMS;

import com.telnovan.huangmei.ui.user.BindPhoneActivity;
import com.telnovan.huangmei.ui.user.RequestCodeListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;

public final class RequestCodeReference extends FunctionReferenceImpl implements Function0 {
    public RequestCodeReference(Object obj) {
        // The arguments give arity 0, the bound receiver, the owning class, and the name and
        // signature of requestCode.
        super(0, obj, BindPhoneActivity.class, "requestCode", "requestCode()V", 0);
    }

    @Override
    public Object invoke() {
        requestCode();
        return Unit.INSTANCE;
    }

    public final void requestCode() {
        BindPhoneActivity binActivity = (BindPhoneActivity) this.receiver;
        // Length is measured after trimming, so a 10-character entry padded with spaces still
        // fails. Only the length is checked, not whether the characters are digits.
        if (StringsKt.trim((CharSequence) binActivity.getPhone()).toString().length() < 11) {
            binActivity.phoneError$delegate.setValue("请输入正确的手机号码");
            EventChannel.fire(binActivity.phoneErrorEvent);
            return;
        }
        BmobSMS.requestSMSCode(StringsKt.trim((CharSequence) binActivity.getPhone()).toString(), "bind", new RequestCodeListener(binActivity));
    }
}
