/*
 * Keeps an ordered list of slot callbacks. When rendered inside a restart group, it invokes each
 * callback in insertion order with the given colors and the composer.
 */
package unnamed;

public final class ContentSlotList {
    public final ParcelableList callbacks = new ParcelableList();

    public static void addCallback$default(ContentSlotList contentSlotList, Function2 function2, StyleConfig styleConfig, Function0 function0, int n) {
        // When mask bit 8 is set, styleConfig is treated as defaulted and replaced by null before
        // wrapping.
        if ((n & 8) != 0) {
            styleConfig = null;
        }
        ParcelableList parcelableList = contentSlotList.callbacks;
        SlotCallback slotCallback = new SlotCallback(function2, contentSlotList, styleConfig, function0);
        parcelableList.add(new StyleConfig(slotCallback, -1789283891, true));
    }

    public final void render(ContextMenuColors contextMenuColors, ComposeScope composeScope, int n) {
        Composer composer = (Composer)composeScope;
        composer.startRestartGroup(-798501095);
        // Packs change flags: 4 if contextMenuColors changed and 2 if not, 32 if this changed and
        // 16 if not, plus the caller's n. Only the bits in changed & 0xE are passed on to each
        // callback.
        int changed = (composer.changed(contextMenuColors) ? 4 : 2) | n | (composer.changed(this) ? 32 : 16);
        int n2 = 0;
        // The second argument is false only when changed & 0x13 equals 18. For example, 2 | 16
        // with n = 0 gives 18.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            ParcelableList parcelableList = this.callbacks;
            int n3 = parcelableList.size();
            for (; n2 < n3; ++n2) {
                ((ComposeFunction)parcelableList.get(n2)).invoke(contextMenuColors, composer, changed & 0xE);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // Stores a lambda over this, the colors and the caller's original n in the returned
            // scope's block.
            scopeUpdate.block = new ComposeLambda2(this, contextMenuColors, n, 11);
        }
    }
}
