/*
 * Supplies a boxed float read from owner.o: axis 0 returns o.a.g() and any other axis returns
 * o.f.g(). The value is read again on each invoke.
 */
package unnamed;

public final class MeasuredSizeSupplier implements w52 {
    public final int axis;
    public final xd5 owner;

    public MeasuredSizeSupplier(xd5 owner, int i) {
        this.axis = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int i = this.axis;
        xd5 owner = this.owner;
        switch (i) {
            case 0:
                return Float.valueOf(owner.o.a.g());
            default:
                return Float.valueOf(owner.o.f.g());
        }
    }
}
