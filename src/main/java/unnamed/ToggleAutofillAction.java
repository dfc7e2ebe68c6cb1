package unnamed;

import android.view.autofill.AutofillValue;

/**
 * One-argument callback that applies toggle input to a ToggleTarget. Mode 0 takes a semantics
 * receiver, marks the node handled, invokes its onToggle with the target, refreshes it and returns
 * false. Other modes take autofill input: for toggle values they set the target On or Off and
 * return true, and for anything else they return false with no change.
 */
public final class ToggleAutofillAction implements Function1 {
    public final int mode;
    public final ToggleTarget target;

    public ToggleAutofillAction(ToggleTarget target, int n) {
        this.mode = n;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        boolean handled = false;
        Boolean toggleValue = null;
        switch (mode) {
            case 0: {
                SemanticsReceiver semanticsPropertyReceiver = (SemanticsReceiver) object;
                semanticsPropertyReceiver.getClass();
                SemanticsNode node = (SemanticsNode) semanticsPropertyReceiver;
                node.handled = true;
                node.onToggle.invoke(target);
                MapUtils.refresh(node);
                return Boolean.FALSE;
            }
            case 1: {
                AutofillValue value = ((AutofillInput) object).value;
                // getToggleValue throws IllegalStateException for non-toggle values, so isToggle
                // is checked first.
                if (value.isToggle()) {
                    toggleValue = value.getToggleValue();
                }
                // getToggleValue returns a primitive boolean, so toggleValue is null only for a
                // non-toggle value.
                if (toggleValue != null) {
                    ToggleSupport.setState(target, toggleValue.booleanValue() ? ToggleState.On : ToggleState.Off);
                    handled = true;
                }
                return handled;
            }
            default: {
                AutofillValue value = ((AutofillInput) object).value;
                if (value.isToggle()) {
                    toggleValue = value.getToggleValue();
                }
                if (toggleValue != null) {
                    ToggleSupport.setState(target, toggleValue.booleanValue() ? ToggleState.On : ToggleState.Off);
                    handled = true;
                }
                return handled;
            }
        }
    }
}
