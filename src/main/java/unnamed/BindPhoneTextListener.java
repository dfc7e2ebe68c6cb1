/*
 * Text-change callback for the bind-phone screen. Kind 0 stores the phone text and clears its
 * error; any other kind stores the code text and clears its error.
 */
package unnamed;

import com.telnovan.huangmei.ui.user.BindPhoneActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BindPhoneTextListener implements Function1<String, Unit> {
    public final int kind;
    public final BindPhoneActivity activity;

    public BindPhoneTextListener(BindPhoneActivity bindPhoneActivity, int kind) {
        this.kind = kind;
        this.activity = bindPhoneActivity;
    }

    @Override
    public final Unit invoke(String obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        BindPhoneActivity activity = this.activity;
        String text = obj;
        switch (kind) {
            case 0:
                {
                    // Input over 11 characters is dropped and the stored phone stays as it was, so
                    // a 12-character paste is ignored. The code branch caps input at 6.
                    if (text.length() <= 11) {
                        activity.phone$delegate.setValue(text);
                        activity.phoneError$delegate.setValue(null);
                    }
                    return unit;
                }
            default:
                {
                    if (text.length() <= 6) {
                        activity.code$delegate.setValue(text);
                        activity.codeError$delegate.setValue(null);
                    }
                    return unit;
                }
        }
    }
}
