/*
 * Holds process-wide constants set once in the static initializer: the app's cache directory path,
 * two byte sizes, a 0.5 ratio and three host names.
 */
package unnamed;

public abstract class CacheConfig {
    public static final int blockSize;
    public static final String cacheDir;
    public static final int chunkSize;
    public static final String configHost;
    public static final String fallbackHost;
    public static final double threshold;
    public static final String uploadHost;

    static {
        String absolutePath;
        // Any failure while finding the app context or its cache directory is swallowed and leaves
        // cacheDir null, so readers must handle null.
        try {
            absolutePath = AppContextHolder.findAppContext().getCacheDir().getAbsolutePath();
        } catch (Throwable th) {
            th.fillInStackTrace();
            absolutePath = null;
        }
        cacheDir = absolutePath;
        // The chunk size is 4 MiB (4 × 1024 × 1024) and the block size below is 16 KiB.
        chunkSize = 4194304;
        blockSize = 16384;
        threshold = 0.5d;
        uploadHost = "uc.qiniuapi.com";
        configHost = "kodo-config.qiniuapi.com";
        fallbackHost = "uc.qbox.me";
    }
}
