/*
 * Pool whose createDelegate returns an ArrayPoolKey for kind 0 and a BitmapPoolKey for any other
 * kind, each built around this pool; the constructor passes 1 to PoolBase.
 */
package unnamed;

public final class FactoryHolder extends PoolBase {
    public final int kind;

    public FactoryHolder(int kind) {
        super(1);
        this.kind = kind;
    }

    public final Poolable createDelegate() {
        switch (this.kind) {
            case 0:
                return new ArrayPoolKey(this);
            default:
                return new BitmapPoolKey(this);
        }
    }
}
