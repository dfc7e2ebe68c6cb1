/*
 * Density whose b and V values come from whatever the provider currently returns; the provider
 * starts as DefaultDensityProvider and can be replaced. createQueryContext also keeps the context
 * it builds.
 */
package unnamed;

public final class DensityHolder implements Density {
    public DensityProvider densityProvider = DefaultDensityProvider.INSTANCE;
    public QueryContext queryContext;

    @Override
    public final float b() {
        return this.densityProvider.current().b();
    }

    @Override
    public final float V() {
        return this.densityProvider.current().V();
    }

    public final QueryContext createQueryContext(Function1 value) {
        QueryContext obj = new QueryContext(25, false);
        obj.delegate = value;
        this.queryContext = obj;
        return obj;
    }
}
