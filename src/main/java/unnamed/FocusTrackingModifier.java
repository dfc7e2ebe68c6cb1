/*
 * Records whether the node has focus and hands pointer input, detaching and drawing to a
 * SuspendPointerInputNode that it creates and delegates to in its constructor. It also reports a
 * padding of 10 and 40 dp converted to pixels through the owner's density.
 */
package unnamed;

public final class FocusTrackingModifier extends BaseNode implements FocusEventModifier, DrawModifier, PointerInputModifier {
    public final SuspendPointerInputNode delegateNode;
    public Function0 content;
    public boolean focused;

    public FocusTrackingModifier(Function0 content) {
        this.content = content;
        SuspendPointerHandler pointerInputHandler = new SuspendPointerHandler(this, 4);
        TouchEventState touchEventState = PointerDefaults.DEFAULT_EVENT;
        SuspendPointerInputNode node = new SuspendPointerInputNode(null, null, pointerInputHandler);
        // Registering the node as a delegate ties it to this node's lifecycle; the field keeps it
        // so later calls can be forwarded.
        delegate(node);
        this.delegateNode = node;
    }

    @Override
    public final void onDetach() {
        this.delegateNode.onDetach();
    }

    @Override
    public final void onFocusChanged(FocusState focusState) {
        // Works only when the state is a FocusStateImpl; any other implementation throws
        // ClassCastException.
        this.focused = ((FocusStateImpl) focusState).isFocused();
    }

    @Override
    public final long getMeasuredPadding() {
        ContextRunner contextRunner = ContextRunners.DEFAULT;
        // requireOwner needs the node to be attached, so calling this before attachment fails.
        Density density = AnimatorListenerBase.requireOwner(this).density;
        contextRunner.getClass();
        // Values are passed in the order 10, 40, 10, 40 dp, each rounded to whole pixels.
        return CallbackBase.pack(density.dpToRoundedPx(10.0F), density.dpToRoundedPx(40.0F), density.dpToRoundedPx(10.0F), density.dpToRoundedPx(40.0F));
    }

    @Override
    public final void drawContent(TouchEventState touchEventState, DrawContext drawContext, long j) {
        this.delegateNode.drawContent(touchEventState, drawContext, j);
    }
}
