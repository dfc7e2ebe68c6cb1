/*
 * When invoked, sets a layer's value. The stored float is applied only when left equals right,
 * otherwise 0 is used: left 2 with right 2 gives value, while left 1 with right 2 gives 0.
 */
package unnamed;

public final class FloatSetter implements Function1 {
    public final int left;
    public final int right;
    public final float value;

    public FloatSetter(float value, int left, int right) {
        this.left = left;
        this.right = right;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        LayerScope layerScope = (LayerScope) obj;
        layerScope.getClass();
        final float finalValue = this.left == this.right ? this.value : 0.0f;
        ((LayerScopeImpl) layerScope).setLayerValue(finalValue);
        return Unit.INSTANCE;
    }
}
