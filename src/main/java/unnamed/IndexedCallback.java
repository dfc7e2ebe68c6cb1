/*
 * Adapts a one-argument callback into one with no arguments: index 0 or 1 passes that number, and
 * any other index passes a new SelectionEvent built from an empty string, 0L and 6.
 */
package unnamed;

public final class IndexedCallback implements Func0 {
    public final int index;
    public final Func1 callback;

    public IndexedCallback(Func1 function1, int i) {
        this.index = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        UnitValue unit = UnitValue.INSTANCE;
        Func1 function1 = this.callback;
        switch (i) {
            case 0:
                function1.invoke(0);
                return unit;
            case 1:
                function1.invoke(1);
                return unit;
            default:
                function1.invoke(new SelectionEvent("", 0L, 6));
                return unit;
        }
    }
}
