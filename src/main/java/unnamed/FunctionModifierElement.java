/*
 * Modifier element that holds a Function1 and creates or updates a FunctionModifierNode with it.
 * On update, a new function is run against the node's layout scope, if it has one. The node's W0()
 * runs only when that result differs from the stored one per ComposeKt.j. Equality and hash code
 * follow the function reference.
 */
package unnamed;

final class FunctionModifierElement extends ModifierElement {
    public final Function1 block;

    public FunctionModifierElement(Function1 block) {
        this.block = block;
    }

    @Override
    public final ModifierNode g() {
        FunctionModifierNode node = new FunctionModifierNode(SelectionFactory.counter);
        node.r = block;
        return node;
    }

    @Override
    public final void h(ModifierNode node) {
        FunctionModifierNode dataNode = (FunctionModifierNode) node;
        Function1 newBlock = block;
        // Compared by reference, so an equal but distinct function object still counts as a
        // change.
        if (dataNode.r != newBlock) {
            dataNode.r = newBlock;
            LayoutScope layoutScope = dataNode.s;
            // Without a layout scope only the function is swapped, and q keeps its old value.
            if (layoutScope != null) {
                IntrinsicMeasurer inst = (IntrinsicMeasurer) newBlock.invoke(layoutScope);
                if (!ComposeKt.j(inst, dataNode.q)) {
                    dataNode.q = inst;
                    dataNode.W0();
                }
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        Object obj2 = obj;
        if (this == obj2) {
            return true;
        }
        if (obj2 instanceof FunctionModifierElement) {
            FunctionModifierElement other = (FunctionModifierElement) obj2;
            if (block == other.block) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return block.hashCode();
    }
}
