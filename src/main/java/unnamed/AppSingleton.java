/*
 * Lazily creates one process-wide AppSingleton using double-checked locking. The volatile field
 * lets callers after creation return without locking, and the recheck inside the lock stops two
 * racing threads from both constructing one.
 */
package unnamed;

public final class AppSingleton extends PointerMath {
    public static volatile AppSingleton instance;
    public static final IndexedExecutor factory = new IndexedExecutor(1);
    public final DefaultExecutor cache = new DefaultExecutor();

    public static AppSingleton getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (AppSingleton.class) {
            if (instance == null) {
                instance = new AppSingleton();
            }
        }
        return instance;
    }
}
