/*
 * Clickable node for a switch that stores the checked state and change callback and publishes
 * semantics describing them.
 */
package unnamed;

import android.view.autofill.AutofillValue;

public final class ToggleSwitchNode extends ClickableNodeBase {
    public boolean checked;
    public Function1 onCheckedChange;
    public final NodeLambda toggleAction;

    public ToggleSwitchNode(boolean checked, KeyedValue style, boolean focusable, SemanticRole shape, Function1 onCheckedChange) {
        // The parent's click action is a ValueChangeLambda given the callback and the boolean
        // checked as it was at construction.
        super(style, null, false, focusable, null, shape, new ValueChangeLambda(onCheckedChange, checked, 2));
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        toggleAction = new NodeLambda(this, 15);
    }

    @Override
    public final void applyTo(SemanticsReceiver configuration) {
        // Semantics report On or Off from checked, the switch role, an autofill toggle value equal
        // to checked, and a fill-data handler bound to this configuration.
        SemanticsProps.setToggleableState(configuration, checked ? TriState.On : TriState.Off);
        SemanticsProps.setRole(configuration, SentinelValue.ROLE_SWITCH);
        boolean value = checked;
        SemanticsProps.setFillableData(configuration, new FillableValue(AutofillValue.forToggle(value)));
        SemanticsProps.setOnFillData(configuration, new FillDataHandler(configuration, 1));
    }
}
