package unnamed;

import com.telnovan.huangmei.ui.user.BindPhoneActivity;

/**
 * Input listener for the phone bind screen: kind 0 takes the phone number, any other kind takes
 * the verification code.
 */
public final class BindPhoneTextListener implements Function1 {
    public final int kind;
    public final BindPhoneActivity activity;

    public BindPhoneTextListener(BindPhoneActivity bindPhoneActivity, int i) {
        this.kind = i;
        this.activity = bindPhoneActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        BindPhoneActivity activity = this.activity;
        String text = (String) obj;
        switch (kind) {
            case 0:
                {
                    int defaultCode = BindPhoneActivity.defaultCode;
                    // Text longer than 11 characters is dropped, so the field keeps its previous
                    // value and its error is not cleared.
                    if (text.length() <= 11) {
                        activity.phone.setValue(text);
                        activity.phoneError.setValue(null);
                    }
                    return unit;
                }
            default:
                {
                    int defaultCode = BindPhoneActivity.defaultCode;
                    // The code field accepts at most 6 characters; longer input is dropped the
                    // same way.
                    if (text.length() <= 6) {
                        activity.code.setValue(text);
                        activity.codeError.setValue(null);
                    }
                    return unit;
                }
        }
    }
}
