/*
 * Modifier node that only records whether it is attached: set in onAttach and cleared in onDetach.
 */
package unnamed;

public final class TailNode extends ModifierNode {
    public boolean attached;

    @Override 
    public final void onAttach() {
        this.attached = true;
    }

    @Override 
    public final void onDetach() {
        this.attached = false;
    }

    public final String toString() {
        return "<tail>";
    }
}
