/*
 * Adapts text input for the login screen's code field. Each new string is stripped down to its
 * digits. If six or fewer digits remain, they are stored as the activity's code and the code error
 * is cleared. Longer results are ignored, so the previous code and error stay as they were.
 */
package unnamed;

import com.telnovan.huangmei.ui.user.LoginActivity;

public final class CodeChangeFilter extends MethodReference implements ClickCallback {
    public CodeChangeFilter(Object obj) {
        // Binds arity 1 and the receiver activity, and names the target method onCodeChange with
        // its JVM signature taking a String and returning void.
        super(1, obj, LoginActivity.class, "onCodeChange", "onCodeChange(Ljava/lang/String;)V", 0);
    }

    public final void invoke(String p0) {
        try {
            // A null string fails here with NullPointerException before any state is touched.
            p0.getClass();
            LoginActivity loginActivity = (LoginActivity) this.receiver;
            boolean z = LoginActivity.finishOnResume;
            loginActivity.getClass();
            // keep only the digits of the entered code
            StringBuilder sb = new StringBuilder();
            int length = p0.length();
            for (int index = 0; index < length; index++) {
                char charAt = p0.charAt(index);
                // The range runs from '0' up to but excluding ':', the character right after '9',
                // so only ASCII digits pass. For example, "12a-34" becomes "1234".
                if ('0' <= charAt && ':' > charAt) {
                    sb.append(charAt);
                }
            }
            String filtered = sb.toString();
            // "1234567" filters to seven digits, so the stored code and error are left unchanged.
            if (filtered.length() <= 6) {
                loginActivity.code.setValue(filtered);
                loginActivity.codeError.setValue(null);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public Object invoke(Object obj) {
        // The generic entry point casts its argument to String, so any other type throws
        // ClassCastException.
        invoke((String) obj);
        return UnitResult.INSTANCE;
    }

    /**
     * Rethrows any Throwable, checked or not, without wrapping it, by casting to an erased type
     * parameter.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable undeclaredThrowable) throws T {
        throw (T) undeclaredThrowable;
    }
}
