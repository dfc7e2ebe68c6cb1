/*
 * Packs one of four composable calls into a single Function2, chosen by kind. Each constructor
 * stores a boolean flag and three Object slots whose meaning depends on kind. invoke casts the
 * slots back to the types its branch needs, treats the first argument as the ComposeScope,
 * computes change flags from a fixed constant, forwards everything to a static renderer and
 * returns Unit. The trailing int parameter of each constructor is accepted but not stored.
 */
package unnamed;

import com.telnovan.huangmei.data.model.Board;

public final class ActionInvoker2 implements Function2 {
    public final int kind;
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Object third;

    /**
     * Builds the kind 1 invoker: the two styles go into first and second, and the modifier into
     * third.
     */
    public ActionInvoker2(boolean flag, Modifier modifier, StyleConfig style, StyleConfig style2, int i) {
        this.kind = 1;
        this.flag = flag;
        this.third = modifier;
        this.first = style;
        this.second = style2;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Slot use per kind: 0 holds a Board, a Function0 and a Modifier; 1 holds two StyleConfig
        // values and a Modifier; 2 holds a String, an Integer and a Modifier; any other kind holds
        // a ContentHolder and two Function0 values. The second argument is only cast and unboxed,
        // so a non-Integer value throws ClassCastException.
        switch (this.kind) {
            case 0:
                Board board = (Board) this.first;
                Function0 function0 = (Function0) this.second;
                Modifier modifier = (Modifier) this.third;
                ComposeScope composeScope = (ComposeScope) arg1;
                ((Integer) arg2).intValue();
                int iChangedFlags = Dispatchers.changedFlags(1);
                ContextRunner.showBoard(board, this.flag, function0, modifier, composeScope, iChangedFlags);
                return Unit.INSTANCE;
            case 1:
                StyleConfig style = (StyleConfig) this.first;
                StyleConfig style2 = (StyleConfig) this.second;
                Modifier modifier2 = (Modifier) this.third;
                ComposeScope composeScope2 = (ComposeScope) arg1;
                ((Integer) arg2).intValue();
                // Only this branch passes 3457 to changedFlags; the other three pass 1.
                int iChangedFlags2 = Dispatchers.changedFlags(3457);
                StyleRenderer.render(this.flag, modifier2, style, style2, composeScope2, iChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                String str = (String) this.first;
                Integer num = (Integer) this.second;
                Modifier modifier3 = (Modifier) this.third;
                ComposeScope composeScope3 = (ComposeScope) arg1;
                ((Integer) arg2).intValue();
                int iChangedFlags3 = Dispatchers.changedFlags(1);
                TimeoutRunner.drawStatusBadge(this.flag, str, num, modifier3, composeScope3, iChangedFlags3);
                return Unit.INSTANCE;
            default:
                ContentHolder contentHolder = (ContentHolder) this.first;
                Function0 function02 = (Function0) this.second;
                Function0 function03 = (Function0) this.third;
                ComposeScope composeScope4 = (ComposeScope) arg1;
                ((Integer) arg2).intValue();
                int iChangedFlags4 = Dispatchers.changedFlags(1);
                ComposeKt.buildContent(contentHolder, this.flag, function02, function03, composeScope4, iChangedFlags4);
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes kind as given. Branch 0 and the default branch both read second as a Function0, which
     * this constructor's parameter type guarantees.
     */
    public ActionInvoker2(Object first, boolean flag, Function0 function0, Object third, int arg, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = function0;
        this.third = third;
    }

    /**
     * Builds the kind 2 invoker for the status badge: text in first, the Integer in second, the
     * modifier in third.
     */
    public ActionInvoker2(boolean action, String content, Integer tabImage, Modifier tabActions, int from) {
        this.kind = 2;
        this.flag = action;
        this.first = content;
        this.second = tabImage;
        this.third = tabActions;
    }
}
