/*
 * One function class whose behaviour depends on its index, with eight shared instances for indices
 * 0 to 7. invoke casts the argument to the type its index expects, so a wrong argument type throws
 * ClassCastException.
 */
package unnamed;

public final class SwitchedFunction implements x52 {
    public static final SwitchedFunction FUNCTION_0 = new SwitchedFunction(0);
    public static final SwitchedFunction FUNCTION_1 = new SwitchedFunction(1);
    public static final SwitchedFunction FUNCTION_2 = new SwitchedFunction(2);
    public static final SwitchedFunction FUNCTION_3 = new SwitchedFunction(3);
    public static final SwitchedFunction FUNCTION_4 = new SwitchedFunction(4);
    public static final SwitchedFunction FUNCTION_5 = new SwitchedFunction(5);
    public static final SwitchedFunction FUNCTION_6 = new SwitchedFunction(6);
    public static final SwitchedFunction FUNCTION_7 = new SwitchedFunction(7);
    public final int index;

    public SwitchedFunction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = this.index;
        sk6 unit = sk6.a;
        // Indices 0 to 2 only cast the argument and return sk6.a. Indices 3 to 6 unbox a Number
        // and return null.
        switch (index) {
            case 0:
                ExpandState expanded = (ExpandState) obj;
                return unit;
            case 1:
                float[] it = ((HashUtils) obj).values;
                return unit;
            case 2:
                float[] it2 = ((HashUtils) obj).values;
                return unit;
            case 3:
                ((Number) obj).intValue();
                return null;
            case 4:
                ((Number) obj).intValue();
                return null;
            case 5:
                ((Number) obj).intValue();
                return null;
            case 6:
                ((Number) obj).intValue();
                return null;
            // Index 7 and any index outside 0 to 6 land here. Boolean.FALSE gives an unspecified
            // ColorValue; anything else must be an Integer, which is converted through
            // ContextRunner.colorFromArgb.
            default:
                ColorValue result;
                if (ComposeKt.areEqual(obj, Boolean.FALSE)) {
                    result = new ColorValue(ColorValue.UNSPECIFIED);
                } else {
                    result = new ColorValue(ContextRunner.colorFromArgb((Integer) obj));
                }
                return result;
        }
    }
}
