/*
 * A draw scope that forwards most drawing and unit-conversion calls to one held rd0 while tracking
 * which draw node is running. drawWithNode installs a node's canvas, size, density, layout
 * direction and registry on the rd0 parameters, runs the node's o0 callback with this scope, then
 * restores the earlier values, so calls can nest. drawContent2, called from inside that callback,
 * looks past the current node for the next node with kind bit 4 and draws it through its owner's
 * shared scope, or asks a coordinator to draw when none is reachable.
 */
package unnamed;

public final class DelegatingDrawScope implements xd1 {
    /**
     * Node whose o0 callback is running, swapped in and out by drawWithNode; it starts null, and
     * drawContent2 throws while it is null.
     */
    public wd1 content;

    /**
     * The scope every forwarded call goes to; its b parameters are what drawWithNode swaps per
     * node.
     */
    public final rd0 drawScope = new rd0();

    public final void drawContent2() {
        rd0 drawScope = this.drawScope;
        qq drawParams = drawScope.b;
        pd0 canvas = drawParams.v();
        wd1 observer = this.content;
        if (observer == null) {
            throw uc4.b("Attempting to drawContent for a `null` node. This usually means that a call to ContentDrawScope#drawContent() has been captured inside a lambda, and is being invoked outside of the draw pass. Capturing the scope this way is unsupported - if you are trying to record drawContent with graphicsLayer.record(), make sure you are using the GraphicsLayer#record function within DrawScope, instead of the member function on GraphicsLayer.");
        }
        dw3 observer2 = (dw3) observer;

        dw3 nodeChainHead = observer2.a.f;
        // kindSet is tested against each node's c mask; the d check below skips the walk entirely
        // when bit 4 is absent from the chain head's d mask.
        int kindSet = 4;

        // find the first following node of this kind, giving up at a node of kind 2
        dw3 current = null;
        if (nodeChainHead != null && (nodeChainHead.d & kindSet) != 0) {
            loop: for (dw3 n = nodeChainHead; n != null; n = n.f) {
                int stage = n.c;
                // A node with bit 2 ends the search unmatched, which sends control to the
                // coordinator fallback.
                if ((stage & 2) != 0) {
                    break loop;
                }
                if ((stage & kindSet) != 0) {
                    current = n;
                    break loop;
                }
            }
        }
        if (current != null) {
            b14 pendingList = null;
            // Depth-first walk: plain wd1 nodes are drawn, t51 nodes are opened up to their
            // matching delegates, and remaining work waits in pendingList.
            while (current != null) {
                if (current instanceof wd1) {
                    wd1 observer3 = (wd1) current;
                    ha2 registry = (ha2) drawParams.c;
                    // Drawing goes through the shared scope of the owner of this node's
                    // coordinator, reusing this canvas and registry with the size taken from
                    // nodex.c.
                    g54 nodex = yi3.N(observer3, kindSet);
                    long sizex = f92.H(nodex.c);
                    oy2 nodeCoordinatorx = nodex.u;
                    nodeCoordinatorx.getClass();
                    od ownerx = (od) ry2.a(nodeCoordinatorx);
                    DelegatingDrawScope drawScopex = ownerx.getSharedDrawScope();
                    drawScopex.drawWithNode(canvas, sizex, nodex, observer3, registry);
                } else if ((current.c & kindSet) != 0 && (current instanceof t51)) {
                    dw3 next = ((t51) current).p;
                    int count = 0;
                    for (; next != null; next = next.f) {
                        if ((next.c & kindSet) != 0) {
                            count++;
                            if (count == 1) {
                                current = next;
                            } else {
                                if (pendingList == null) {
                                    // Created lazily with room for 16, so the single-match case
                                    // allocates nothing.
                                    pendingList = new b14(new dw3[16]);
                                }
                                if (current != null) {
                                    pendingList.b(current);
                                    current = null;
                                }
                                pendingList.b(next);
                            }
                        }
                    }
                    // Exactly one match: keep walking from it directly without touching
                    // pendingList.
                    if (count == 1) {
                        continue;
                    }
                }
                // Otherwise take the next node from pendingList via yi3.L; the walk ends when that
                // gives null.
                current = yi3.L(pendingList);
            }
        } else {
            // no such node: draw through the coordinator instead
            g54 parentNode = yi3.N(observer, kindSet);
            // If that coordinator's d1() is observer2.a itself, its v coordinator draws instead;
            // getClass() throws if v is null.
            if (parentNode.d1() == observer2.a) {
                parentNode = parentNode.v;
                parentNode.getClass();
            }
            parentNode.t1(canvas, (ha2) drawParams.c);
        }
    }

    /**
     * Runs observer's draw callback with this scope configured for layoutNode, saving each
     * parameter it overwrites so that a nested call inside the callback leaves the outer state
     * intact.
     */
    public final void drawWithNode(pd0 canvas, long size, g54 layoutNode, wd1 observer, ha2 registry2) {
        wd1 prevContent = this.content;
        // drawContent2 calls made inside o0 continue from this node.
        this.content = observer;
        vx2 layoutDirection = layoutNode.u.z;
        qq parentScope = this.drawScope.b;
        k61 prevDensity = parentScope.B();
        vx2 prevLayoutDir = parentScope.E();
        pd0 prevCanvas = parentScope.v();
        long prevSize = parentScope.G();
        ha2 prevRegistry = (ha2) parentScope.c;
        parentScope.V(layoutNode);
        parentScope.W(layoutDirection);
        parentScope.U(canvas);
        parentScope.X(size);
        parentScope.c = registry2;
        // h() and p() bracket the callback on the canvas; p() sits in finally so the pair matches
        // even when o0 throws.
        canvas.h();
        try {
            observer.o0(this);
        } finally {
            canvas.p();
            parentScope.V(prevDensity);
            parentScope.W(prevLayoutDir);
            parentScope.U(prevCanvas);
            parentScope.X(prevSize);
            parentScope.c = prevRegistry;
        }
        this.content = prevContent;
    }

    @Override
    public final void u(long color, float startAngle, float sweepAngle, long topLeft, long size, float alpha, yd1 style) {
        this.drawScope.u(color, startAngle, sweepAngle, topLeft, size, alpha, style);
    }

    @Override
    public final long J(float dp) {
        return drawScope.J(dp);
    }

    @Override
    public final void A(long start, long end, long color, float strokeWidth, int cap) {
        drawScope.A(start, end, color, strokeWidth, cap);
    }

    @Override
    public final void D0(long color, long topLeft, long size, float alpha, int style) {
        drawScope.D0(color, topLeft, size, alpha, style);
    }

    @Override
    public final long e() {
        return this.drawScope.e();
    }

    @Override
    public final long u0() {
        return this.drawScope.u0();
    }

    @Override
    public final qq g0() {
        return this.drawScope.b;
    }

    @Override
    public final vx2 getLayoutDirection() {
        return this.drawScope.a.b;
    }

    /**
     * Scales by the density b() itself: 4f at density 2.5 gives 10f.
     */
    @Override
    public final float b0(float dp) {
        return this.drawScope.b() * dp;
    }

    @Override
    public final long q(long j) {
        return this.drawScope.q(j);
    }

    @Override
    public final float b() {
        return this.drawScope.b();
    }

    @Override
    public final float V() {
        return this.drawScope.V();
    }

    /**
     * Inverse of b0: 10f at density 2.5 gives 4f; a density of 0 gives infinity, or NaN for 0f.
     */
    @Override
    public final float R(float px) {
        return px / this.drawScope.b();
    }

    @Override
    public final float O(int v) {
        return this.drawScope.O(v);
    }

    @Override
    public final float A0(long v) {
        return this.drawScope.A0(v);
    }

    @Override
    public final float w(long v) {
        return this.drawScope.w(v);
    }

    @Override
    public final int j0(long v) {
        return this.drawScope.j0(v);
    }

    @Override
    public final void h(ng image, long topLeft, float alpha, yd1 style) {
        this.drawScope.h(image, topLeft, alpha, style);
    }

    @Override
    public final long y0(long v) {
        return this.drawScope.y0(v);
    }

    @Override
    public final void x0(w80 brush, long offset, long size, float alpha, yd1 style) {
        this.drawScope.x0(brush, offset, size, alpha, style);
    }

    @Override
    public final int r0(float dp) {
        return drawScope.r0(dp);
    }

    @Override
    public final void I(long center, float radius, long brush, yd1 style) {
        drawScope.I(center, radius, brush, style);
    }

    @Override
    public final void g(ng path, w80 brush, float alpha, yd1 style, int color) {
        this.drawScope.g(path, brush, alpha, style, color);
    }

    /**
     * Draws on drawScope.a.c directly rather than through drawScope, turning topLeft plus size
     * into left, top, right and bottom edges.
     */
    public final void drawRoundRect(w80 brush, long topLeft, long size, long cornerRadius, float alpha, yd1 style) {
        rd0 drawScope = this.drawScope;
        pd0 canvas = drawScope.a.c;
        // Each long packs two float bit patterns, x in the high 32 bits and y in the low 32;
        // topLeft (10,20) with size (30,40) gives edges 10, 20, 40, 60.
        float floatBits = Float.intBitsToFloat((int) (topLeft >> 32));
        float floatBits2 = Float.intBitsToFloat((int) (4294967295L & topLeft));
        float floatBits3 = Float.intBitsToFloat((int) (topLeft >> 32));
        float floatBits4 = Float.intBitsToFloat((int) (size >> 32));
        float f2 = floatBits3 + floatBits4;
        float floatBits5 = Float.intBitsToFloat((int) (topLeft & 4294967295L));
        float floatBits6 = Float.intBitsToFloat((int) (size & 4294967295L));
        float f3 = (floatBits5 + floatBits6);
        // cornerRadius holds the x and y radii in the same packed form.
        float floatBits7 = Float.intBitsToFloat((int) (cornerRadius >> 32));
        float floatBits8 = Float.intBitsToFloat((int) (cornerRadius & 4294967295L));
        canvas.g(floatBits, floatBits2, f2, f3, floatBits7, floatBits8, drawScope.c(brush, style, alpha, null, 3, 1));
    }

    @Override
    public final long p(float value) {
        return drawScope.p(value);
    }

    @Override
    public final void a0(long brush, long size, long topLeft, long cornerRadius, yd1 style) {
        drawScope.a0(brush, size, topLeft, cornerRadius, style);
    }

    @Override
    public final void q0(rf rect, long color, long size, long topLeft, float cornerRadius, f40 alpha2, int alpha) {
        drawScope.q0(rect, color, size, topLeft, cornerRadius, alpha2, alpha);
    }
}
