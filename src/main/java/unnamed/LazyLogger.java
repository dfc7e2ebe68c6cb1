/*
 * Creates the java.util.logging Logger for a class name on first request and caches it. The
 * volatile field gives a lock-free fast path, and the lock plus a second check make sure only one
 * thread creates it.
 */
package unnamed;

import java.util.logging.Logger;

public final class LazyLogger {
    public final Object lock = new Object();
    public final String loggerName;
    public volatile Logger logger;

    public LazyLogger(Class _class) {
        this.loggerName = _class.getName();
    }

    public final Logger getLogger() {
        Logger logger = this.logger;
        if (logger != null) {
            return logger;
        }
        synchronized (this.lock) {
            Logger current = this.logger;
            if (current != null) {
                return current;
            }
            Logger created = Logger.getLogger(this.loggerName);
            this.logger = created;
            return created;
        }
    }
}
