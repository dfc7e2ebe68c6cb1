/*
 * Computes and applies bit masks that record which capabilities a modifier node or element has.
 * calculateNodeKindSet derives a node's mask from the interfaces it implements and caches it per
 * class, and aggregateChildKindSet ORs these masks over a delegation tree. propagateKindMask walks
 * such a tree and passes each node the bits that concern it to dispatchForKind. dispatchForKind
 * runs the matching invalidation for each bit under a mode integer: autoInvalidateUpdatedNode
 * passes 0, and modes 1 and 2 select extra steps.
 */
package unnamed;

public abstract class NodeKindUtils {
    // Caches the computed kind set per node class.
    public static final ColorSpec kindCache = new ColorSpec();

    /**
     * A BaseNode handles the bits in its own aggregateChildMask, and its children get the rest.
     * For example, with mask -1 and aggregateChildMask 6, the node is dispatched with 6 and each
     * child receives every bit except 2 and 4. Any other node is dispatched with the mask limited
     * to its own kindSet.
     */
    public static final void propagateKindMask(ModifierNode node, int mask, int lifecycle) {
        if (node instanceof BaseNode) {
            BaseNode baseNode = (BaseNode) node;
            int fromChild = baseNode.aggregateChildMask;
            dispatchForKind(node, mask & fromChild, lifecycle);
            int childMask = (~fromChild) & mask;
            // Recurses along the child's next chain, so every delegate in the chain sees the same
            // reduced mask.
            for (ModifierNode current = baseNode.child; current != null; current = current.next) {
                propagateKindMask(current, childMask, lifecycle);
            }
            return;
        }
        dispatchForKind(node, mask & node.kindSet, lifecycle);
    }

    /**
     * Runs one invalidation step per set bit whose node type matches. Bits are checked
     * independently, so a node with several bits triggers several steps in this fixed order.
     */
    public static final void dispatchForKind(ModifierNode node, int kindMask, int lifecycle) {
        // Mode 0 acts only when the node opts in through shouldAutoInvalidate; any nonzero mode
        // always proceeds.
        if (lifecycle != 0 || node.shouldAutoInvalidate()) {
            if ((kindMask & 2) != 0 && (node instanceof LayoutModifierNode)) {
                LayoutModifierNode layoutModifierNode = (LayoutModifierNode) node;
                ContextRunner.invalidateLayoutModifier(layoutModifierNode);
                // In mode 2 the coordinator is also told that its modifier changed, after the
                // layout modifier is invalidated.
                if (lifecycle == 2) {
                    AnimatorListenerBase.requireCoordinator(node, 2).onModifierChanged();
                }
            }
            // Bits 128 and 4194304 are skipped in mode 2. Bit 128 invalidates semantics, and bit
            // 4194304 calls setNeedsRemeasure(false) on the layout state.
            if ((128 & kindMask) != 0 && lifecycle != 2) {
                AnimatorListenerBase.requireLayoutState(node).invalidateSemantics();
            }
            if ((4194304 & kindMask) != 0 && lifecycle != 2) {
                AnimatorListenerBase.requireLayoutState(node).setNeedsRemeasure(false);
            }
            if ((kindMask & 256) != 0 && (node instanceof FocusAwareNode)) {
                // Mode 1 raises the layout state's focusCount by one and mode 2 lowers it; mode 0
                // leaves it unchanged.
                if (lifecycle == 1) {
                    Dimensions2 focusState = AnimatorListenerBase.requireLayoutState(node);
                    focusState.setFocusCount(focusState.focusCount + 1);
                } else if (lifecycle == 2) {
                    Dimensions2 focusState2 = AnimatorListenerBase.requireLayoutState(node);
                    focusState2.setFocusCount(focusState2.focusCount - 1);
                }
                if (lifecycle != 2) {
                    Dimensions2 nodeCoordinator = AnimatorListenerBase.requireLayoutState(node);
                    // The queued flag, set on add and checked here, means a state is added to the
                    // list at most once; a detached or pending state is never added.
                    // clearFocusState(null) runs whenever the count is nonzero, even when it is
                    // negative and nothing is added.
                    if (nodeCoordinator.focusCount != 0 && !nodeCoordinator.isDetached() && !nodeCoordinator.isPending() && !nodeCoordinator.queued) {
                        Object owner = OwnerLookup.getOwner(nodeCoordinator);
                        OwnerView ownerView = (OwnerView) owner;
                        ChineseConverter arena = ownerView.focusState.converter;
                        if (nodeCoordinator.focusCount > 0) {
                            ((MutableList) arena.store).add(nodeCoordinator);
                            nodeCoordinator.queued = true;
                        }
                        ownerView.clearFocusState(null);
                    }
                }
            }
            if ((kindMask & 4) != 0 && (node instanceof ScrollObserver2)) {
                ContentScaleHolder.refreshIfEnabled((ScrollObserver2) node);
            }
            if ((kindMask & 8) != 0 && (node instanceof ObserverModifierNode)) {
                AnimatorListenerBase.requireLayoutState(node).needsDraw = true;
            }
            if ((kindMask & 64) != 0 && (node instanceof SemanticsModifierNode)) {
                PointerInputState pointerState = AnimatorListenerBase.requireLayoutState((SemanticsModifierNode) node).pointerState;
                pointerState.node.needsDispatch = true;
                PointerSession session = pointerState.session;
                if (session != null) {
                    session.dirty = true;
                }
            }
            if ((kindMask & 2048) != 0 && (node instanceof TraversableNode)) {
                TraversableNode target = (TraversableNode) node;
                // found is shared static state, reset to null before each visit so that it
                // reflects only this node's children. The walk below runs only when the visitor
                // records a match.
                TraversalState.found = null;
                target.visitChildren(TraversalState.visitor);
                if (TraversalState.found != null) {
                    ModifierNode nodeCell = (ModifierNode) target;
                    if (!nodeCell.node.isAttached) {
                        Preconditions2.throwIllegalState("visitChildren called on an unattached node");
                    }
                    // Depth-first walk over the descendants that carry focus nodes.
                    MutableList targets = new MutableList(new ModifierNode[16]);
                    // The walk starts from the node after this one in the delegate chain, or from
                    // this node's children when it is last in the chain.
                    ModifierNode delegate = nodeCell.node;
                    ModifierNode mn = delegate.next;
                    if (mn == null) {
                        AnimatorListenerBase.pushChildren(targets, delegate);
                    } else {
                        targets.add(mn);
                    }
                    // Removes from the end, so the list acts as a stack; the loop ends when the
                    // list is empty.
                    while (true) {
                        int size = targets.size;
                        if (size == 0) {
                            break;
                        }
                        size--;
                        ModifierNode node2 = (ModifierNode) targets.removeAt(size);
                        // When the popped node's aggregate mask lacks bit 1024, its children are
                        // pushed and the node is not examined further.
                        if ((node2.aggregateChildKindSet & 1024) == 0) {
                            AnimatorListenerBase.pushChildren(targets, node2);
                            continue;
                        }
                        // Otherwise scans the sibling chain for the first node whose own kindSet
                        // has bit 1024, handles that node, then goes back to the stack.
                        for (; node2 != null; node2 = node2.next) {
                            if ((node2.kindSet & 1024) != 0) {
                                MutableList pending = null;
                                while (node2 != null) {
                                    // A FocusNode is invalidated through its owner's focus
                                    // invalidator when removeFilter matches it.
                                    if (node2 instanceof FocusNode) {
                                        FocusNode fn = (FocusNode) node2;
                                        FocusInvalidator invalidator = ((FocusManager) ((OwnerView) AnimatorListenerBase.requireOwnerView(fn)).getFocusOwner()).invalidator;
                                        if (invalidator.removeFilter.matches(fn)) {
                                            invalidator.invalidate();
                                        }
                                    } else if ((node2.kindSet & 1024) != 0 && (node2 instanceof BaseNode)) {
                                        // For a delegating BaseNode, counts the children that
                                        // carry bit 1024. Exactly one child becomes node2
                                        // directly; with two or more, all of them go into pending,
                                        // which popNext then takes from one at a time.
                                        ModifierNode cursor = ((BaseNode) node2).child;
                                        int count = 0;
                                        for (; cursor != null; cursor = cursor.next) {
                                            if ((cursor.kindSet & 1024) != 0) {
                                                if (++count == 1) {
                                                    node2 = cursor;
                                                } else {
                                                    if (pending == null) {
                                                        pending = new MutableList(new ModifierNode[16]);
                                                    }
                                                    if (node2 != null) {
                                                        pending.add(node2);
                                                        node2 = null;
                                                    }
                                                    pending.add(cursor);
                                                }
                                            }
                                        }
                                        if (count == 1) {
                                            continue;
                                        }
                                    }
                                    node2 = AnimatorListenerBase.popNext(pending);
                                }
                                break;
                            }
                        }
                    }
                }
            }
            // Bit 4096 mirrors the removal check above, but uses addFilter.
            if ((kindMask & 4096) != 0 && (node instanceof FocusTargetNode)) {
                FocusTargetNode focusNode3 = (FocusTargetNode) node;
                FocusInvalidator invalidator = ((FocusManager) ((OwnerView) AnimatorListenerBase.requireOwnerView(focusNode3)).getFocusOwner()).invalidator;
                if (invalidator.addFilter.matches(focusNode3)) {
                    invalidator.invalidate();
                }
            }
            // onAddedToHierarchy runs only in mode 2.
            if ((2097152 & kindMask) != 0 && (node instanceof LifecycleAwareNode) && lifecycle == 2) {
                ((LifecycleAwareNode) node).onAddedToHierarchy();
            }
        }
    }

    /**
     * Requires an attached node, then propagates every bit (mask -1) in mode 0, so only nodes
     * whose shouldAutoInvalidate returns true are affected.
     */
    public static final void autoInvalidateUpdatedNode(ModifierNode node) {
        if (!node.isAttached) {
            Preconditions2.throwIllegalState("autoInvalidateUpdatedNode called on unattached node");
        }
        propagateKindMask(node, -1, 0);
    }

    /**
     * Element counterpart of calculateNodeKindSet that covers fewer bits; bit 1 is always set. For
     * example, an element that is both a LayoutStateListener and a PointerStateListener gives
     * 1|2|32 = 35.
     */
    public static final int calculateElementKindSet(StateListener element) {
        int mask = 1;
        if (element instanceof LayoutStateListener) {
            mask = 1 | 2;
        }
        if (element instanceof ScrollStateListener) {
            mask |= 4;
        }
        if (element instanceof ObserverStateListener) {
            mask |= 8;
        }
        if (element instanceof KeyInputListener) {
            mask |= 16;
        }
        if (element instanceof PointerStateListener) {
            mask |= 32;
        }
        if (element instanceof SemanticsStateListener) {
            mask |= 64;
        }
        // Returns early, but because this is the last check, the result is the same as OR-ing
        // 524288 into the mask.
        if (element instanceof LayoutStateMarker) {
            return mask | 524288;
        }
        return mask;
    }

    /**
     * A nonzero kindSet already stored on the node wins. Otherwise the mask depends only on the
     * class, so it is computed once per class and kept in kindCache.
     */
    public static final int calculateNodeKindSet(ModifierNode node) {
        int kindSet = node.kindSet;
        if (kindSet != 0) {
            return kindSet;
        }
        Class type = node.getClass();
        ColorSpec cache = kindCache;
        int index = cache.indexOf(type);
        if (index >= 0) {
            return cache.kinds[index];
        }
        int mask = 1;
        if (node instanceof LayoutModifierNode) {
            mask = 1 | 2;
        }
        if (node instanceof ScrollObserver2) {
            mask |= 4;
        }
        if (node instanceof ObserverModifierNode) {
            mask |= 8;
        }
        if (node instanceof KeyInputNode) {
            mask |= 16;
        }
        if (node instanceof PointerModifierNode) {
            mask |= 32;
        }
        if (node instanceof SemanticsModifierNode) {
            mask |= 64;
        }
        // 4194432 is 4194304 plus 128, so a DrawModifierNode gets both bits. A
        // CompositionLocalNode gets 128 only when it is not also a DrawModifierNode.
        if (node instanceof DrawModifierNode) {
            mask |= 4194432;
        } else if (node instanceof CompositionLocalNode) {
            mask |= 128;
        }
        if (node instanceof FocusAwareNode) {
            mask |= 256;
        }
        // FocusNode adds two bits, 1024 here and 1048576 further down. For example, a class
        // matching only LayoutModifierNode and FocusNode ends with 1|2|1024|1048576 = 1049603.
        if (node instanceof FocusNode) {
            mask |= 1024;
        }
        if (node instanceof TraversableNode) {
            mask |= 2048;
        }
        if (node instanceof FocusTargetNode) {
            mask |= 4096;
        }
        if (node instanceof PointerNode) {
            mask |= 8192;
        }
        if (node instanceof ParentDataNode) {
            mask |= 16384;
        }
        if (node instanceof Attachable) {
            mask |= 32768;
        }
        if (node instanceof DrawCacheNode) {
            mask |= 262144;
        }
        if (node instanceof LayoutStateMarker) {
            mask |= 524288;
        }
        if (node instanceof FocusNode) {
            mask |= 1048576;
        }
        if (node instanceof LifecycleAwareNode) {
            mask |= 2097152;
        }
        if (node instanceof ParentLinkNode) {
            mask |= 8388608;
        }
        cache.put(mask, type);
        return mask;
    }

    /**
     * For a BaseNode, starts from its stored aggregateChildMask and recursively ORs in each
     * child's aggregate along the next chain. Any other node contributes its own computed kind
     * set.
     */
    public static final int aggregateChildKindSet(ModifierNode node) {
        int kindSet = 0;
        if (node instanceof BaseNode) {
            BaseNode baseNode = (BaseNode) node;
            kindSet = baseNode.aggregateChildMask;
            ModifierNode mn = baseNode.child;
            while (mn != null) {
                kindSet |= aggregateChildKindSet(mn);
                mn = mn.next;
            }
        } else {
            kindSet |= calculateNodeKindSet(node);
        }
        return kindSet;
    }

    /**
     * True when bit 128 or bit 4194304 is set. The non-short-circuit | on the two booleans gives
     * the same result as ||.
     */
    public static final boolean hasAggregateMask(int i) {
        return ((i & 128) != 0) | ((i & 4194304) != 0);
    }
}
