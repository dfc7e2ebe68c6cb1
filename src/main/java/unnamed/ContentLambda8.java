/*
 * Composable lambda that calls RangeUtils.ThumbnailStrip again with arguments it captured earlier.
 * It passes the items, state, callback, modifier, range, spacing, style, layout and content in the
 * same order, together with the composer it receives.
 */
package unnamed;

import java.util.List;

public final class ContentLambda8 implements Lambda2 {
    public final List $items;
    public final StripState $state;
    public final Lambda2 $callback;
    public final StripModifier $modifier;
    public final int $start;
    public final int $end;
    public final float $spacing;
    public final StripStyle $style;
    public final StripLayout $layout;
    public final ContentLambda $content;
    /**
     * Change flags from the captured call, adjusted before each call in invoke.
     */
    public final int $changed;
    /**
     * Default-argument mask, passed on unchanged.
     */
    public final int $default;

    public ContentLambda8(final List items, final StripState state, final Lambda2 callback, final StripModifier modifier, final int start, final int end, final float spacing, final StripStyle style, final StripLayout layout, final ContentLambda content, final int changed, final int defaultFlags) {
        $items = items;
        $state = state;
        $callback = callback;
        $modifier = modifier;
        $start = start;
        $end = end;
        $spacing = spacing;
        $style = style;
        $layout = layout;
        $content = content;
        $changed = changed;
        $default = defaultFlags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        ComposeScope captured = (ComposeScope) composerArg;
        ((Integer) changedArg).intValue();
        // ORing in 1 sets bit 0 before updateChangedFlags. Example: $changed 6 becomes 7.
        int next = RecomposeFlags.updateChangedFlags($changed | 1);
        RangeUtils.ThumbnailStrip($items, $state, $callback, $modifier, $start, $end, $spacing, $style, $layout, $content, captured, next, $default);
        return UnitValue.INSTANCE;
    }
}
