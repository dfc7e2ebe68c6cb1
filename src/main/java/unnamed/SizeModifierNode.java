/*
 * Layout modifier node that bounds a child's size between a minimum and a maximum computed from a
 * text style and the font that style resolves to. N0 resolves the style and a font handle and O0
 * clears both, so getResolvedStyle works only between those two calls. l0, Q and d each set
 * needsResolve and call t91.C, and the next measure or intrinsic query then recomputes minSize and
 * maxSize before using them. c() fits the bounds into the incoming constraints, while W and f0
 * clamp the child's intrinsic answers.
 */
package unnamed;

public final class SizeModifierNode extends dw3 implements kp0, ey2, u64 {
    public hc6 style;
    public int minSizeLimit;
    public int maxSizeLimit;
    public boolean needsResolve;
    public int minSize;
    public int maxSize;
    public hc6 resolvedStyle;
    public qj6 measureHandle;

    @Override
    public final boolean K0() {
        return false;
    }

    @Override
    public final void N0() {
        h12 resolver = (h12) tk5.E(this, pp0.k);

        // Merges style with yi3.P(this).z; Q repeats the same merge.
        this.resolvedStyle = xz0.f0(this.style, yi3.P(this).z);

        m36 fontFamily = getResolvedStyle().a.f;
        f22 fw = getResolvedStyle().a.c;
        // Missing weight, style and synthesis values fall back to f22.c, 0 and 65535 before the
        // font is looked up.
        if (fw == null) fw = f22.c;
        d22 fs = getResolvedStyle().a.d;
        int fontStyle = fs != null ? fs.a : 0;
        e22 syn = getResolvedStyle().a.e;
        int synthesis = syn != null ? syn.a : 65535;
        this.measureHandle = ((i12) resolver).b(fontFamily, fw, fontStyle, synthesis);

        // Registers a vc2 of kind 0 through b92.R; l0 registers kind 1, but only when a font
        // handle exists.
        b92.R(this, new vc2(this, 0));

        this.needsResolve = true;
    }

    @Override
    public final void O0() {
        this.resolvedStyle = null;
        this.measureHandle = null;
        this.needsResolve = false;
    }

    @Override
    public final void l0() {
        if (this.measureHandle != null) {
            b92.R(this, new vc2(this, 1));
        }
        this.needsResolve = true;
        t91.C(this);
    }

    @Override
    public final void Q() {
        this.resolvedStyle = xz0.f0(this.style, yi3.P(this).z);
        this.needsResolve = true;
        t91.C(this);
    }

    public final void resolveSizeRange(pj3 measureScope, hc6 style, h12 providedValues) {
        kb6 fontSize = z86.b(style, measureScope, providedValues, 3, true).d;
        float g0 = fontSize.g(0);
        float g1 = fontSize.g(1);
        float g2 = fontSize.g(2);

        this.minSize = d92.w(g0, g1, g2, this.minSizeLimit, 1);

        // The same three values feed both bounds: minSizeLimit is paired with 1, and maxSizeLimit
        // with Integer.MAX_VALUE.
        this.maxSize = d92.w(g0, g1, g2, this.maxSizeLimit, 2147483647);
    }

    public final void ensureResolved(mc3 intrinsicMeasureScope) {
        if (this.needsResolve) {
            resolveSizeRange(intrinsicMeasureScope, getResolvedStyle(), (h12) tk5.E(this, pp0.k));
            this.needsResolve = false;
        }

        // A negative minimum falls back to 0, an unset maximum to unbounded.
        int i = this.minSize;
        if (i < 0) {
            i = 0;
        }
        this.minSize = i;

        int j = this.maxSize;
        if (j == -1) {
            j = Integer.MAX_VALUE;
        }
        this.maxSize = j;
    }

    public final hc6 getResolvedStyle() {
        hc6 style = this.resolvedStyle;
        if (style == null) {
            throw gk1.f("Resolved style is not set.");
        }
        return style;
    }

    @Override
    public final oj3 c(pj3 measureScope, gj3 measurable, long constraints) {
        if (this.needsResolve) {
            resolveSizeRange(measureScope, getResolvedStyle(), (h12) tk5.E(this, pp0.k));
            this.needsResolve = false;
        }

        int min = this.minSize;
        // A value of -1 means the node sets no bound of its own, so the minimum falls back to
        // nr0.j(constraints) and the maximum to nr0.h(constraints). Any other value goes through
        // d92.s together with both of those limits.
        int minHeight = min != -1 ? d92.s(min, nr0.j(constraints), nr0.h(constraints)) : nr0.j(constraints);
        int max = this.maxSize;
        int maxHeight = max != -1 ? d92.s(max, nr0.j(constraints), nr0.h(constraints)) : nr0.h(constraints);

        go4 placeable = measurable.v(nr0.b(0, 0, minHeight, maxHeight, constraints, 3));
        return pj3.t0(measureScope, placeable.a, placeable.b, new gd(placeable, 6));
    }

    @Override
    public final int W(mc3 intrinsicMeasureScope, gj3 intrinsicMeasurable, int width) {
        ensureResolved(intrinsicMeasureScope);
        // When both bounds are equal, that value is returned without asking the child.
        if (this.minSize == this.maxSize) return this.maxSize;

        int c = intrinsicMeasurable.c(width);
        int i2 = this.minSize;
        // Example: with bounds 20 and 100, a child answer of 150 becomes 100 and an answer of 10
        // becomes 20.
        if (c < i2) c = i2;
        int i3 = this.maxSize;
        return c > i3 ? i3 : c;
    }

    @Override
    public final int f0(mc3 intrinsicMeasureScope, gj3 intrinsicMeasurable, int width) {
        ensureResolved(intrinsicMeasureScope);
        if (this.minSize == this.maxSize) return this.maxSize;

        int U = intrinsicMeasurable.U(width);
        int i2 = this.minSize;
        if (U < i2) U = i2;
        int i3 = this.maxSize;
        return U > i3 ? i3 : U;
    }

    @Override
    public final void d() {
        // Only marks the range as stale; the range is recomputed on the next measure or intrinsic
        // call.
        this.needsResolve = true;
        t91.C(this);
    }
}
