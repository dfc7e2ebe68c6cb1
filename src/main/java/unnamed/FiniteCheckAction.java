package unnamed;

public final class FiniteCheckAction implements Callback0 {
    public final int mode;
    public final SizeSource sizeSource;

    public FiniteCheckAction(SizeSource sizeSource, int mode) {
        this.mode = mode;
        this.sizeSource = sizeSource;
    }

    @Override
    public final Object invoke() {
        boolean specified = false;
        SizeSource sizeSource = this.sizeSource;
        // The packed size, with sign bits masked off, is compared with the (NaN, NaN) value.
        switch (mode) {
            case 0:
                // Both modes give the same result: true unless the masked size equals that value,
                // whatever its sign bits.
                return (0x7fffffff7fffffffL & sizeSource.packedSize()) != 9205357640488583168L ? true : specified;
            default:
                return (0x7fffffff7fffffffL & sizeSource.packedSize()) != 9205357640488583168L ? true : specified;
        }
    }
}
