package unnamed;

public abstract class ThreadLocalHolder {

    public static final int defaultIndex;

    static {
        // The constant is assigned here rather than inline so the slot setup below runs in the
        // same initializer.
        defaultIndex = 0;
        // Four thread-local slots are created here; the array itself is not kept.
        ThreadLocal[] locals = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            locals[i] = new ThreadLocal<>();
        }
    }
}
