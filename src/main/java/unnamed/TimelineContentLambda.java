/*
 * A composable lambda with two bodies picked by kind. Kind 0 renders a card through
 * ContentScaleHolder.debugCard1 from a list, a PlayButtonState, an options map and many callbacks.
 * Kind 1 renders a dialog through ComposerHelper.renderDialog from strings, two az1 values and
 * callbacks. The Object fields are shared slots whose runtime type depends on kind, so invoke
 * casts them separately in each branch. Both bodies return sk6.a and pass f92.I(1) as the flags
 * argument.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class TimelineContentLambda implements b62 {
    /**
     * 0 from the List-based constructor and 1 from the String-based one; it decides how the Object
     * slots are cast.
     */
    public final int kind;
    /**
     * Kind 0 stores w52 callbacks in leading, middle, trailing and header, a List in items, a
     * PlayButtonState in state and a Map in options. Kind 1 stores strings in items, state,
     * options, leading and middle, and az1 values in trailing and header.
     */
    public final Object leading;
    public final Object middle;
    public final Object trailing;
    public final Object items;
    public final Object state;
    public final Object options;
    public final Object header;
    /**
     * Both constructors store these three booleans under the same names, and both bodies pass them
     * to the renderer in the order flag, compact, expanded.
     */
    public final boolean flag;
    public final boolean compact;
    public final boolean expanded;
    public final x52 onSelect;
    public final x52 onDismiss;
    public final w52 onClick;
    public final w52 onLongClick;
    public final w52 onCancel;
    public final w52 onConfirm;
    public final x52 onChange;
    public final w52 onAction;
    public final w52 onHide;
    public final w52 onShow;
    public final w52 onReset;

    /**
     * Kind 0 constructor. The parameter order differs from the field order, and the final int is
     * not stored.
     */
    public TimelineContentLambda(List items, boolean flag, PlayButtonState state, boolean compact, Map options, boolean expanded, x52 onSelect, w52 onClick, w52 onLongClick, w52 onCancel, w52 onConfirm, w52 onAction, w52 onHide, w52 onShow, w52 onReset, w52 leading, w52 middle, w52 trailing, w52 header, x52 onDismiss, x52 onChange, int unused) {
        this.kind = 0;
        this.items = items;
        this.flag = flag;
        this.state = state;
        this.compact = compact;
        this.options = options;
        this.expanded = expanded;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.onAction = onAction;
        this.onHide = onHide;
        this.onShow = onShow;
        this.onReset = onReset;
        this.leading = leading;
        this.middle = middle;
        this.trailing = trailing;
        this.header = header;
        this.onDismiss = onDismiss;
        this.onChange = onChange;
    }

    /**
     * Kind 1 constructor. Strings fill the first five Object slots and az1 values fill trailing
     * and header; the final int is not stored.
     */
    public TimelineContentLambda(String items, String state, String options, String leading, boolean flag, String middle, boolean compact, boolean expanded, az1 trailing, az1 header, x52 onSelect, x52 onDismiss, w52 onClick, w52 onLongClick, w52 onCancel, w52 onConfirm, x52 onChange, w52 onAction, w52 onHide, w52 onShow, w52 onReset, int unused) {
        this.kind = 1;
        this.items = items;
        this.state = state;
        this.options = options;
        this.leading = leading;
        this.flag = flag;
        this.middle = middle;
        this.compact = compact;
        this.expanded = expanded;
        this.trailing = trailing;
        this.header = header;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.onChange = onChange;
        this.onAction = onAction;
        this.onHide = onHide;
        this.onShow = onShow;
        this.onReset = onReset;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.kind;
        sk6 unit = sk6.a;
        // All Object slots are read up front, but each branch casts only the ones it needs; a slot
        // whose type does not match the kind would throw ClassCastException at the cast.
        Object header = this.header;
        Object trailing = this.trailing;
        Object middle = this.middle;
        Object leading = this.leading;
        Object options = this.options;
        Object state = this.state;
        Object items = this.items;
        switch (kind) {
            case 0: {
                List list = (List) items;
                PlayButtonState playButtonState = (PlayButtonState) state;
                Map map = (Map) options;
                w52 leadingAction = (w52) leading;
                w52 middleAction = (w52) middle;
                w52 trailingAction = (w52) trailing;
                w52 headerAction = (w52) header;
                ComposeScope composeScope = (ComposeScope) composerArg;
                ((Integer) flagsArg).intValue();
                // Arguments follow the kind 0 constructor's parameter order exactly, so a change
                // to that constructor needs the same change here.
                ContentScaleHolder.debugCard1(list, this.flag, playButtonState, this.compact, map, this.expanded, this.onSelect, this.onClick, this.onLongClick, this.onCancel, this.onConfirm, this.onAction, this.onHide, this.onShow, this.onReset, leadingAction, middleAction, trailingAction, headerAction, this.onDismiss, this.onChange, composeScope, f92.I(1));
                return unit;
            }
            default: {
                String title = (String) items;
                String subtitle = (String) state;
                String optionsText = (String) options;
                String leadingText = (String) leading;
                String middleText = (String) middle;
                az1 trailingIcon = (az1) trailing;
                az1 headerIcon = (az1) header;
                ComposeScope composeScope = (ComposeScope) composerArg;
                ((Integer) flagsArg).intValue();
                // The flags passed on come from f92.I(1), not from the unboxed incoming value.
                int changedFlags = f92.I(1);
                // Arguments follow the kind 1 constructor's parameter order exactly, from title
                // through onReset.
                ComposerHelper.renderDialog(title, subtitle, optionsText, leadingText, this.flag, middleText, this.compact, this.expanded, trailingIcon, headerIcon, this.onSelect, this.onDismiss, this.onClick, this.onLongClick, this.onCancel, this.onConfirm, this.onChange, this.onAction, this.onHide, this.onShow, this.onReset, composeScope, changedFlags);
                return unit;
            }
        }
    }
}
