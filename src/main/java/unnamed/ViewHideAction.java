/*
 * Runs when an animation ends, with kind choosing what happens. Kind 0 completes a hide: it resets
 * translations when content animations are on, hides the container, clears the running animation,
 * finishes any deferred action mode and requests insets on the overlay. Every other kind only
 * clears the running animation and requests a new layout of the container.
 */
package unnamed;

import java.util.WeakHashMap;

public final class ViewHideAction extends AnimatorListenerBase {
    public final int kind;

    public final ViewHolderState owner;

    public ViewHideAction(ViewHolderState owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd() {
        switch (kind) {
            case 0:
                ViewHolderState holderState = this.owner;
                if (holderState.contentAnimations) {
                    if (holderState.contentView != null) {
                        holderState.contentView.setTranslationY(0.0f);
                        holderState.container.setTranslationY(0.0f);
                    }
                }
                // Visibility 8 is View.GONE, so the hidden container no longer takes layout space.
                this.owner.container.setVisibility(8);
                this.owner.container.setTransitioning(false);
                this.owner.currentAnimation = null;
                ChineseConverter actionModeCallback = this.owner.deferredCallback;
                if (actionModeCallback != null) {
                    actionModeCallback.finishActionMode(this.owner.deferredActionMode);
                    // Both deferred references are cleared after use, so one ended animation
                    // finishes that action mode only once.
                    this.owner.deferredActionMode = null;
                    this.owner.deferredCallback = null;
                }
                if (this.owner.overlayLayout != null) {
                    WeakHashMap weakHashMap = ViewTagStore.viewMap;
                    this.owner.overlayLayout.requestApplyInsets();
                    break;
                }
                break;
            default:
                // Clearing currentAnimation before the layout request leaves no animation recorded
                // as running.
                this.owner.currentAnimation = null;
                this.owner.container.requestLayout();
                break;
        }
    }
}
