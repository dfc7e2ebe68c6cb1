/*
 * Adapts a three-argument compose call into block.invoke with the scope, key, composer and masked
 * changed bits, or calls impl.U() when impl.R declines.
 */
package unnamed;

public final class ComposeLambdaAdapter implements ComposeFunction {
    public final StyleConfig block;
    public final int key;

    public ComposeLambdaAdapter(StyleConfig block, int key) {
        this.block = block;
        this.key = key;
    }
    @Override
    public final Object invoke(Object i, Object s2, Object i2) {
        ComposableScope scope = (ComposableScope) i;
        Composer composer = (Composer) s2;
        int changed = ((int) i2);
        // When both bits of 6 are clear, 4 or 2 is added from impl.f(scope). For example, changed
        // 0 with f true becomes 4; 4 & 19 is 4, not 18, so R's second argument is true.
        if ((changed & 6) == 0) {
            changed |= ((ComposerImpl) composer).f(scope) ? 4 : 2;
        }
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.R((changed & 1), (changed & 19) != 18)) {
            Integer integer = changed & 14;
            block.invoke(scope, key, impl, integer);
        } else {
            impl.U();
        }
        return Unit.a;
    }
}
