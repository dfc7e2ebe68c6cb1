/*
 * Draws the items of a DisappearingAnimator. Attaching makes this node the animator's observer,
 * and detaching resets the animator, clears its target and sets its index to -1. onChanged walks
 * the animator's items and, for each item with a placement, shifts the canvas, draws the placement
 * and shifts the canvas back. Equality and hash code depend only on the animator.
 */
package unnamed;

import java.util.ArrayList;

public final class DisplayingDisappearingItemsNode extends UiNode implements ScrollObserver2 {
    public DisappearingAnimator animator;

    @Override
    public final void onAttach() {
        animator.observer = this;
    }

    @Override
    public final void onDetach() {
        DisappearingAnimator disappearingAnimator = animator;
        disappearingAnimator.reset();
        disappearingAnimator.target = null;
        disappearingAnimator.index = -1;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayingDisappearingItemsNode)) {
            return false;
        }
        DisplayingDisappearingItemsNode displayingDisappearingItemsNode = (DisplayingDisappearingItemsNode) obj;
        return ComposeKt.isEqual(animator, displayingDisappearingItemsNode.animator);
    }

    public final int hashCode() {
        return animator.hashCode();
    }

    @Override // unnamed.ScrollObserver2
    public final void onChanged(NodeDrawScope nodeDrawScope) {
        CanvasState canvasState = nodeDrawScope.drawScope;
        ArrayList arrayList = animator.items;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            DisappearingItem disappearingItem = (DisappearingItem) arrayList.get(i);
            ItemPlacement itemPlacement = disappearingItem.placement;
            if (itemPlacement != null) {
                long offset = disappearingItem.offset;
                long position = itemPlacement.position;
                // Both longs pack two 32-bit ints, with x in the high half and y in the low half.
                float itemX = (int) (offset >> 32);
                float itemY = (int) (offset & 4294967295L);
                // Draws the item at its own offset relative to its placement.
                float dx = itemX - ((int) (position >> 32));
                float dy = itemY - ((int) (position & 4294967295L));
                ((QueryContext) canvasState.canvas.delegate).translate(dx, dy);
                // With offset (10, 20) and position (4, 5), the canvas moves by (6, 15) before
                // drawing. The finally block moves it back even if drawing throws, so later items
                // are not left shifted.
                try {
                    DrawUtils.drawPlacement(nodeDrawScope, itemPlacement);
                } finally {
                    ((QueryContext) canvasState.canvas.delegate).translate(-dx, -dy);
                }
            }
        }
        // Called once after the loop, including when there are no items or when no item has a
        // placement.
        nodeDrawScope.finish();
    }

    public final String toString() {
        return "DisplayingDisappearingItemsNode(animator=" + animator + ")";
    }
}
