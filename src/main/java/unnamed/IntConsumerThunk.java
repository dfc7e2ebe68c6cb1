/*
 * Defers a call to a Function1 with a fixed int argument, exposing it as a Function0 that returns
 * Unit.
 */
package unnamed;

public final class IntConsumerThunk implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final int argument;

    /**
     * Parameter order is argument, kind, callback, which differs from the field order. Both
     * leading parameters are int, so the compiler cannot catch swapped arguments.
     */
    public IntConsumerThunk(int argument, int kind, Function1 function1) {
        this.kind = kind;
        this.callback = function1;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object unit = Unit.INSTANCE;
        Function1 function1 = this.callback;
        // Every kind, including values outside 0 to 8, does the same thing: it boxes the argument
        // with Integer.valueOf, passes it to the callback, discards the callback's result and
        // returns Unit. kind is stored but does not change behavior.
        switch (kind) {
            case 0:
                function1.invoke(Integer.valueOf(this.argument));
                return unit;
            case 1:
                function1.invoke(Integer.valueOf(this.argument));
                return unit;
            case 2:
                function1.invoke(Integer.valueOf(this.argument));
                return unit;
            case 3:
                function1.invoke(Integer.valueOf(this.argument));
                return unit;
            case 4:
                function1.invoke(Integer.valueOf(this.argument));
                return unit;
            case 5:
                function1.invoke(Integer.valueOf(this.argument));
                return unit;
            case 6:
                function1.invoke(Integer.valueOf(this.argument));
                return unit;
            case 7:
                function1.invoke(Integer.valueOf(this.argument));
                return unit;
            case 8:
                function1.invoke(Integer.valueOf(this.argument));
                return unit;
            default:
                function1.invoke(Integer.valueOf(this.argument));
                return unit;
        }
    }
}
