/*
 * A modifier node that delegates focus handling to a FocusNode it creates and registers. When a
 * release is observed while that node is focused, it swaps the held FocusRequest: the previous
 * request is released and the newly read one is acquired.
 */
package unnamed;

public final class FocusTrackingNode extends ModifierNodeBase implements FocusObserverNode, TraversableNode {
    public FocusRequest activeFocusItem;
    public final FocusNode focusContainer;

    public FocusTrackingNode() {
        FocusNode focusNode = new FocusNode(0, new FocusListener(this), 9);
        addDelegate(focusNode);
        this.focusContainer = focusNode;
    }

    @Override
    public final void onFocusRelease() {
        EventHolder eventHolder = new EventHolder();
        // The lambda fills eventHolder while reads are observed, so the request is read inside
        // that scope and taken out afterwards.
        TabRowLayout.observeReads(this, new CaptureLambda(eventHolder, 19, this));
        FocusRequest focusRequest = (FocusRequest) eventHolder.element;
        // When the node is not focused, activeFocusItem is kept and nothing is released.
        if (this.focusContainer.getFocusState().isFocused()) {
            FocusRequest previousRequest = this.activeFocusItem;
            if (previousRequest != null) {
                previousRequest.release();
            }
            if (focusRequest != null) {
                focusRequest.acquire();
            } else {
                focusRequest = null;
            }
            this.activeFocusItem = focusRequest;
        }
    }
}
