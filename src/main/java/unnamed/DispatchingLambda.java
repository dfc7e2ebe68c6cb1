/*
 * Stores the arguments of a composable call so it can be re-run later as a two-argument function
 * taking a composition scope and an int. The two constructors fill the same Object fields with
 * different types, and invoke casts them back by kind and forwards them to FeedSection or
 * LoadingMessage.
 */
package unnamed;

public final class DispatchingLambda implements Function2
{
    public final int kind;
    public final Object first;
    /**
     * count and flags swap roles between branches: for kind 1, count is ORed with 1 and run
     * through updateChangedFlags while flags passes as is; for other kinds it is the reverse.
     */
    public final int count;
    public final boolean flag;
    public final Object second;
    public final Callback0 callback;
    public final Object third;
    public final ComposeSlot fourth;
    public final int flags;
    
    public DispatchingLambda(final Callback0 callback, final Modifier modifier, final boolean flag, final Arrangement arrangement, final SizeSpec sizeSpec, final StyleConfig styleConfig, final int count, final int flags) {
        this.kind = 1;
        this.callback = callback;
        this.first = modifier;
        this.flag = flag;
        this.second = arrangement;
        this.third = sizeSpec;
        this.fourth = styleConfig;
        this.count = count;
        this.flags = flags;
    }
    
    /**
     * Any kind is accepted; passing 1 here makes invoke cast first to Modifier, which fails unless
     * it is one.
     */
    public DispatchingLambda(final Object first, final int count, final boolean flag, final ClickCallback clickCallback, final Callback0 callback, final Callback0 third, final Callback0 fourth, final int flags, final int kind) {
        this.kind = kind;
        this.first = first;
        this.count = count;
        this.flag = flag;
        this.second = clickCallback;
        this.callback = callback;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }
    
    @Override
    public final Object invoke(final Object first, final Object second) {
        // Any kind other than 1 reuses the nine-argument layout (kind 0, the picture wall's bar, is
        // FeedTabBar now); kind 1 is set only by the first constructor, whose fields hold a
        // different shape.
        switch (this.kind) {
            default: {
                final String s = (String)this.first;
                final int count2 = this.count;
                final boolean flag2 = this.flag;
                final ClickCallback clickCallback2 = (ClickCallback)this.second;
                final Callback0 callback = this.callback;
                final Callback0 thirdCallback = (Callback0)this.third;
                final Callback0 fourthCallback = (Callback0)this.fourth;
                // Forces bit 0 before updateChangedFlags, e.g. flags 6 becomes 7 and 7 stays 7.
                final int updateChangedFlags2 = QETInternal.updateChangedFlags(this.flags | 0x1);
                ((Number)second).intValue();
                Assertions.LoadingMessage(s, count2, flag2, clickCallback2, callback, thirdCallback, fourthCallback, (ComposeScope)first, updateChangedFlags2);
                return Unit.INSTANCE;
            }
            case 1: {
                final Modifier modifier = (Modifier)this.first;
                final boolean b = this.flag;
                final Arrangement arrangement = (Arrangement)this.second;
                final SizeSpec sizeSpec = (SizeSpec)this.third;
                final StyleConfig styleConfig = (StyleConfig)this.fourth;
                final int n = this.count;
                final int flags = this.flags;
                final Callback0 callback2 = this.callback;
                ((Number)second).intValue();
                // The int given as invoke's second argument is unboxed first, so a non-Number
                // throws, but its value is never forwarded.
                Coroutines.FeedSection(callback2, modifier, b, arrangement, sizeSpec, styleConfig, (ComposeScope)first, QETInternal.updateChangedFlags(n | 0x1), flags);
                return Unit.INSTANCE;
            }
        }
    }
}
