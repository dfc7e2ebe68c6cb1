/*
 * A no-argument action bound to a tc3 and a kind, where the kind selects one of three steps on
 * that tc3's layout node. Kind 0 moves each child's i into h and resets it. It then runs the
 * lookahead delegate's K0().b() with every child's o set to the parent's value, restores o
 * afterwards, calls v0(true) on children whose i stayed unset, and copies s.d into s.e. Kind 1
 * calls v with owner.z on the lookahead of the outer element. Any other kind places that
 * lookahead, at owner.o, through a placement scope taken from the wrapping coordinator, or from
 * the owner when none is found.
 */
package unnamed;

public final class LayoutLookaheadAction implements w52 {
    public final int kind;
    public final tc3 delegate;

    public LayoutLookaheadAction(tc3 tc3, int i) {
        this.kind = i;
        this.delegate = tc3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                tc3 owner = this.delegate;
                sy2 layoutDelegate = owner.f;
                // h is cleared before any child is visited.
                layoutDelegate.h = 0;
                oy2 layoutNode = layoutDelegate.a;
                b14 children = layoutNode.z();
                Object[] childArray = children.a;
                for (int i = 0, size = children.c; i < size; i++) {
                    tc3 q = ((oy2) childArray[i]).G.q;
                    // A later loop compares h with i. A child whose i is still Integer.MAX_VALUE
                    // after K0().b() gets v0(true); with h = 2, i left at MAX means a call, while
                    // i set back to 2 means none. A child that already had i at MAX has h == i and
                    // is skipped.
                    q.h = q.i;
                    q.i = Integer.MAX_VALUE;
                    // Only InLayoutBlock is reset; every other value of j is kept.
                    if (q.j == my2.InLayoutBlock) {
                        q.j = my2.NotUsed;
                    }
                }
                b14 children2 = layoutNode.z();
                Object[] childArray2 = children2.a;
                for (int i = 0, size = children2.c; i < size; i++) {
                    tc3 q2 = ((oy2) childArray2[i]).G.q;
                    // d is cleared on every child, so the copy into s.e at the end holds only what
                    // K0().b() sets.
                    q2.s.d = false;
                }
                ar2 lookaheadDelegate = owner.f().l0;
                if (lookaheadDelegate != null) {
                    // The d04 inside k25 is created only when the first child with o set is found,
                    // so it stays null if no child has o set.
                    final k25 lookaheadLayoutCoordinatesScope = new k25();
                    b04 nodes = (b04) layoutNode.m();
                    int count = ((b14) nodes.b).c;
                    for (int i = 0; i < count; i++) {
                        oy2 child = (oy2) nodes.get(i);
                        mc3 childLookahead = ((g54) child.F.e).b1();
                        if (childLookahead != null) {
                            // Children whose o was true are recorded before o is overwritten with
                            // the parent's value, so every child enters K0().b() with the same o.
                            if (childLookahead.o) {
                                d04 layoutCoordinateScope = (d04) lookaheadLayoutCoordinatesScope.element;
                                if (layoutCoordinateScope == null) {
                                    layoutCoordinateScope = new d04();
                                    lookaheadLayoutCoordinatesScope.element = layoutCoordinateScope;
                                }
                                lookaheadLayoutCoordinatesScope.element = layoutCoordinateScope;
                                layoutCoordinateScope.h(child);
                            }
                            childLookahead.o = lookaheadDelegate.o;
                        }
                    }
                    lookaheadDelegate.K0().b();
                    b04 nodes2 = (b04) layoutNode.m();
                    int index = 0;
                    int count2 = ((b14) nodes2.b).c;
                    while (index < count2) {
                        oy2 child = (oy2) nodes2.get(index);
                        // After K0().b(), o is restored for each child: it becomes true only when
                        // d04.a accepts the child, and false when nothing was recorded and element
                        // is still null.
                        m64 cachedScope = (d04) lookaheadLayoutCoordinatesScope.element;
                        boolean isShouldLookaheadLayoutCoordinatesCache = cachedScope != null && cachedScope.a(child);
                        mc3 childLookahead = ((g54) child.F.e).b1();
                        if (childLookahead != null) {
                            childLookahead.o = isShouldLookaheadLayoutCoordinatesCache;
                        }
                        index++;
                    }
                    b14 children3 = layoutNode.z();
                    Object[] childArray3 = children3.a;
                    for (int i = 0, size = children3.c; i < size; i++) {
                        tc3 q3 = ((oy2) childArray3[i]).G.q;
                        if (q3.h != q3.i && q3.i == Integer.MAX_VALUE) {
                            q3.v0(true);
                        }
                    }
                    b14 children4 = layoutNode.z();
                    Object[] childArray4 = children4.a;
                    for (int i = 0, size = children4.c; i < size; i++) {
                        tc3 q4 = ((oy2) childArray4[i]).G.q;
                        py2 alignmentLines = q4.s;
                        alignmentLines.e = alignmentLines.d;
                    }
                    return sk6.a;
                }
                // With no l0, the method reports through i95.i and returns null instead of sk6.a.
                i95.i("Expected lookahead delegate");
                return null;
            }
            case 1: {
                tc3 owner = this.delegate;
                gj3 lookahead = owner.f.a().b1();
                // getClass makes a null result from b1() throw NullPointerException before v is
                // called.
                lookahead.getClass();
                lookahead.v(owner.z);
                return sk6.a;
            }
            default: {
                tc3 owner = this.delegate;
                fo4 placementScope = null;
                sy2 layoutDelegate = owner.f;
                // When z82.E is false and c is clear, the scope is taken from the lookahead of the
                // outer coordinator w; otherwise it is taken from w's own p.
                if (!z82.E(layoutDelegate.a) && !layoutDelegate.c) {
                    g54 wrapped = layoutDelegate.a().w;
                    if (wrapped != null) {
                        mc3 wrappedLookahead = wrapped.b1();
                        if (wrappedLookahead != null) {
                            placementScope = wrappedLookahead.p;
                        }
                    }
                } else {
                    mc3 wrapped = layoutDelegate.a().w;
                    if (wrapped != null) {
                        placementScope = wrapped.p;
                    }
                }
                if (placementScope == null) {
                    // The fallback asks the owner found through ry2.a for its placement scope, so
                    // fo4.k never receives a null scope.
                    placementScope = ((od) ry2.a(layoutDelegate.a)).getPlacementScope();
                }
                oc3 layoutCoordinate = layoutDelegate.a().b1();
                // Throws NullPointerException here if b1() returned null, before placement starts.
                layoutCoordinate.getClass();
                fo4.k(placementScope, layoutCoordinate, owner.o);
                return sk6.a;
            }
        }
    }
}
