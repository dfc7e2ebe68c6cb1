/*
 * Modifier element describing a marquee with a constant iteration count, repeat delay and
 * immediate animation mode, plus a configurable initial delay, spacing and velocity. create builds
 * a MarqueeNode from these values. update writes them into an existing node and restarts its
 * animation only when a timing value differs. equals, hashCode and toString all cover the same
 * configurable fields.
 */
package unnamed;

final class MarqueeElement extends ModifierElement {
    public final int initialDelayMillis;
    public final SpacingSpec spacing;
    public final float velocity;

    public MarqueeElement(int initialDelayMillis, SpacingSpec spacing, float velocity) {
        this.initialDelayMillis = initialDelayMillis;
        this.spacing = spacing;
        this.velocity = velocity;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MarqueeElement)) {
            return false;
        }
        MarqueeElement element = (MarqueeElement) other;
        // Velocity is compared through DpUtils.equalsDp, the same check update uses before
        // deciding to restart.
        return initialDelayMillis == element.initialDelayMillis
                && EqualityUtils.areEqual(spacing, element.spacing)
                && DpUtils.equalsDp(velocity, element.velocity);
    }

    @Override
    public final ModifierNode create() {
        return new MarqueeNode(initialDelayMillis, spacing, velocity);
    }

    @Override
    public final void update(ModifierNode node) {
        MarqueeNode marquee = (MarqueeNode) node;
        // Spacing and a fresh animation mode are written on every update, before the early return,
        // so they apply even when timing is unchanged.
        marquee.spacingState.setValue(spacing);
        marquee.animationModeState.setValue(new AnimationModeValue());
        // fixed settings: 3 iterations, 1200 ms delay
        if (marquee.iterations == 3 && marquee.delayMillis == 1200 && marquee.initialDelayMillis == initialDelayMillis
                && DpUtils.equalsDp(marquee.velocity, velocity)) {
            return;
        }
        // Any timing mismatch rewrites all four timing fields and restarts the animation, so a
        // velocity change alone also restarts it.
        marquee.iterations = 3;
        marquee.delayMillis = 1200;
        marquee.initialDelayMillis = initialDelayMillis;
        marquee.velocity = velocity;
        marquee.restartAnimation();
    }

    @Override
    public final int hashCode() {
        // Hashing starts from the fixed values 3, 0 and 1200, then folds in initial delay, spacing
        // and velocity, matching the fields equals compares.
        int result = HashHelpers.combineInt(1200, HashHelpers.combineInt(0, Integer.hashCode(3) * 31, 31), 31);
        result = HashHelpers.combineInt(initialDelayMillis, result, 31);
        // spacing must be non-null here, or hashCode throws.
        result = (spacing.hashCode() + result) * 31;
        return Float.hashCode(velocity) + result;
    }

    @Override
    public final String toString() {
        String velocityText = DpUtils.formatDp(velocity);
        return HashHelpers.appendAndBuild(new StringBuilder("MarqueeModifierElement(iterations=3, animationMode=Immediately, delayMillis=1200, initialDelayMillis=")
                .append(initialDelayMillis).append(", spacing=").append(spacing).append(", velocity="), velocityText, ")");
    }
}
