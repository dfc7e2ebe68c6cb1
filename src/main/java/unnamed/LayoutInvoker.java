/*
 * Two-argument callback that stores every argument for ColorResources.PicFeedbackPanel. When
 * invoked, it calls PicFeedbackPanel with those values and the given scope, then returns sk6.a.
 */
package unnamed;

import java.util.List;

public final class LayoutInvoker implements b62 {
    public final List items;

    public final PanelModel model;

    public final boolean enabled;

    public final w52 firstAction;

    public final w52 secondAction;

    public final w52 thirdAction;

    public final w52 fourthAction;

    public final w52 fifthAction;

    public final x52 itemAction;

    public final b62 content;

    public final x52 lastAction;

    /**
     * changed is accepted but not stored; the call below passes f92.I(1) in its place.
     */
    public LayoutInvoker(final List items, final PanelModel model, final boolean enabled, final w52 firstAction, final w52 secondAction, final w52 thirdAction, final w52 fourthAction, final w52 fifthAction, final x52 itemAction, final b62 content, final x52 lastAction, final int changed) {
        this.items = items;
        this.model = model;
        this.enabled = enabled;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.itemAction = itemAction;
        this.content = content;
        this.lastAction = lastAction;
    }

    @Override
    public Object invoke(final Object composer, final Object second) {
        // composer must be a ComposeScope and is forwarded as the scope. The second argument is
        // only cast and unboxed, and its value is unused, so a non-Integer throws
        // ClassCastException and null throws NullPointerException.
        final ComposeScope scope = (ComposeScope) composer;
        ((Integer) second).intValue();
        ColorResources.PicFeedbackPanel(this.items, this.model, this.enabled, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, this.itemAction, this.content, this.lastAction, scope, f92.I(1));
        return sk6.a;
    }
}
