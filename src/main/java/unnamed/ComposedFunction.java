/*
 * Function wrapper whose apply reads holder.function on every call and casts it to ObjectFunction,
 * so replacing the held function changes later results.
 */
package unnamed;

public final class ComposedFunction implements ObjectFunction {
    public final FunctionHolder holder;
    public final Object fallback;

    public ComposedFunction(final FunctionHolder holder, final Object fallback) {
        this.holder = holder;
        this.fallback = fallback;
    }
    
    @Override
    public final Object apply(final Object obj) {
        return ((ObjectFunction) holder.function).apply(obj);
    }
}
