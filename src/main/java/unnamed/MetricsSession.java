/*
 * Tagged holder of a platform log session id, with a shared PRELOAD instance; getLogSessionId is
 * synchronized.
 */
package unnamed;

import android.media.metrics.LogSessionId;
import android.os.Build;

public final class MetricsSession {
    
    public static final MetricsSession PRELOAD;

    public final String tag;

    public final ValueHolder sessionHolder;

    static {
        new MetricsSession("");
        PRELOAD = new MetricsSession("preload");
    }

    public MetricsSession(String str) {
        tag = str;
        // Below API 31 no holder is created, so getLogSessionId throws NullPointerException at its
        // getClass check.
        sessionHolder = Build.VERSION.SDK_INT >= 31 ? new ValueHolder(2) : null;
    }

    public final synchronized LogSessionId getLogSessionId() {
        ValueHolder holder = sessionHolder;
        holder.getClass();
        return (LogSessionId) holder.value;
    }
}
