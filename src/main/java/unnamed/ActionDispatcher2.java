/*
 * Turns an incoming Integer into a state write followed by a callback: invoke unboxes the
 * argument, stores it in target, then runs action and returns the unit value. Both kind branches
 * do exactly this, so kind does not change behavior.
 */
package unnamed;

public final class ActionDispatcher2 implements UnaryFunction {

    public final int kind;
    public final NullaryFunction action;
    public final IntState target;

    public ActionDispatcher2(int i, NullaryFunction function0, IntState state) {
        this.kind = i;
        this.action = function0;
        this.target = state;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        IntState target = this.target;
        NullaryFunction action = this.action;
        int iIntValue = ((Integer) obj).intValue();
        switch (i) {
            case 0:
                ((SnapshotIntState) target).setValue(iIntValue);
                action.invoke();
                return unit;
            default:
                ((SnapshotIntState) target).setValue(iIntValue);
                action.invoke();
                return unit;
        }
    }
}
