/*
 * A two-argument function that forwards its stored list data, count, switches and callbacks to one
 * of two layout calls. The constructor used fixes kind: the overload taking a Set sets 0 and later
 * calls ContextRunner.launchFetch, and the overload taking a List sets 1 and calls
 * TabRowLayout.layoutTabs. The collection and extra fields hold either form and are cast back at
 * call time.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class LazyListTask implements Function2 {
    public final int kind;
    public final List data;

    public final int count;
    public final Collection collection;
    public final boolean flagOne;
    public final boolean flagTwo;

    public final Function0 onFirst;
    public final Function1 onSecond;
    public final ExtraCallback extra;
    public final Function0 onThird;

    public LazyListTask(List data, int count, boolean flagOne, boolean flagTwo, Set collection, Function0 onFirst, Function0 onThird, Function0 extra, Function1 onSecond, int kind) {
        // kind is set to 0 whatever the trailing kind argument says, so the Set overload alone
        // selects the launchFetch branch.
        this.kind = 0;
        this.data = data;
        this.count = count;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.collection = collection;
        this.onFirst = onFirst;
        this.onThird = onThird;
        this.extra = extra;
        this.onSecond = onSecond;
    }

    public LazyListTask(List data, int count, List collection, boolean flagOne, boolean flagTwo, Function0 onFirst, Function1 onSecond, Function1 extra, Function0 onThird, int kind) {
        // Likewise, this overload always sets kind 1, which reaches the default branch.
        this.kind = 1;
        this.data = data;
        this.count = count;
        this.collection = collection;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.extra = extra;
        this.onThird = onThird;
    }

    @Override
    public final Object invoke(Object composeScope, Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Collection collection = this.collection;
        ExtraCallback extra = this.extra;
        switch (kind) {
            case 0: {
                Set set = (Set) collection;
                Function0 extraCallback = (Function0) extra;
                ComposeScope composeScope1 = (ComposeScope) composeScope;
                ((Integer) obj).getClass();
                // The flags passed on come from Dispatchers.defaultFlags(1), not from the incoming
                // int.
                int defaultFlags = Dispatchers.defaultFlags(1);
                ContextRunner.launchFetch(data, count, flagOne, flagTwo, set, onFirst, onThird, extraCallback, onSecond, composeScope1, defaultFlags);
                return unit;
            }
            // Reached for kind 1, the only other value either constructor sets.
            default: {
                List channel = (List) collection;
                Function1 extraCallback = (Function1) extra;
                ComposeScope composeScope2 = (ComposeScope) composeScope;
                ((Integer) obj).getClass();
                int defaultFlags = Dispatchers.defaultFlags(1);
                TabRowLayout.layoutTabs(data, count, channel, flagOne, flagTwo, onFirst, onSecond, extraCallback, onThird, composeScope2, defaultFlags);
                return unit;
            }
        }
    }
}
