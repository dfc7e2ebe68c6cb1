/*
 * Wraps a TextCue built from styled text, alignment and position values together with the line
 * number it belongs to.
 */
package unnamed;

import android.text.Layout;
import android.text.SpannableStringBuilder;

public final class SubtitleCue {
    public static final SwitchComparator DEFAULT_SIZE = new SwitchComparator(3);
    public final TextCue cue;
    public final int line;

    public SubtitleCue(SpannableStringBuilder builder, Layout.Alignment alignment, float f, int i, float f2, int i2, boolean hasBgColor, int bgColor, int line) {
        // When hasBgColor is false, the passed bgColor is ignored and a fixed default colour value
        // is used instead.
        int bgColor2 = hasBgColor ? bgColor : -16777216;
        // Fills the remaining positional TextCue slots with fixed constants, passing hasBgColor
        // and the chosen colour through.
        this.cue = new TextCue(builder, alignment, null, null, f, 0, i, f2, i2, Integer.MIN_VALUE, -3.4028235E38f, -3.4028235E38f, -3.4028235E38f, hasBgColor, bgColor2, Integer.MIN_VALUE, 0.0f, 0);
        this.line = line;
    }
}
