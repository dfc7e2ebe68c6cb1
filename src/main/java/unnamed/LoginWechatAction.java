/*
 * Bound function reference that takes no arguments: invoking it calls loginWechat on its
 * LoginActivity receiver and returns the unit value.
 */
package unnamed;

import com.telnovan.huangmei.ui.user.LoginActivity;

public final class LoginWechatAction extends FunctionReference implements Callback0 {
    public LoginWechatAction(Object obj) {
        // Passes arity 0, the receiver, the owner class, the method name and its signature.
        super(0, obj, LoginActivity.class, "loginWechat", "loginWechat()V", 0);
    }

    public final void invokeLoginWechat() {
        ((LoginActivity) this.receiver).loginWechat();
    }

    @Override
    public Object invoke() {
        invokeLoginWechat();
        return UnitValue.INSTANCE;
    }
}
