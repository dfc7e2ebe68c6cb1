/*
 * Graphics-layer block that reads an animated alpha from a shared state and sets it on the layer
 * scope each time it runs.
 */
package unnamed;

public final class AlphaBlock extends LambdaBase implements Function1 {
    final SharedState alphaDelegate;

    public AlphaBlock(SharedState alpha) {
        super(1);
        this.alphaDelegate = alpha;
    }

    public final void invoke(CoroutineScopeHolder $this$Layer_u2dWlULjHJw_u24default) {
        float alpha = CrossfadeContent._access$invoke$lambda$1(alphaDelegate);
        ((GraphicsLayerScope) $this$Layer_u2dWlULjHJw_u24default).setAlpha(alpha);
    }

    /**
     * Untyped entry point: casts the scope and returns Unit.
     */
    @Override
    public Object invoke(Object scope) {
        invoke((CoroutineScopeHolder) scope);
        return Unit.INSTANCE;
    }
}
