/*
 * Packs three different composable calls into one Function2 so each can be passed as restartable
 * content. Each constructor fixes kind and stores its arguments in first, second and flag. invoke
 * then casts them back by kind and calls ComposerHelper.render, OperaCard.SwitchRow or
 * DramaCard.card with the scope it receives.
 */
package unnamed;

public final class RenderLambda implements Function2 {

    public final Object first;
    public final Object second;
    public final boolean flag;
    /**
     * Changed-bit mask, passed on with bit 1 set before updateChangedFlags; e.g. 6 becomes 7.
     */
    public final int flags;
    public final int kind;

    /**
     * The argument types alone select the constructor, and which field each argument lands in
     * differs per kind. invoke's casts must match these assignments exactly.
     */
    public RenderLambda(boolean flag, ClickCallback second, Modifier first, int flags) {
        kind = 1;
        this.flag = flag;
        this.second = second;
        this.first = first;
        this.flags = flags;
    }

    public RenderLambda(boolean flag, SelectionCallback first, SelectionController second, int flags) {
        kind = 2;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    public RenderLambda(Modifier first, Callback0 second, boolean flag, int flags) {
        kind = 0;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Unit result = Unit.INSTANCE;
        int  flags = this.flags;
        Object second = this.second;
        Object first = this.first;
        boolean flag = this.flag;
        // Any kind other than 0 or 1 takes the default branch, which is how kind 2 reaches
        // DramaCard.card. In every branch, o must be the composer scope and o1 a non-null Integer
        // whose value is otherwise ignored.
        switch (kind) {
            case 0: {
                Modifier modifier = (Modifier) first;
                Callback0 callback = (Callback0) second;
                ComposeScope scope = (ComposeScope) o;
                ((Integer) o1).getClass();
                ComposerHelper.render(modifier, callback, flag, scope, Dispatchers.updateChangedFlags(flags | 1));
                return result;
            }
            case 1: {
                ClickCallback callback = (ClickCallback) second;
                Modifier modifier = (Modifier) first;
                ComposeScope scope = (ComposeScope) o;
                ((Integer) o1).getClass();
                OperaCard.SwitchRow(flag, callback, modifier, scope, Dispatchers.updateChangedFlags(flags | 1));
                return result;
            }
            default: {
                SelectionCallback callback = (SelectionCallback) first;
                SelectionController controller = (SelectionController) second;
                ComposeScope scope = (ComposeScope) o;
                ((Integer) o1).getClass();
                DramaCard.card(flag, callback, controller, scope, Dispatchers.updateChangedFlags(flags | 1));
                return  result;
            }
        }
    }

}
