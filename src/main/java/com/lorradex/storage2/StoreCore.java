/*
 * Keeps one FileStoreEntry per absolute directory path, so repeated opens of the same location
 * share one cache. open validates the FileEntry and returns the existing store or creates one
 * under a lock. remove drops and clears the store, or deletes the directory tree from disk when no
 * store was open.
 */
package com.lorradex.storage2;

import com.lorradex.cache.CacheStore;
import com.lorradex.cache.FileEntry;
import com.lorradex.meta.ClassInfo;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.SdkLog;

@ClassInfo(ids = {0, 1, 787, 57})
public final class StoreCore {

    public final ConcurrentHashMap<String, FileStoreEntry> entries = new ConcurrentHashMap<>();

    private File toFile(FileEntry config) {
        return config == null ? null : config.getFile();
    }

    public boolean remove(FileEntry config) {
        File file = toFile(config);

        if (file == null) {
            return false;
        }

        FileStoreEntry state = entries.remove(file.getAbsolutePath());
        if (state != null) {
            // An open store is only cleared through its cache; this branch does not call
            // deleteRecursively.
            return state.clearAll();
        }

        return deleteRecursively(file);
    }

    public CacheStore open(FileEntry config) {
        File file = toFile(config);

        // A null config already yields a null file, so the config check only guards getMaxSize; a
        // maximum size of 0 or less is rejected.
        if (file == null || config == null || config.getMaxSize() <= 0) {
            SdkLog.warn("FileStore config is invalid");
            return null;
        }

        String key = file.getAbsolutePath();
        FileStoreEntry state = entries.get(key);

        if (state != null) {
            return state;
        }

        // The recheck inside the lock keeps two threads from both building a FileDiskCache for the
        // same path.
        synchronized (entries) {
            state = entries.get(key);

            if (state == null) {
                state = new FileStoreEntry(file, config.getMaxSize());
                entries.put(key, state);
            }
        }

        return state;
    }

    private boolean deleteRecursively(File file) {
        if (!file.exists()) {
            return true;
        }

        File[] children = file.listFiles();

        if (children != null) {
            for (File child : children) {
                // Stops at the first child that cannot be deleted and returns false, leaving the
                // remaining children in place.
                if (child.isDirectory() && !deleteRecursively(child)) {
                    return false;
                }

                if (!child.isDirectory() && !child.delete()) {
                    return false;
                }
            }
        }

        // Succeeds if the delete worked or the path is already gone; for a plain file, listFiles
        // gives null and only the file itself is deleted.
        return file.delete() || !file.exists();
    }
}
