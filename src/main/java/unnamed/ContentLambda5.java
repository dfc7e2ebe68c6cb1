/*
 * Captures the arguments for one call of AudioComposeUtils.drawCopyDialog and replays them when
 * invoked with a ComposeScope as the first argument. The second argument is ignored, and the
 * result is always sk6.a.
 */
package unnamed;

import java.util.ArrayList;

public final class ContentLambda5 implements b62 {
    public final boolean enabled;
    public final boolean visible;
    public final boolean clipToBounds;
    public final ArrayList items;
    public final w52 startContent;
    public final w52 endContent;

    /**
     * The trailing int parameter is accepted but not stored.
     */
    public ContentLambda5(boolean enabled, boolean visible, boolean clipToBounds, ArrayList items, w52 startContent, w52 endContent, int i) {
        this.enabled = enabled;
        this.visible = visible;
        this.clipToBounds = clipToBounds;
        this.items = items;
        this.startContent = startContent;
        this.endContent = endContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope scope = (ComposeScope) obj;
        // The flag value passed on is f92.I(1), whatever the captured fields hold.
        int flags = f92.I(1);
        AudioComposeUtils.drawCopyDialog(this.enabled, this.visible, this.clipToBounds, this.items, this.startContent, this.endContent, scope, flags);
        return sk6.a;
    }
}
