/*
 * Converts a double through the owning ZoomModel's converter and clamps the result to that model's
 * min and max. The Object overload unboxes any Number first.
 */
package unnamed;

public final class ClampedDoubleFunction extends LambdaBase implements ClickCallback {
    final ZoomModel owner;

    public ClampedDoubleFunction(ZoomModel zoomModel) {
        super(1);
        this.owner = zoomModel;
    }

    public final Double invoke(double d) {
        double d2 = this.owner.converter.convert(d);
        ZoomModel zoomModel = this.owner;
        return NumberUtils.clamp(d2, zoomModel.min, zoomModel.max);
    }

    @Override
    public Object invoke(Object obj) {
        return invoke(((Number) obj).doubleValue());
    }
}
