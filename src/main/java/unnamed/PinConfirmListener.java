/*
 * Function reference bound to a PswActivity that handles an entered PIN. In setup mode it stores
 * the PIN and turns the lock on. Otherwise it checks the PIN against the stored one and turns the
 * lock off on a match. Each outcome shows a short toast, and a successful setup or verification
 * closes the activity.
 */
package unnamed;

import android.widget.Toast;

import com.telnovan.huangmei.ui.user.PswActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class PinConfirmListener extends FunctionReference implements Function1 {
    public PinConfirmListener(Object receiver) {
        super(1, receiver, PswActivity.class, "onPinConfirmed", "onPinConfirmed(Ljava/lang/String;)V", 0);
    }

    public final void invoke(String pin) {
        PswActivity instance = (PswActivity) this.receiver;
        // Only the length is checked, so any four characters pass this step.
        if (pin.length() != 4) {
            Toast.makeText(instance, "请输入四位数字密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // When modeFlag is true, the code stores a new PIN rather than verifying one.
        if (instance.modeFlag) {
            Prefs.put(PrefKeys.PIN_CODE, pin);
            Toast.makeText(instance, "设置成功", Toast.LENGTH_SHORT).show();
            Prefs.put(PrefKeys.LOCK_ENABLED, true);
            instance.finish();
            return;
        }
        PrefKey pinKey = PrefKeys.PIN_CODE;
        // Falls back to the key's default value when no PIN has been stored.
        String str = (String) Prefs.get(pinKey, pinKey.defaultValue);
        if (pin.equals(str)) {
            Toast.makeText(instance, "验证成功", Toast.LENGTH_SHORT).show();
            Prefs.put(PrefKeys.LOCK_ENABLED, false);
            instance.finish();
        } else {
            Toast.makeText(instance, "验证失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Object invoke(Object value) {
        invoke((String) value);
        return Unit.INSTANCE;
    }
}
