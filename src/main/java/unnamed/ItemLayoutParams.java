/*
 * Adds six mutable per-child fields to LinearLayoutParams. Each of the three constructors only
 * forwards to the matching superclass constructor, either from XML attributes, from an explicit
 * width and height, or by copying another ViewGroup.LayoutParams.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ItemLayoutParams extends LinearLayoutParams {
    public boolean checked;
    public int gravity;
    public int spanSize;
    public boolean expanded;
    public boolean fixed;
    public boolean selected;

    public ItemLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }

    public ItemLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
