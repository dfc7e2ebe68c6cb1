/*
 * Mutable configuration holder: the constructor keeps the application context of the given
 * context, a 15000 ms timeout, fresh VideoDefaults and the default time source, and leaves the
 * handler and flags null or false.
 */
package unnamed;

import android.content.Context;

public final class ConnectionConfig {
    public OutputHandler handler;
    public boolean enabled;
    public boolean configured;
    public final Context context;
    public final VideoOutputSpec outputSpec;
    public long timeoutMs;
    public final VideoDefaults defaults;
    public TimeSource timeSource;

    public ConnectionConfig(Context context, VideoOutputSpec outputSpec) {
        this.context = context.getApplicationContext();
        this.outputSpec = outputSpec;
        this.timeoutMs = 15000L;
        this.defaults = new VideoDefaults();
        this.timeSource = TimeSource.DEFAULT;
    }
}
