/*
 * A Function2 that renders locals with extraEnv and action into the ComposeScope it receives: kind
 * 0 goes through TimeoutRunner.renderEntries and any other kind through
 * CoroutineUtils.renderItems, both with f92.I(49).
 */
package unnamed;

import java.util.List;

public final class ListActionFunction implements Function2 {

    public final int kind;

    public final List locals;
    public final Modifier extraEnv;
    public final Function1 action;

    public ListActionFunction(List locals, Modifier extraEnv, Function1 action, int lambdaLength, int lambdaSize) {
        // kind is taken from lambdaSize, the last constructor argument.
        this.kind = lambdaSize;
        this.locals = locals;
        this.extraEnv = extraEnv;
        this.action = action;
    }

    @Override
    public final Object invoke(Object a, Object b) {

        switch (kind) {
            case 0: {

                // The Integer argument is only checked through getClass, so a null b throws before
                // anything is rendered.
                ComposeScope scope = (ComposeScope) a;
                ((Integer) b).getClass();

                TimeoutRunner.renderEntries(locals, extraEnv, action,
                        scope, f92.I(49)
                );

                return Unit.a;
            }
            default: {

                ComposeScope scope = (ComposeScope) a;
                ((Integer) b).getClass();

                CoroutineUtils.renderItems(
                        locals, extraEnv, action,
                        scope, f92.I(49)
                );

                return Unit.a;
            }
        }
    }
}
