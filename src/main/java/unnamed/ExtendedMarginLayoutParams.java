/*
 * Margin layout parameters that add a gravity and a mode field, with constructors passing straight
 * through to the platform MarginLayoutParams.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedMarginLayoutParams extends ViewGroup.MarginLayoutParams {
    public int gravity;
    public int mode = 0;

    public ExtendedMarginLayoutParams(int i, int i2) {
        super(i, i2);
    }

    public ExtendedMarginLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ExtendedMarginLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    /**
     * Copies the margins through the MarginLayoutParams copy constructor, then copies mode from
     * the source.
     */
    public ExtendedMarginLayoutParams(ExtendedMarginLayoutParams source) {
        super((ViewGroup.MarginLayoutParams) source);
        this.mode = source.mode;
    }
}
