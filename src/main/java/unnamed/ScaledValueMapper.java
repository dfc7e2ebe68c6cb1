/*
 * Function that passes a double through CallbackBase.coerceIn with the color space's min and max,
 * and then through the color space's transfer function. The Object overload first unboxes any
 * Number to a double.
 */
package unnamed;

public final class ScaledValueMapper extends LambdaBase implements Function1 {
    final RgbColorSpace outer;

    public ScaledValueMapper(RgbColorSpace colorSpace) {
        super(1);
        this.outer = colorSpace;
    }

    public final Double invoke(double value) {
        RgbColorSpace colorSpace = this.outer;
        return colorSpace.transferFunction.apply(CallbackBase.coerceIn(value, colorSpace.min, colorSpace.max));
    }

    @Override
    public Object invoke(Object obj) {
        return invoke(((Number) obj).doubleValue());
    }
}
