/*
 * Holds fourteen arguments captured at construction and replays them into ComposeSupport.render
 * whenever it is invoked with a compose scope and an Integer, then returns Unit. The two int hints
 * become flag words for that call. widthHint has its lowest bit forced on first, while heightHint
 * is passed unchanged. Nothing is mutated, so an instance can be invoked any number of times with
 * the same captured values.
 */
package unnamed;

import java.util.Map;

public final class FunctionInvoker
        implements Function2 {

    public final Modifier scope;
    public final SelectionResult handle;
    public final Function1 callbacks;
    public final boolean enabled;
    public final Map values;
    public final Style style;
    public final int flags;
    public final boolean active;
    public final int minSize;
    public final int maxSize;
    public final Alignment alignment;
    public final Function1 overlay;
    public final int widthHint;
    public final int heightHint;

    public FunctionInvoker(Modifier scope, SelectionResult handle, Function1 callbacks, boolean enabled, Map values, Style style, int flags, boolean active, int minSize, int maxSize, Alignment alignment, Function1 overlay, int widthHint, int heightHint) {
        this.scope = scope;
        this.handle = handle;
        this.callbacks = callbacks;
        this.enabled = enabled;
        this.values = values;
        this.style = style;
        this.flags = flags;
        this.active = active;
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.alignment = alignment;
        this.overlay = overlay;
        this.widthHint = widthHint;
        this.heightHint = heightHint;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ComposeScope scope = (ComposeScope) p1;
        ((Integer) p2).intValue();
        // Forcing bit 0 on means widthHint 6 is adjusted as 7.
        int changedFlags = Dispatchers.adjustFlags(widthHint | 1);
        int defaultFlags = Dispatchers.adjustFlags(heightHint);
        // The captured Modifier field goes first and the invocation's ComposeScope goes later;
        // both are named scope, so keep them apart when editing.
        ComposeSupport.render(this.scope, this.handle, this.callbacks, this.enabled, this.values, style, flags, active, minSize, maxSize, this.alignment, overlay, scope, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
