/*
 * CacheStore over one directory, backed by a size-bounded FileDiskCache that is given the executor
 * of the "thread_service" service. Each keyed method rejects a null or empty key up front,
 * returning false or null, before touching the disk cache. Strings are stored as UTF-8 bytes, so
 * putString and getString round-trip through putBytes and getBytes.
 */
package com.lorradex.storage2;

import android.text.TextUtils;

import com.lorradex.cache.CacheStore;
import com.lorradex.ipc.AdContract;
import com.lorradex.meta.ClassInfo;
import com.lorradex.service.ServiceLocator;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;

@ClassInfo(ids = {0, 1, 787, 39})
public final class FileStoreEntry implements CacheStore {

    public final File file;
    public final com.lorradex.disk.DiskCache cache;

    public FileStoreEntry(File file, long maxSize) {
        this.file = file;
        // Construction looks up the thread service; if getService yields null, getExecutor throws
        // NullPointerException.
        cache = new com.lorradex.diskstore.FileDiskCache(file, maxSize, createExecutor());
    }

    private ExecutorService createExecutor() {
        return ((AdContract) ServiceLocator.getService("thread_service")).getExecutor();
    }

    @Override
    public File getFile() {
        return file;
    }

    @Override
    public boolean contains(String key) {
        return !TextUtils.isEmpty(key) && cache.contains(key);
    }

    @Override
    public boolean putString(String key, String value) {
        // A null string becomes null bytes, which putBytes rejects with false.
        return putBytes(key, value == null ? null : value.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public String getString(String key) {
        byte[] bytes = getBytes(key);
        // A missing key gives null, not an empty string.
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    @Override
    public boolean putBytes(String key, byte[] value) {
        // An empty key or a null value returns false without writing; an empty byte array still
        // reaches cache.put.
        return !TextUtils.isEmpty(key) && value != null && cache.put(key, value);
    }

    @Override
    public byte[] getBytes(String key) {
        return TextUtils.isEmpty(key) ? null : cache.get(key);
    }

    @Override
    public boolean exists(String key) {
        return !TextUtils.isEmpty(key) && cache.exists(key);
    }

    @Override
    public InputStream openStream(String key) {
        return TextUtils.isEmpty(key) ? null : cache.openStream(key);
    }

    @Override
    public void setTrimRatio(double ratio) {
        // Clamps to the range 0 to 1: 1.5 becomes 1 and -0.2 becomes 0, while NaN fails both tests
        // and passes through unchanged.
        if (ratio < 0) {
            ratio = 0;
        } else if (ratio > 1) {
            ratio = 1;
        }

        cache.setTrimRatio(ratio);
    }

    @Override
    public int getCount() {
        return cache.getCount();
    }

    @Override
    public long getSizeBytes() {
        return cache.getSize();
    }

    @Override
    public void clear() {
        cache.clear();
    }

    // Same work as clear, but returns true so that StoreCore.remove can report success.
    public boolean clearAll() {
        cache.clear();
        return true;
    }
}
