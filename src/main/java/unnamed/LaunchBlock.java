/*
 * Calling it with a LongBox launches a coroutine in the stored scope that carries the start
 * coordinates, that value, the action, state and dispatcher. It returns Unit at once without
 * waiting.
 */
package unnamed;

public final class LaunchBlock implements Function1 {
    public final Function1 action;
    public final ResultHolder dispatcher;
    public final StateHolder state;
    public final LaunchScope scope;
    public final float startX;
    public final float startY;

    public LaunchBlock(LaunchScope scope, float startX, float startY, Function1 action, StateHolder state, ResultHolder dispatcher) {
        this.scope = scope;
        this.startX = startX;
        this.startY = startY;
        this.action = action;
        this.state = state;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a LongBox, or the cast throws.
        LongBox longBox = (LongBox) obj;
        CoroutineLaunch.launch(this.scope, null, null, new LaunchCoroutine(this.startX, this.startY, longBox, this.action, this.state, this.dispatcher, null), 3);
        return Unit.INSTANCE;
    }
}
