package unnamed;

public abstract class FlowConfig {
    public static final int DEFAULT_CONCURRENCY;

    static {
        // Always 0, whatever the property value within 1..2147483647 (default 16).
        DEFAULT_CONCURRENCY = 0;
        // The property is read, but its result is not stored
        ComposableLambdaKt.getLongProperty("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
    }
}
