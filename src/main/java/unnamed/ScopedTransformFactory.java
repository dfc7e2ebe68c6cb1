/*
 * Stores an index, an animation spec, a transform and a duration, and for each scope resolves the
 * spec into a ScopedTransformImpl.
 */
package unnamed;

public final class ScopedTransformFactory implements ScopeFactory {
    public final int index;
    public final AnimationSpec2 source;
    public final TransformSpec transform;
    public final long duration;

    public ScopedTransformFactory(int graphicsLayerRef, AnimationSpec2 graphicsLayerSpec, TransformSpec effectSpec, long duration) {
        this.index = graphicsLayerRef;
        this.source = graphicsLayerSpec;
        this.transform = effectSpec;
        this.duration = duration;
    }

    @Override
    public final ScopedTransform create(TransformScope scoped) {
        // The spec is resolved against each scope passed in, so results can differ per scope while
        // the other three values stay fixed.
        SpecResult computed = this.source.resolve(scoped);
        return new ScopedTransformImpl(this.index, computed, this.transform, this.duration);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ScopedTransformFactory) {
            ScopedTransformFactory impl = (ScopedTransformFactory) obj;
            // source is compared with equals, but transform is compared by reference.
            return impl.index == this.index
                    && impl.source.equals(this.source)
                    && impl.transform == this.transform
                    && impl.duration == this.duration;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int refHash = this.index;
        // Folds the fields with multiplier 31. For example, index 1, source hash 2, transform hash
        // 3 and duration 0 give ((1*31+2)*31+3)*31+0 = 31806.
        return Long.hashCode(this.duration) + (this.transform.hashCode() + ((this.source.hashCode() + (refHash * 31)) * 31)) * 31;
    }
}
