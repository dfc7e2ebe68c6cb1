/*
 * A Callback0 that keeps an ElevatedSurfaceNode's ripple delegate in step with the ripple
 * configuration composition local. Kind 0 removes and forgets the cached delegate when the
 * configuration is null. When a configuration exists and nothing is cached, it creates a
 * RippleDelegate, delegates to it and caches it. Any other kind returns
 * ComposeBitMask.defaultAlpha. Kind 0 passes a kind-1 instance to each delegate it creates.
 */
package unnamed;

public final class ScrollToggleAction implements Callback0 {
    public final int kind;
    public final ElevatedSurfaceNode owner;

    public ScrollToggleAction(ElevatedSurfaceNode owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ElevatedSurfaceNode p0 = this.owner;
        switch (kind) {
            case 0: {
                RippleConfiguration config = (RippleConfiguration) Checks.readCompositionLocal(p0, RippleLocals.configuration);
                RippleDelegate cache = p0.cache;
                // With a configuration present and a delegate already cached, nothing changes, so
                // the existing delegate is kept.
                if (config == null) {
                    if (cache != null) {
                        p0.undelegate(cache);
                    }
                    p0.cache = null;
                } else if (cache == null) {
                    RippleColorSource block = new RippleColorSource(p0);
                    ScrollToggleAction removal = new ScrollToggleAction(p0, 1);
                    InteractionHolder background = p0.source;
                    boolean clip = p0.clip;
                    float elevation = p0.radius;
                    RippleStyle shadow = RippleDefaults.STYLE;
                    // The delegate takes the node's interaction source, clip flag and radius, plus
                    // a color source and the kind-1 callback.
                    RippleDelegate cached = new RippleDelegate(background, clip, elevation, block, removal);
                    p0.delegate(cached);
                    p0.cache = cached;
                }
                return Unit.a;
            }
            default: {
                RippleConfiguration config = (RippleConfiguration) Checks.readCompositionLocal(p0, RippleLocals.configuration);
                return ComposeBitMask.defaultAlpha;
            }
        }
    }
}
