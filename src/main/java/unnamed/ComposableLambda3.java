/*
 * Composable item callback that reads an index, a composer and change flags, and either renders
 * the item content for that index or skips the group. Every arity branch runs the same steps: it
 * fills in the index's change bits if the caller left them unset, decides whether to compose, then
 * hands the captured items and arguments to CallbackBase.invokeContent.
 */
package unnamed;

import com.telnovan.huangmei.ui.drama.DramaDetailActivity;

import java.util.List;
import java.util.Map;

public final class ComposableLambda3 implements ComposeFunction {

    /**
     * Picks the switch branch in invoke; each branch behaves the same.
     */
    public final int $arity;
    public final List $items;
    public final Map $arguments;

    public ComposableLambda3(final int $arity, final List $items, final Map $arguments) {
        this.$arity = $arity;
        this.$items = $items;
        this.$arguments = $arguments;
    }

    @Override
    public final Object invoke(final Object indexArg, final Object composerArg, final Object changedArg) {
        final int $arity = this.$arity;
        final UnitValue unit = UnitValue.INSTANCE;
        boolean b = false;
        int unchangedFlag = 2;
        int index = (Integer) indexArg;
        final ComposeScope composeScope = (ComposeScope) composerArg;
        int changed = (Integer) changedArg;
        switch ($arity) {
            case 0: {
                // Bits 1 and 2 (mask 6) hold the index's change state. When both are clear, the
                // composer is asked directly and the answer is recorded as 4 (changed) or 2
                // (unchanged).
                if ((changed & 6) == 0) {
                    changed |= ((GroupComposer) composeScope).changed(index) ? 4 : unchangedFlag;
                }
                // Skipping is possible only when (changed & 0x13) is 18, meaning bits 16 and 2 are
                // set and bit 1 is clear. Example: changed 18 gives false, while 22 masks to 18 as
                // well, and 20 masks to 16 and so composes.
                boolean shouldCompose = (changed & 0x13) != 18 ? true : b;
                int skipFlag = changed & 1;
                GroupComposer composer = (GroupComposer) composeScope;
                if (composer.shouldExecute(skipFlag, shouldCompose)) {
                    // changed << 3 & 0x70 moves the index's bits 1 to 3 into bits 4 to 6 as flags
                    // for the call. Example: changed 4 becomes 32.
                    CallbackBase.invokeContent($items, index, $arguments, composer, changed << 3 & 0x70, 0);
                } else {
                    // Lets the composer jump past this group's recorded content.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                final int $default$composableLambda = DramaDetailActivity.DEFAULT_FLAG;
                if ((changed & 6) == 0) {
                    changed |= ((GroupComposer) composeScope).changed(index) ? 4 : unchangedFlag;
                }
                boolean shouldCompose = (changed & 0x13) != 18 ? true : b;
                int skipFlag = changed & 1;
                GroupComposer composer = (GroupComposer) composeScope;
                if (composer.shouldExecute(skipFlag, shouldCompose)) {
                    CallbackBase.invokeContent($items, index, $arguments, composer, changed << 3 & 0x70, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                if ((changed & 6) == 0) {
                    changed |= ((GroupComposer) composeScope).changed(index) ? 4 : unchangedFlag;
                }
                boolean shouldCompose = (changed & 0x13) != 18 ? true : b;
                int skipFlag = changed & 1;
                GroupComposer composer = (GroupComposer) composeScope;
                if (composer.shouldExecute(skipFlag, shouldCompose)) {
                    CallbackBase.invokeContent($items, index, $arguments, composer, changed << 3 & 0x70, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                if ((changed & 6) == 0) {
                    changed |= ((GroupComposer) composeScope).changed(index) ? 4 : unchangedFlag;
                }
                boolean shouldCompose = (changed & 0x13) != 18 ? true : b;
                int skipFlag = changed & 1;
                GroupComposer composer = (GroupComposer) composeScope;
                if (composer.shouldExecute(skipFlag, shouldCompose)) {
                    CallbackBase.invokeContent($items, index, $arguments, composer, changed << 3 & 0x70, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
