/*
 * Keeps a per-key in-memory cache in front of a PreferenceStore backend, and exposes the store
 * operations through a numeric-opcode dispatcher. Each typed getter calls acquireSlot. Only when
 * that slot is new does the getter load the value from the delegate, so later reads of the same
 * key return the cached object without touching the delegate. putString writes to the delegate and
 * evicts the key, so the next getter reloads it. snapshotCache and restoreCache move the whole map
 * in and out under SparseArray index 1.
 */
package com.lorradex.service;

import android.util.Pair;
import android.util.SparseArray;

import com.lorradex.ipc.PreferenceStore;
import com.lorradex.meta.ClassMetadata;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

@ClassMetadata(value = {0, 1, 683, 101})
public class CachedPreferences implements PreferenceStore, Function {
    // An entry here means the delegate was already asked for that key, even when the stored value
    // is null. One slot is shared by all typed getters for the same key.
    public HashMap<String, AtomicReference<Object>> cache;
    public PreferenceStore delegate;

    public CachedPreferences() {
        this.cache = new HashMap<>();
        this.delegate = new com.lorradex.storage.PreferenceBackend();
    }

    // 获取 key 对应的缓存槽位；second 为 true 表示新建，需要从 delegate 加载
    private Pair<AtomicReference<Object>, Boolean> acquireSlot(String str) {
        AtomicReference<Object> reference = this.cache.get(str);
        if (reference == null) {
            reference = new AtomicReference<>();
            this.cache.put(str, reference);
            return new Pair<>(reference, true);
        }
        return new Pair<>(reference, false);
    }

    @Override
    public Object apply(Object obj) {
        // Index 0 holds the opcode and indexes 1 and 2 hold the arguments; for example {0:5,
        // 1:"k", 2:"v"} calls putString("k", "v"). Any opcode not listed, such as 0 or 6, returns
        // null.
        SparseArray array = (SparseArray) obj;
        int op = ((Integer) array.get(0));
        switch (op) {
            case -3:
                restoreCache((SparseArray) array.get(1));
                return null;
            case -2:
                return snapshotCache();
            case 1:
                return getString((String) array.get(1));
            case 2:
                return getInt((String) array.get(1));
            case 3:
                return getLong((String) array.get(1));
            case 4:
                return getBoolean((String) array.get(1));
            case 5:
                putString((String) array.get(1), (String) array.get(2));
                return null;
        }
        return null;
    }

    @Override
    public boolean getBoolean(String str) {
        Pair<AtomicReference<Object>, Boolean> acquireSlot = acquireSlot(str);
        // Only a newly created slot loads from the delegate. Because slots are shared across
        // types, a key first read with getInt that holds Integer 3 reads as false here.
        if (acquireSlot.second) {
            acquireSlot.first.set(this.delegate.getBoolean(str));
        }
        Object obj = acquireSlot.first.get();
        return obj instanceof Boolean ? ((Boolean) obj).booleanValue() : false;
    }

    @Override
    public int getInt(String str) {
        Pair<AtomicReference<Object>, Boolean> acquireSlot = acquireSlot(str);
        if (acquireSlot.second) {
            acquireSlot.first.set(this.delegate.getInt(str));
        }
        Object obj = acquireSlot.first.get();
        // A cached value of any other type, such as a Long or a String, yields 0.
        return obj instanceof Integer ? ((Integer) obj).intValue() : 0;
    }

    @Override
    public long getLong(String str) {
        Pair<AtomicReference<Object>, Boolean> acquireSlot = acquireSlot(str);
        if (acquireSlot.second) {
            acquireSlot.first.set(this.delegate.getLong(str));
        }
        Object obj = acquireSlot.first.get();
        // The check is exact, so a cached Integer 5 reads as 0L rather than 5L.
        return obj instanceof Long ? ((Long) obj).longValue() : 0L;
    }

    @Override
    public String getString(String str) {
        Pair<AtomicReference<Object>, Boolean> acquireSlot = acquireSlot(str);
        if (acquireSlot.second) {
            acquireSlot.first.set(this.delegate.getString(str));
        }
        Object value = acquireSlot.first.get();
        // Any non-null cached object is rendered with toString, so a key first loaded as Integer
        // 42 returns "42". A null value gives the empty string.
        return value != null ? value.toString() : "";
    }

    public void restoreCache(SparseArray sparseArray) {
        // Only index 1 is read. A missing entry keeps the current map, while a present one
        // replaces it wholesale, so keys absent from the incoming map load again from the
        // delegate.
        Object obj = sparseArray.get(1);
        if (obj != null) {
            cache = (HashMap<String, AtomicReference<Object>>) obj;
        }
    }

    @Override
    public void putString(String str, String str2) {
        // The value goes to the delegate. A slot already cached for this key is dropped so the
        // next read loads it again.
        this.delegate.putString(str, str2);
        this.cache.remove(str);
    }

    public SparseArray snapshotCache() {
        SparseArray<Object> sparseArray = new SparseArray<>();
        // The live map itself is stored, so later cache changes show through this snapshot.
        sparseArray.put(1, this.cache);
        return sparseArray;
    }
}
