/*
 * Lists the attribute resource IDs, platform ones first and then library ones, that form the
 * RecyclerView styleable; an attribute's position in the array is its index when reading the
 * styled values.
 */
package androidx.recyclerview;

public final class R$styleable {

    public static final int[] RecyclerView = {android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability, R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable, R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd};
}
