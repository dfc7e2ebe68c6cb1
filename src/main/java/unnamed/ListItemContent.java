/*
 * Supplies the content of one list item by index in one of two styles picked by kind: kind 0 shows
 * items.get(index) through ComposableLayout.label, and any other kind shows it as small monospace
 * text with a fixed color, 12sp size and 16sp line height. Both branches fold the change state of
 * scope and index into dirty bits and skip the group when the composer allows it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListItemContent implements ComposeFunction4 {
    public final int kind;
    /**
     * Read only by index; kind 0 also requires it to be an ArrayList.
     */
    public final List items;

    public ListItemContent(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                ItemScope scope = (ItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty;
                // When the caller has not settled the bits in 6, the scope's change state adds 4
                // if changed, 2 if not.
                if ((changed & 6) == 0) {
                    dirty = changed | (((ComposerState) composer).changed(scope) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                // Likewise the bits in 0x30 get 32 for a changed index and 16 for an unchanged
                // one.
                if ((changed & 0x30) == 0) {
                    dirty |= !((ComposerState) composer).changedInt(index) ? 16 : 32;
                }
                // Masked with 0x93, only 146 (2 + 16 + 128, with bit 1 clear) means nothing to
                // redo; e.g. changed 0 with nothing changed gives dirty 18, which is not 146, so
                // shouldRun stays true.
                boolean shouldRun = (dirty & 0x93) != 146;
                ComposerState c = (ComposerState) composer;
                if (c.shouldExecute(dirty & 1, shouldRun)) {
                    String name = (String) ((ArrayList) this.items).get(index);
                    // Each branch uses its own group key, closed by the endReplaceGroup below.
                    c.startReplaceGroup(315862521);
                    ComposableLayout.label(name, null, c, 0);
                    c.endReplaceGroup(false);
                } else {
                    c.skipToGroupEnd();
                }
                break;
            }
            default: {
                ItemScope scope = (ItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = changed | (((ComposerState) composer).changed(scope) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= !((ComposerState) composer).changedInt(index) ? 16 : 32;
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                ComposerState c = (ComposerState) composer;
                if (c.shouldExecute(dirty & 1, shouldRun)) {
                    String logTag = (String) this.items.get(index);
                    c.startReplaceGroup(-981278296);
                    long color = ContextRunner.color(4292927712L);
                    // The text is drawn at 12sp on a 16sp line, with padding values 0 and 2 passed
                    // to the padding helper.
                    long fontSize = ContextRunner.sp(12);
                    long lineHeight = ContextRunner.sp(16);
                    TextComposable.show(
                        logTag,
                        Checks.paddingHorizontalVerticalOrDefault(ObjectPool.EMPTY, 0.0f, 2.0f, 1),
                        color,
                        fontSize,
                        null,
                        null,
                        FontDefaults.MONOSPACE,
                        0L,
                        null,
                        null,
                        lineHeight,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        c,
                        25008,
                        48,
                        259944
                    );
                    c.endReplaceGroup(false);
                } else {
                    c.skipToGroupEnd();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
