/*
 * Keeps recently seen ComponentInfo2 records in a process-wide, size-capped map keyed by load
 * component id, each stamped with its insertion time so that lookups drop entries older than five
 * minutes. put stores a record and then calls maybeEvict, which sweeps the whole map for stale
 * entries at most once every thirty seconds. getCached reads without removing, while take reads
 * and removes. stripUnderscores normalises ids and names before they are stored in a
 * ComponentInfo2.
 */
package com.lorradex.showcache;

import android.text.TextUtils;

import com.lorradex.meta.ClassMetadata;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

@ClassMetadata({0, 1, 315, 39}) public final class MemoryCache {
    // Entry lifetime in milliseconds (300000); isExpired and evictExpired both treat an age equal
    // to this as expired.
    private static final long componentMemExpire = 5 * 60 * 1000L;
    private static final long cacheEvictInterval = 30 * 1000L;
    public static volatile long lastCacheEvictAt = 0L;

    // Insertion order is used (access order false), so once a put makes the size 257 the entry
    // inserted earliest is dropped even if it was just read, and re-putting a key does not move
    // it. The synchronized wrapper guards single calls, and evictExpired locks the map itself
    // while iterating.
    public static final Map<String, TimedValue<ComponentInfo2>> cache = Collections.synchronizedMap(new LinkedHashMap<String, TimedValue<ComponentInfo2>>(16, 0.75f, false) {
        @Override
        public boolean removeEldestEntry(Map.Entry eldest) {
            return size() > 256;
        }
    });

    /**
     * 作用 ：获取当前时间
     */
    private static long now() {
        return System.currentTimeMillis();
    }

    /**
     * 作用 ：获取当前时间，判断是否删除缓存
     */
    private static boolean isExpired(long time, long l) {
        // A non-positive lifetime disables expiry; otherwise an entry stored at 1000 with lifetime
        // 300000 counts as expired from 301000 on.
        return l > 0 && now() - time >= l;
    }

    /**
     * 作用 ：获取当前时间，删除缓存
     */
    private static void maybeEvict() {
        long currentTime = now();
        // A put within 30 seconds of the last sweep skips the sweep, so the full scan runs at most
        // once per interval.
        if (currentTime - lastCacheEvictAt < cacheEvictInterval) {
            return;
        }
        lastCacheEvictAt = currentTime;
        evictExpired(cache, componentMemExpire, currentTime);
    }

    /**
     * 作用 ：清理缓存
     */
    private static <T> void evictExpired(Map<String, TimedValue<T>> map, long l, long currentTime) {
        if (l <= 0) {
            return;
        }
        // Iterating a synchronized map requires holding its lock, and removal goes through the
        // iterator so the loop can continue.
        synchronized (map) {
            Iterator<Map.Entry<String, TimedValue<T>>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                TimedValue timedValue = iterator.next().getValue();
                if (timedValue == null || currentTime - timedValue.time >= l) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 作用 ：获取缓存
     */
    public static ComponentInfo2 getCached(String loadComponentId) {
        if (loadComponentId == null) {
            return null;
        }
        TimedValue<ComponentInfo2> timedValue = cache.get(loadComponentId);
        if (timedValue == null) {
            return null;
        }
        // An expired hit is removed here so it does not linger until the next sweep.
        if (isExpired(timedValue.time, componentMemExpire)) {
            cache.remove(loadComponentId);
            return null;
        }
        return timedValue.value;
    }

    /**
     * 作用 ：存储缓存
     */
    public static void put(String loadComponentId, ComponentInfo2 component) {
        if (loadComponentId == null || component == null) {
            return;
        }
        cache.put(loadComponentId, new TimedValue<>(component, now()));
        maybeEvict();
    }

    /**
     * 作用 ：取出并移除缓存
     */
    public static ComponentInfo2 take(String loadComponentId) {
        if (loadComponentId == null) {
            return null;
        }
        // The entry is removed before the age check, so an expired entry is also discarded and
        // null is returned.
        TimedValue<ComponentInfo2> timedValue = cache.remove(loadComponentId);
        if (timedValue == null) {
            return null;
        }
        if (isExpired(timedValue.time, componentMemExpire)) {
            return null;
        }
        return timedValue.value;
    }

    /**
     * 作用 ：去除下划线
     */
    public static String stripUnderscores(String s) {
        // Null or empty input yields a single space rather than an empty string, and so does input
        // made only of underscores, because out stays 0.
        if (TextUtils.isEmpty(s)) {
            return " ";
        }
        int first = s.indexOf('_');
        if (first < 0) {
            return s;
        }
        int len = s.length();
        // At least one underscore is dropped, so len - 1 chars suffice; for "a_b_c" it copies "a",
        // then appends b and c, giving "abc".
        char[] buf = new char[len - 1];
        int out = 0;
        if (first > 0) {
            s.getChars(0, first, buf, 0);
            out = first;
        }
        for (int i = first + 1; i < len; i++) {
            char c = s.charAt(i);
            if (c == '_') {
                continue;
            }
            buf[out++] = c;
        }
        if (out == 0) {
            return " ";
        }
        return new String(buf, 0, out);
    }

    @ClassMetadata({0, 1, 315, 33}) public static final class ComponentInfo2 {
        public final String componentId;
        public final String showId;
        public final String pageName;
        public final Boolean flag;
        public final String tName;
        public final int showCount;

        public ComponentInfo2(String componentId, String showId, String pageName, Boolean flag, String tName, int showCount) {
            // Ids and the page name go through stripUnderscores, so they are never null or empty;
            // tName only gets the single-space default and keeps its underscores.
            this.componentId = stripUnderscores(componentId);
            this.showId = stripUnderscores(showId);
            this.pageName = stripUnderscores(pageName);
            this.flag = flag;
            this.tName = TextUtils.isEmpty(tName) ? " " : tName;
            this.showCount = showCount;
        }
    }

    // ===================== 内存缓存 =====================

    @ClassMetadata({0, 1, 315, 241}) public static final class TimedValue<T> {
        public final T value;
        public final long time;

        public TimedValue(T value, long time) {
            this.value = value;
            this.time = time;
        }
    }
}
