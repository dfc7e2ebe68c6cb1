/*
 * Maps each WorkerState constant's ordinal to a 1-based case number for switch statements.
 * Constants not listed keep the value 0.
 */
package unnamed;

public abstract class ThreadStateMap {
    public static final int[] $SwitchMap$unnamed$WorkerState;

    static {
        int[] is = new int[WorkerState.values().length];
        try {
            // Each assignment is guarded separately, so a constant missing at runtime leaves only
            // its own slot at 0 and class initialization still succeeds.
            is[WorkerState.PARKING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[WorkerState.BLOCKING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[WorkerState.CPU_ACQUIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[WorkerState.DORMANT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[WorkerState.TERMINATED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$WorkerState = is;
    }
}
