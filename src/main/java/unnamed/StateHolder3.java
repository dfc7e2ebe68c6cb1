/*
 * resolveMain casts the holder to DensityDelegate2 and starts a wait for EventPass.Main; any other
 * implementation throws ClassCastException.
 */
package unnamed;

public interface StateHolder3 extends Density {
    static Object resolveMain(StateHolder3 holder, ContinuationRef continuation) {
        EventPass pass = EventPass.Main;
        DensityDelegate2 delegate = (DensityDelegate2) holder;
        return delegate.startWait(pass, continuation);
    }
}
