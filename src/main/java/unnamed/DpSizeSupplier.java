/*
 * Supplies a new AnimationValueFloat from on6.L applied to 24, 16 and the current value of source;
 * both kinds run the same code, so kind does not change the result.
 */
package unnamed;

public final class DpSizeSupplier implements Function0 {
    public final int kind;

    public final i96 source;

    public DpSizeSupplier(i96 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return new AnimationValueFloat(on6.L(24.0F, 16.0F, source.invoke()));
            }
            default: {
                return new AnimationValueFloat(on6.L(24.0F, 16.0F, source.invoke()));
            }
        }
    }
}
