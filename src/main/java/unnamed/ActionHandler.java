/*
 * Adapts one of two composable calls to a two-argument function. The constructor that is used sets
 * kind. invoke then passes the stored list, the three flags, the callbacks and the payload on,
 * together with the scope it receives. Kind 0 treats payload as a String and calls
 * Checks.itemListScreen. Kind 1 treats it as a Function1 and calls Assertions.itemListContent.
 */
package unnamed;

import java.util.List;

public final class ActionHandler implements Function2 {
    public final int kind;
    public final List items;
    public final boolean flagC;
    public final boolean flagD;
    public final boolean flagE;
    public final Function0 actionF;
    public final Function1 callbackG;
    /**
     * Holds a String for kind 0 and a Function1 for kind 1. invoke casts it to match kind, so the
     * two must agree.
     */
    public final Object payload;
    public final Function0 actionH;
    public final Function0 actionI;

    public ActionHandler(List items, boolean flagC, boolean flagD, boolean flagE, Function0 actionF, Function1 callbackG, Function1 payload, Function0 actionH, Function0 actionI, int changed) {
        this.kind = 1;
        this.items = items;
        this.flagC = flagC;
        this.flagD = flagD;
        this.flagE = flagE;
        this.actionF = actionF;
        this.callbackG = callbackG;
        this.payload = payload;
        this.actionH = actionH;
        this.actionI = actionI;
    }

    @Override
    public final Object invoke(Object obj, Object changedObj) {
        switch (this.kind) {
            case 0:
                ComposeScope composeScope = (ComposeScope) obj;
                // The changed argument given to either constructor is not stored, so the flags
                // passed on are always derived from 1.
                int flags = Dispatchers.updateChangedFlags(1);
                // The argument order differs from the kind 1 call: actionH comes before callbackG
                // here.
                Checks.itemListScreen((String) this.payload, this.items, this.flagC, this.flagD, this.flagE, this.actionF, this.actionH, this.callbackG, this.actionI, composeScope, flags);
                return Unit.INSTANCE;
            default:
                ComposeScope composeScope2 = (ComposeScope) obj;
                int flags2 = Dispatchers.updateChangedFlags(1);
                Assertions.itemListContent(this.items, this.flagC, this.flagD, this.flagE, this.actionF, this.callbackG, (Function1) this.payload, this.actionH, this.actionI, composeScope2, flags2);
                return Unit.INSTANCE;
        }
    }

    public ActionHandler(String str, List list, boolean flagC, boolean flagD, boolean flagE, Function0 actionF, Function0 actionH, Function1 callbackG, Function0 actionI, int changed) {
        this.kind = 0;
        this.payload = str;
        this.items = list;
        this.flagC = flagC;
        this.flagD = flagD;
        this.flagE = flagE;
        this.actionF = actionF;
        this.actionH = actionH;
        this.callbackG = callbackG;
        this.actionI = actionI;
    }
}
