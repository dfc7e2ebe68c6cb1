/*
 * Deferred call that passes message to callback when invoked, but only if mode is 0; any other
 * mode makes invoke a no-op that still returns the unit value.
 */
package unnamed;

public final class DelayedCallback implements NullaryFunction {

    public final int kind;
    public final int mode;
    public final UnaryFunction callback;
    public final String message;

    /**
     * Mind the argument order: the second parameter becomes mode and the third becomes kind, and
     * both kind branches behave the same.
     */
    public DelayedCallback(String str, int i, int i1, UnaryFunction function1) {
        this.kind = i1;
        this.mode = i;
        this.callback = function1;
        this.message = str;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        String message = this.message;
        UnaryFunction function1 = this.callback;
        int i2 = this.mode;
        switch (i) {
            case 0:
                if (i2 == 0) {
                    function1.invoke(message);
                }
                return unit;
            default:
                if (i2 == 0) {
                    function1.invoke(message);
                }
                return unit;
        }
    }
}
