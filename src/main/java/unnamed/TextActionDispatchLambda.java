/*
 * Composable callback that forwards its text, action and callback to one of three binding
 * functions chosen by kind. It always passes changed flags from ChangedFlags.update(1).
 */
package unnamed;

public final class TextActionDispatchLambda implements Function2 {
    public final int kind;
    public final String text;
    public final Callback0 action;
    public final Function1 callback;

    /**
     * Always kind 1, which routes to ProcessScope.bind; the changed argument is not stored.
     */
    public TextActionDispatchLambda(String text, Function1 callback, Callback0 action, int changed) {
        this.kind = 1;
        this.text = text;
        this.callback = callback;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Function1 callback = this.callback;
        Callback0 action = this.action;
        String text = this.text;
        ComposeScope scope = (ComposeScope) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                ColorResources.apply(ChangedFlags.update(1), scope, action, callback, text);
                return unit;
            case 1:
                ProcessScope.bind(ChangedFlags.update(1), scope, action, callback, text);
                return unit;
            default:
                ComposeSupport.bind(ChangedFlags.update(1), scope, action, callback, text);
                return unit;
        }
    }

    /**
     * Takes kind from the caller: 0 goes to ColorResources.apply, 1 to ProcessScope.bind, and
     * anything else to ComposeSupport.bind.
     */
    public TextActionDispatchLambda(String text, Callback0 action, Function1 callback, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.action = action;
        this.callback = callback;
    }
}
