/*
 * Opens a legal page for a device action, chosen by kind: 0 opens the user agreement and any other
 * value opens the privacy policy. The action itself is only dereferenced, so a null action throws.
 */
package unnamed;

import android.content.Context;

public final class DeviceActionRunner
{
    public final int kind;
    public final Context context;

    public DeviceActionRunner(final Context context, final int kind) {
        this.kind = kind;
        this.context = context;
    }

    public final void run(final DeviceAction deviceAction) {
        switch (this.kind) {
            default: {
                deviceAction.getClass();
                DeviceCompatHelper.openPrivacyPolicy(this.context);
                return;
            }
            case 0: {
                deviceAction.getClass();
                DeviceCompatHelper.openUserAgreement(this.context);
                return;
            }
        }
    }
}
