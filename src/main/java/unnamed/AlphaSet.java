/*
 * Chooses an alpha for an element from whether it is enabled and from the latest interaction of an
 * interaction source, then animates towards that alpha inside a composer passed as to0.
 * resolveAlpha keeps its remembered objects in the composer's slots: it reads them with O(),
 * compares them with the so0.a sentinel and fills them with k0. It also registers two effects
 * through ew.m and returns animatable state. equals and hashCode work from defaultAlpha and
 * focusedAlpha.
 */
package unnamed;

public final class AlphaSet {
    public final float defaultAlpha;
    public final float focusedAlpha;
    public final float hoveredAlpha;

    public AlphaSet(float defaultAlpha, float focusedAlpha, float hoveredAlpha) {
        this.defaultAlpha = defaultAlpha;
        this.focusedAlpha = focusedAlpha;
        this.hoveredAlpha = hoveredAlpha;
    }

    /**
     * Both return paths close every a0 group opened here with a matching p(false). The low bits of
     * i carry one flag group per argument: mask 14 for enabled, 112 for interactionSource and 896
     * for this.
     */
    public final oy5 resolveAlpha(boolean enabled, sz3 interactionSource, to0 composeScope, int i) {
        x62 composer = (x62) composeScope;
        composer.a0(-1763481333);
        float target = this.defaultAlpha;
        yz4 empty = so0.a;
        // With no source there is nothing to react to, so a state holding defaultAlpha is created
        // once and then returned unchanged.
        if (interactionSource == null) {
            composer.a0(167751211);
            Object remembered = composer.O();
            if (remembered == empty) {
                remembered = tk5.V(new oa1(target));
                composer.k0(remembered);
            }
            x04 state = (x04) remembered;
            composer.p(false);
            composer.p(false);
            return state;
        }
        composer.a0(167824247);
        composer.p(false);
        Object interactionsSlot = composer.O();
        if (interactionsSlot == empty) {
            interactionsSlot = new av5();
            composer.k0(interactionsSlot);
        }
        av5 interactions = (av5) interactionsSlot;
        // If i & 112 is 32, the source counts as changed at once. If it is 0, the xor gives 48,
        // which is above 32, so composer.f decides. If it is 48, the source counts as unchanged
        // without asking.
        boolean sourceChanged = (((i & 112) ^ 48) > 32 && composer.f(interactionSource)) || (i & 48) == 32;
        Object collector = composer.O();
        // The collector is rebuilt when the source changes, so that it listens to the new source
        // while still filling the same remembered interactions list.
        if (sourceChanged || collector == empty) {
            collector = new ud0(interactionSource, interactions, null);
            composer.k0(collector);
        }
        ew.m(composer, (b62) collector, interactionSource);
        us2 interaction = (us2) qj0.N0(interactions);
        // A disabled element, an lv4 interaction or a jx1 interaction gives 0. An oi2 interaction
        // gives focusedAlpha and a dc1 interaction gives hoveredAlpha. Anything else, including a
        // null result from qj0.N0, keeps defaultAlpha.
        if (enabled && !(interaction instanceof lv4)) {
            if (interaction instanceof oi2) {
                target = this.focusedAlpha;
            } else if (!(interaction instanceof jx1)) {
                if (interaction instanceof dc1) {
                    target = this.hoveredAlpha;
                }
            } else {
                target = 0.0f;
            }
        } else {
            target = 0.0f;
        }
        Object animatableSlot = composer.O();
        if (animatableSlot == empty) {
            // The animatable takes only the first target as its start value; later targets reach
            // it through the effect below.
            animatableSlot = new qj(new oa1(target), tk5.g, null, 12);
            composer.k0(animatableSlot);
        }
        qj animatable = (qj) animatableSlot;
        oa1 targetValue = new oa1(target);
        // The effect is rebuilt when the animatable, the target, enabled, this or the interaction
        // changes. The flag tests for enabled and this use the same scheme as sourceChanged.
        boolean changed = composer.h(animatable) | composer.c(target)
                | ((((i & 14) ^ 6) > 4 && composer.g(enabled)) || (i & 6) == 4)
                | ((((i & 896) ^ 384) > 256 && composer.f(this)) || (i & 384) == 256)
                | composer.h(interaction);
        Object effect = composer.O();
        if (changed || effect == empty) {
            effect = new vd0(animatable, target, enabled, this, interaction, null);
            composer.k0(effect);
        }
        ew.m(composer, (b62) effect, targetValue);
        bm value = animatable.c;
        composer.p(false);
        return value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || !(obj instanceof AlphaSet)) return false;
        AlphaSet alphaSet = (AlphaSet) obj;
        return oa1.b(this.defaultAlpha, alphaSet.defaultAlpha)
                && oa1.b(0.0f, 0.0f)
                && oa1.b(0.0f, 0.0f)
                && oa1.b(this.focusedAlpha, alphaSet.focusedAlpha)
                && oa1.b(0.0f, 0.0f);
    }

    @Override
    public final int hashCode() {
        int hash = gk1.a(0.0f, gk1.a(0.0f, Float.hashCode(this.defaultAlpha) * 31, 31), 31);
        return Float.hashCode(0.0f) + gk1.a(this.focusedAlpha, hash, 31);
    }
}
