/*
 * Draws one content slot through ky4.a.a with the $content and $animated captured at construction.
 * Each invoke receives a scope (a80), a composer (x62) and an Integer bit mask, and returns sk6.a.
 * Every branch repeats the same mask steps. The branches differ only in the modifier built from
 * the scope aligned at bw3.a and hg1.c.
 */
package unnamed;

/**
 * Composable content lambda that draws $content once it is placed at alignment hg1.c. classId
 * picks the extra offset passed to PaddingModifiers.padding: none, 80 or 40.
 */
public final class ContentPainter implements c62 {
    public final int classId;
    public final boolean $animated;
    public final vy4 $content;

    /**
     * Arguments arrive as content, flag, id, which is not the order the fields are declared in.
     */
    public ContentPainter(vy4 content, boolean z, int i) {
        this.classId = i;
        this.$content = content;
        this.$animated = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.classId;
        sk6 unit = sk6.a;
        bw3 alignment = bw3.a;
        int i2 = 2;
        switch (i) {
            case 0:
                a80 contentScope = (a80) obj;
                to0 composeScope = (to0) obj2;
                int intValue = ((Integer) obj3).intValue();
                contentScope.getClass();
                // When bits 6 of the mask are clear, 4 is added if composer.f accepts the scope,
                // else 2. A mask of 0 with f true becomes 4. A mask that already has bit 2 or 4
                // set is left as it is.
                int i3 = (intValue & 6) == 0 ? intValue | (((x62) composeScope).f(contentScope) ? 4 : 2) : intValue;
                // z2 is false only when the mask bits under 19 are exactly 18. So a mask of 18
                // gives false, while 4 gives 0 under 19 and thus true.
                boolean z2 = (i3 & 19) != 18;
                int low0 = i3 & 1;
                x62 composer = (x62) composeScope;
                // R gets the lowest mask bit and z2. When it refuses, U is called and nothing is
                // drawn.
                if (composer.R(low0, z2)) {
                    // The trailing 0L, 0L, 0.0f and 0 are fixed in every branch. Only the third
                    // argument, the modifier, changes between cases.
                    ky4.a.a(this.$content, this.$animated, contentScope.a(alignment, hg1.c), 0L, 0L, 0.0f, composer, 0);
                } else {
                    composer.U();
                }
                return unit;
            case 1:
                a80 contentScope2 = (a80) obj;
                to0 composeScope2 = (to0) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                contentScope2.getClass();
                int i4 = (intValue2 & 6) == 0 ? intValue2 | (((x62) composeScope2).f(contentScope2) ? 4 : 2) : intValue2;
                boolean z4 = (i4 & 19) != 18;
                int low1 = i4 & 1;
                x62 composer2 = (x62) composeScope2;
                if (composer2.R(low1, z4)) {
                    // 80 is passed as the second float to PaddingModifiers.padding with mask 13. Cases 2 and default
                    // pass 40.
                    ky4.a.a(this.$content, this.$animated, PaddingModifiers.padding(contentScope2.a(alignment, hg1.c), 0.0f, 80.0f, 0.0f, 0.0f, 13), 0L, 0L, 0.0f, composer2, 0);
                } else {
                    composer2.U();
                }
                return unit;
            case 2:
                a80 contentScope3 = (a80) obj;
                to0 composeScope3 = (to0) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                contentScope3.getClass();
                int i5 = (intValue3 & 6) == 0 ? intValue3 | (((x62) composeScope3).f(contentScope3) ? 4 : 2) : intValue3;
                boolean z6 = (i5 & 19) != 18;
                int low2 = i5 & 1;
                x62 composer3 = (x62) composeScope3;
                if (composer3.R(low2, z6)) {
                    ky4.a.a(this.$content, this.$animated, PaddingModifiers.padding(contentScope3.a(alignment, hg1.c), 0.0f, 40.0f, 0.0f, 0.0f, 13), 0L, 0L, 0.0f, composer3, 0);
                } else {
                    composer3.U();
                }
                return unit;
            default:
                a80 contentScope4 = (a80) obj;
                to0 composeScope4 = (to0) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                contentScope4.getClass();
                // This is the same step as the ternary in the other branches, written with i2,
                // which starts at 2 and becomes 4 when f accepts the scope.
                if ((intValue4 & 6) == 0) {
                    if (((x62) composeScope4).f(contentScope4)) {
                        i2 = 4;
                    }
                    intValue4 |= i2;
                }
                boolean z8 = (intValue4 & 19) != 18;
                int low3 = intValue4 & 1;
                x62 composer4 = (x62) composeScope4;
                if (composer4.R(low3, z8)) {
                    ky4.a.a(this.$content, this.$animated, PaddingModifiers.padding(contentScope4.a(alignment, hg1.c), 0.0f, 40.0f, 0.0f, 0.0f, 13), 0L, 0L, 0.0f, composer4, 0);
                } else {
                    composer4.U();
                }
                return unit;
        }
    }
}
