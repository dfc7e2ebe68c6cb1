/*
 * Pairs a PathKey with a PathWrapper built from it. Only the key is used for equality, hashing and
 * bounds, so two holders with equal keys are equal whatever their paths.
 */
package unnamed;

public final class PathKeyHolder extends ComposerHelper {
    public final PathKey key;
    public final PathWrapper path;

    public PathKeyHolder(PathKey pathKey) {
        this.key = pathKey;
        PathWrapper wrapper;
        // A wrapper is created and bound only when r37.e0 returns false for the key; otherwise
        // path stays null, and callers must handle that case.
        if (!r37.e0(pathKey)) {
            wrapper = PathFactory.create();
            PathWrapper.bind(wrapper, pathKey);
        } else {
            wrapper = null;
        }
        this.path = wrapper;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PathKeyHolder) {
            return this.key.equals(((PathKeyHolder) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final Bounds toBounds() {
        PathKey pathKey = this.key;
        // The bounds take the key's left, top, right and bottom in that order.
        return new Bounds(pathKey.left, pathKey.top, pathKey.right, pathKey.bottom);
    }
}
