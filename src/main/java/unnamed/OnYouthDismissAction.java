/*
 * Zero-argument function reference bound to a SettingsFragment: invoking it sets the youth-dialog
 * visibility state to false and then tells the fragment's youth prompt it was dismissed.
 */
package unnamed;

public final class OnYouthDismissAction extends FunctionReference implements Function0 {
    public OnYouthDismissAction(Object receiver) {
        super(0, receiver, SettingsFragment.class, "onYouthDismiss", "onYouthDismiss()V", 0);
    }

    public final void dismiss() {
        SettingsFragment fragment = (SettingsFragment) this.receiver;
        fragment.youthDialogVisible.setValue(Boolean.FALSE);
        fragment.youthPrompt().onDismissed();
    }

    @Override
    public Object invoke() {
        dismiss();
        return Unit.INSTANCE;
    }
}
