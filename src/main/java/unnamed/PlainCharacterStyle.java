package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * A CharacterStyle with no drawing effect, so text spanned with it is painted exactly as it would
 * be without the span.
 */
public final class PlainCharacterStyle extends CharacterStyle {
    // Leaves the paint unchanged.
    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
    }
}
