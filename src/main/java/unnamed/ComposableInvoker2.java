/*
 * Adapts a two-argument function call into a render call on the bound CachedLookup receiver,
 * unboxing the composer and the int flag and returning the unit value.
 */
package unnamed;

public final class ComposableInvoker2 extends FunctionReferenceBase implements TwoArgFunction {
    public ComposableInvoker2(Object imageBounds) {
        super(2, imageBounds, CachedLookup.class, "invoke", "invoke(Landroidx/compose/runtime/Composer;I)Ljava/lang/Object;", 8);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((ComposeContext) composer, ((Number) changed).intValue());
        return UnitValue.INSTANCE;
    }

    public final void invoke(ComposeContext composer, int i) {
        ((CachedLookup) this.receiver).render(composer, i);
    }
}
