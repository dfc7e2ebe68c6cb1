package unnamed;

import android.text.TextPaint;

/**
 * Finds cursor boundaries using the paint's text-run rules, so graphemes are not split.
 */
public final class PaintTextBoundaries extends RangeUtils {
    public final CharSequence text;
    public final TextPaint paint;

    public PaintTextBoundaries(CharSequence text, TextPaint paint) {
        this.text = text;
        this.paint = paint;
    }

    @Override
    public final int getPrecedingBoundary(int offset) {
        CharSequence text = this.text;
        // Option 2 asks for the boundary before offset. The run is the whole text, in
        // left-to-right order.
        return this.paint.getTextRunCursor(text, 0, text.length(), false, offset, 2);
    }

    @Override
    public final int getFollowingBoundary(int offset) {
        CharSequence text = this.text;
        // Option 0 asks for the boundary after offset.
        return this.paint.getTextRunCursor(text, 0, text.length(), false, offset, 0);
    }
}
