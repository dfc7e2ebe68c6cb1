/*
 * Two UI-building functions. RatingBarWithDefaults fills in a default modifier, border and spacing
 * plus a rating value and size, then calls RatingBar, which keeps helper objects across runs and
 * passes everything on to m26.b. Both functions read an int changed that packs three-bit slots per
 * argument, starting at bit 1. Each slot left at zero is filled by asking composerImpl whether
 * that argument differs, and R then decides from the combined bits whether the body runs or U() is
 * called. Each function ends by storing an object that holds its original arguments in field d of
 * the non-null result of t().
 */
package unnamed;

public abstract class RatingBarKt {
    static {
        // Reading these fields makes sure their classes are initialized.
        int token = tn1.a;
        tj6 typographyToken = tj6.BodyLarge;
        int otherToken = rn1.a;
    }

    public static final void RatingBarWithDefaults(w52 onClick, ew3 modifier, bl5 border, long containerColor, long contentColor, lu1 spacing, an0 styleConfig, to0 composeScope, int changed, int defaults) {
        x62 composerImpl = (x62) composeScope;
        composerImpl.b0(748201188);
        int dirty;
        // Slots sit at 6 for onClick, 48 for modifier, 384 for border and so on. For an empty
        // onClick slot, h returning true writes 4 and false writes 2.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.h(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 2 of defaults marks modifier as omitted. Its slot is then forced to 48, and the
        // value is later replaced by bw3.a.
        int modifierDefault = defaults & 2;
        ew3 modifier2;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifier2 = modifier;
        } else if ((changed & 48) == 0) {
            modifier2 = modifier;
            dirty |= composerImpl.f(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        if ((changed & 384) == 0) {
            dirty |= 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.e(containerColor) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.e(contentColor) ? 16384 : 8192;
        }
        // The spacing slot gets 65536 when the caller left it empty, and the slot at 1572864 is
        // always filled.
        int dirtyAll = ((changed & 196608) == 0 ? dirty | 65536 : dirty) | 1572864;
        if ((changed & 12582912) == 0) {
            dirtyAll |= composerImpl.h(styleConfig) ? 8388608 : 4194304;
        }
        bl5 border2;
        lu1 spacing2;
        // 4793490 is exactly the lower bit of each of eight slots. R gets bit 0 and whether any
        // slot lacks that bit, for example onClick holding 4 after h returned true.
        if (composerImpl.R(dirtyAll & 1, (dirtyAll & 4793491) != 4793490)) {
            composerImpl.W();
            int flags;
            if ((changed & 1) != 0 && !composerImpl.A()) {
                composerImpl.U();
                // -459649 clears the border slot (bits 7-9) and the spacing slot (bits 16-18) from
                // what is forwarded.
                flags = dirtyAll & -459649;
                border2 = border;
                spacing2 = spacing;
            } else {
                modifier2 = modifierDefault != 0 ? bw3.a : modifier2;
                border2 = wl5.b(bo1.a, composerImpl);
                spacing2 = new lu1(co1.a, co1.d, co1.b, co1.c);
                flags = dirtyAll & -459649;
            }
            composerImpl.q();
            hc6 ratingValue = vj6.a(sn1.a, composerImpl);
            float size = bo1.b;
            // Shifting left by 9 moves each slot up three positions, so modifier, containerColor
            // and contentColor land on RatingBar's matching slots. 3456 fills the size slot and
            // the next slot with both bits. (flags >> 21) & 14 moves styleConfig's slot into
            // changed1.
            int shifted = flags << 9;
            RatingBar(onClick, ratingValue, size, modifier2, border2, containerColor, contentColor, spacing2, styleConfig, composerImpl,
                    (flags & 14) | 3456 | (shifted & 57344) | (shifted & 3670016) | (shifted & 29360128) | (shifted & 1879048192), (flags >> 21) & 14);
        } else {
            composerImpl.U();
            spacing2 = spacing;
            border2 = border;
        }
        h05 endRestartGroup = composerImpl.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new pu1(onClick, modifier2, border2, containerColor, contentColor, spacing2, styleConfig, changed, defaults);
        }
    }

    public static final void RatingBar(w52 onClick, hc6 ratingValue, float size, ew3 modifier, bl5 border, long containerColor, long contentColor, lu1 spacing, an0 styleConfig, to0 composeScope, int changed, int changed1) {
        x62 composerImpl = (x62) composeScope;
        composerImpl.b0(121669932);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.h(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.f(ratingValue) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.c(size) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            // This slot has no matching parameter, so it is filled by comparing the constant
            // 56.0f; the slot at 805306368 is filled by comparing null.
            dirty |= composerImpl.c(56.0f) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.f(modifier) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composerImpl.f(border) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= composerImpl.e(containerColor) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= composerImpl.e(contentColor) ? 8388608 : 4194304;
        }
        if ((changed & 100663296) == 0) {
            dirty |= composerImpl.f(spacing) ? 67108864 : 33554432;
        }
        if ((changed & 805306368) == 0) {
            dirty |= composerImpl.f(null) ? 536870912 : 268435456;
        }
        int dirty1 = changed1;
        if ((changed1 & 6) == 0) {
            dirty1 |= composerImpl.h(styleConfig) ? 4 : 2;
        }
        // 306783378 is the lower bit of ten slots. R also learns whether styleConfig's two bits in
        // dirty1 differ from 2.
        if (composerImpl.R(dirty & 1, (dirty & 306783379) != 306783378 || (dirty1 & 3) != 2)) {
            composerImpl.W();
            if ((changed & 1) != 0 && !composerImpl.A()) {
                composerImpl.U();
            }
            composerImpl.q();
            composerImpl.a0(-282833393);
            // Each O()/k0 pair keeps a value across runs: a new object is built and stored only
            // when O() returns the so0.a marker, so this tz3 is created once.
            Object rememberedValue = composerImpl.O();
            yz4 emptyMarker2 = so0.a;
            if (rememberedValue == emptyMarker2) {
                rememberedValue = new tz3();
                composerImpl.k0(rememberedValue);
            }
            sz3 keyedValue = (sz3) rememberedValue;
            composerImpl.p(false);
            Object rememberedValue2 = composerImpl.O();
            if (rememberedValue2 == emptyMarker2) {
                rememberedValue2 = new bq1(5);
                composerImpl.k0(rememberedValue2);
            }
            ew3 clickable = ei5.a(modifier, false, (x52) rememberedValue2);
            float elevation = spacing.a;
            int spacingFlags = dirty >> 21;
            boolean changedInstance = composerImpl.f(keyedValue);
            Object rememberedValue3 = composerImpl.O();
            // The ou1 built from spacing's four fields is rebuilt only when f(keyedValue) reports
            // a change or nothing is stored yet.
            if (changedInstance || rememberedValue3 == emptyMarker2) {
                rememberedValue3 = new ou1(spacing.a, spacing.b, spacing.d, spacing.c);
                composerImpl.k0(rememberedValue3);
            }
            ou1 scaleController = (ou1) rememberedValue3;
            // spacingFlags & 112 is spacing's slot. If it holds 0, then 0 ^ 48 = 48 > 32 and
            // f(spacing) decides; 32 counts as changed at once; 16 or 48 count as unchanged.
            boolean changedEffect = composerImpl.h(scaleController)
                    | ((((spacingFlags & 112) ^ 48) > 32 && composerImpl.f(spacing)) || (spacingFlags & 48) == 32);
            Object rememberedValue4 = composerImpl.O();
            if (changedEffect || rememberedValue4 == emptyMarker2) {
                rememberedValue4 = new iu1(scaleController, spacing, null);
                composerImpl.k0(rememberedValue4);
            }
            ew.m(composerImpl, (b62) rememberedValue4, spacing);
            boolean changedCollector = composerImpl.f(keyedValue) | composerImpl.h(scaleController);
            Object rememberedValue5 = composerImpl.O();
            if (changedCollector || rememberedValue5 == emptyMarker2) {
                rememberedValue5 = new ku1(keyedValue, scaleController, null);
                composerImpl.k0(rememberedValue5);
            }
            ew.m(composerImpl, (b62) rememberedValue5, keyedValue);
            // The second elevation comes from the current value at scaleController.e.c.b, while
            // the first is spacing.a as given.
            float animatedElevation = ((oa1) scaleController.e.c.b.getValue()).a;
            an0 content = pt2.P(-1779603465, new ru1(contentColor, ratingValue, size, styleConfig), composerImpl);
            // Shifting right by 6 moves the border, containerColor and contentColor slots down two
            // positions, onto m26.b's fourth to sixth arguments; onClick keeps slot 0.
            int shifted = dirty >> 6;
            m26.b(onClick, clickable, false, border, containerColor, contentColor, elevation, animatedElevation, null, keyedValue, content, composerImpl,
                    (dirty & 14) | (shifted & 7168) | (shifted & 57344) | (shifted & 458752), 260);
        } else {
            composerImpl.U();
        }
        h05 endRestartGroup = composerImpl.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new qu1(onClick, ratingValue, size, modifier, border, containerColor, contentColor, spacing, styleConfig, changed, changed1);
        }
    }
}
