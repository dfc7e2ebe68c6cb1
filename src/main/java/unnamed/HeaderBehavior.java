/*
 * Float accessor for header views; each method casts its ViewHeader argument to HeaderView.
 */
package unnamed;

public final class HeaderBehavior extends FloatAccessor {
    @Override // unnamed.FloatAccessor
    public final float getOverlapTop(ViewHeader viewHeader) {
        HeaderView headerView = (HeaderView) (Object) viewHeader;
        throw null;
    }

    @Override // unnamed.FloatAccessor
    public final void setChildOffset(ViewHeader viewHeader, float f) {
        HeaderView headerView = (HeaderView) (Object) viewHeader;
        throw null;
    }
}
