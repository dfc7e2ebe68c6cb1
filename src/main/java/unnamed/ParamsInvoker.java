/*
 * Function2 that captures a state holder, five action callbacks, a modifier and a changed-flags
 * value. On invoke it casts the composer to ComposeScope and forwards everything to GestureMath.g,
 * then returns Unit.
 */
package unnamed;

public final class ParamsInvoker implements Function2 {
    public final Function0 onFifthAction;
    public final Function0 onFirstAction;
    public final Function0 onFourthAction;
    public final Modifier modifierSource;
    public final int changedFlags;
    public final Function0 onSecondAction;
    public final Function0 onThirdAction;
    public final StateHolder stateHolder;

    public ParamsInvoker(StateHolder stateHolder, Function0 onFirstAction, Function0 onSecondAction, Function0 onThirdAction, Function0 onFourthAction, Function0 onFifthAction, Modifier modifierSource, int changedFlags) {
        this.stateHolder = stateHolder;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.onFourthAction = onFourthAction;
        this.onFifthAction = onFifthAction;
        this.modifierSource = modifierSource;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposeScope scope = (ComposeScope) composer;
        ((Integer) changed).getClass();
        // The low bit is OR-ed into the stored flags before updateChangedFlags. The changed
        // argument only has to be a non-null Integer; its value is not otherwise used.
        int flags = CollationKeys.updateChangedFlags(changedFlags | 1);
        GestureMath.g(stateHolder, onFirstAction, onSecondAction, onThirdAction, onFourthAction, onFifthAction, modifierSource, scope, flags);
        return Unit.INSTANCE;
    }
}
