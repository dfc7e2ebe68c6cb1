/*
 * Holds three behaviours selected by kind, which share the currentSize, maxSize and store fields.
 * Kind 0 is a weighted cache over an access-ordered LinkedHashMap that evicts least recently used
 * entries until currentSize fits maxSize. Kind 1 throttles progress reports, keeping the last
 * reported value in currentSize and a cutoff in maxSize, and posts each fraction to the main
 * thread. Kind 2 formats a file path with the two numbers in toString.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

// kind 0: size-bounded LRU store, kind 1: progress reporter, kind 2: file holder.
public class SdkSettings
{
    public final int kind;
    public long currentSize;
    public long maxSize;
    public Object store;

    public SdkSettings(final long maxSize) {
        this.kind = 0;
        // The third argument true orders iteration by access, so trimToSize meets the least
        // recently read or written entry first.
        this.store = new LinkedHashMap(100, 0.75f, true);
        this.maxSize = maxSize;
    }

    /**
     * Reading through the access-ordered map also moves the entry to the most recent end.
     */
    public synchronized Object get2(final Object o) {
        final SizedEntry entry = (SizedEntry)((LinkedHashMap)this.store).get(o);
        return (entry != null) ? entry.value : null;
    }

    /**
     * A weight of one per value makes maxSize an entry count; an override changes what currentSize
     * sums.
     */
    public int weight(final Object o) {
        return 1;
    }

    public void notifyStats(final long progress, final long total, final String label) {
        if ((CompatFacade)this.store != null && total > 0L) {
            final double fraction = (double) progress / total;
            ThreadUtils.runOnMainThread(new ActionRunner(this, label, fraction));
        }
    }

    public void onEntryRemoved(final Object o, final Object o2) {
    }

    public void reportTrimProgress(final long progress, final long total, final String label) {
        // Drops negative progress and, when the total is known, progress beyond it. A first call
        // with a positive total and no cutoff sets the cutoff to 95% of that total, so total 1000
        // gives 950 and 960 is dropped. Only progress above the last reported value goes through,
        // so 500 after 600 is dropped.
        if ((CompatFacade)this.store != null && progress >= 0L && (total <= 0L || progress <= total)) {
            if (total > 0L) {
                long limit;
                synchronized (this) {
                    limit = this.maxSize;
                    if (limit < 0L) {
                        limit = (long) (total * 0.95);
                        this.maxSize = limit;
                    }
                }
                if (progress > limit) {
                    return;
                }
            }
            synchronized (this) {
                if (progress <= this.currentSize) {
                    return;
                }
                this.currentSize = progress;
            }
            this.notifyStats(progress, total, label);
        }
    }

    public synchronized Object put2(final Object o, final Object o2) {
        final int weight = this.weight(o2);
        // A value at least as heavy as maxSize is never stored; it is reported as removed and null
        // is returned, so with maxSize 1 even weight-one values are refused.
        if (weight >= this.maxSize) {
            onEntryRemoved(o, o2);
            return null;
        }
        if (o2 != null) {
            this.currentSize += weight;
        }
        final SizedEntry previous = (SizedEntry)((LinkedHashMap)this.store).put(o, (Object)((o2 == null) ? null : new SizedEntry(o2, weight)));
        // A replaced entry gives back its weight and is reported as removed unless its value
        // equals the new one.
        if (previous != null) {
            this.currentSize -= previous.size;
            if (!previous.value.equals(o2)) {
                onEntryRemoved(o, previous.value);
            }
        }
        trimToSize(this.maxSize);
        return (previous != null) ? previous.value : null;
    }

    public synchronized void trimToSize(final long n) {
        // Example with maxSize 3: after putting A, B and C and reading A, putting D makes
        // currentSize 4, so B, the least recently used, is removed and reported.
        while (this.currentSize > n) {
            final Iterator iterator = ((LinkedHashMap)this.store).entrySet().iterator();
            final Map.Entry entry = (Map.Entry)iterator.next();
            final SizedEntry eldest = (SizedEntry)entry.getValue();
            this.currentSize -= eldest.size;
            final Object key = entry.getKey();
            iterator.remove();
            onEntryRemoved(key, eldest.value);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 2: {
                final File file = (File)this.store;
                return String.format("[%s : %d / %d]", file.getAbsolutePath(), this.currentSize, this.maxSize);
            }
        }
    }

    /**
     * Kind 1: maxSize -1 means no cutoff yet, and the first positive total sets it.
     */
    public SdkSettings(final CompatFacade store) {
        this.kind = 1;
        this.maxSize = -1L;
        this.currentSize = 0L;
        this.store = store;
    }

    public SdkSettings() {
        this.kind = 2;
    }
}
