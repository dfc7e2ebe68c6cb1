/*
 * Keeps a registry of context entries keyed by string, plus string aliases that are each consumed
 * once. Entries stored with put are later looked up to read their context, pass it to a callback,
 * or receive dispatched events. Storing a non-null entry posts a task to the main thread when
 * listeners exist. Both maps are concurrent and the listener list is copy-on-write, so they can be
 * read and changed from different threads.
 */
package com.lorradex.lifecycle;

import android.text.TextUtils;

import com.sdk.context.SdkContext;
import com.sdk.meta.ClassMetadata;
import com.sdk.thread.MainHandler;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

@ClassMetadata(value = {0, 1, 738, 57})
public abstract class ContextManager<T, F extends SdkContext> {
    public final Map<String, ContextEntry<T, F>> contexts = new ConcurrentHashMap<>();
    public final List<Object> listeners = new CopyOnWriteArrayList<>();
    public Map<String, String> aliases = new ConcurrentHashMap<>();

    public interface ContextCallback {
        void onContext(SdkContext context);
    }

    // The work is posted to the main thread, so this returns before the task runs, and the task
    // reads the listener list as it is at run time.
    private void notifyListeners(final ContextEntry<?, ?> entry) {
        if (entry != null && !this.listeners.isEmpty()) {
            MainHandler.get().post(new Runnable() {
                @Override
                public void run() {
                    for (Object next : getListeners(ContextManager.this)) {
                    }
                }
            });
        }
    }

    public SdkContext getContext(String key) {
        ContextEntry contextEntry;
        // A null key returns null before the lookup, since ConcurrentHashMap.get throws on a null
        // key.
        if (key == null || (contextEntry = (ContextEntry) this.contexts.get(key)) == null) {
            return null;
        }
        return contextEntry.getContext();
    }

    /** Returns the value of the first alias whose key occurs in the given text and removes that alias. */
    public String consumeAlias(String text) {
        String matchedKey = null;
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String value = null;
        // Key order in a ConcurrentHashMap is unspecified, so if several keys occur in the text,
        // which value is returned is not fixed. E.g. aliases {"ab"->"x"} and text "cab" return "x"
        // and remove "ab", so a second call returns null.
        for (String next : this.aliases.keySet()) {
            if (!TextUtils.isEmpty(next) && text.contains(next)) {
                value = this.aliases.get(next);
                matchedKey = next;
                break;
            }
        }
        if (!TextUtils.isEmpty(matchedKey)) {
            this.aliases.remove(matchedKey);
        }
        return value;
    }

    public void register(String key, ContextCallback callback) {
        // The callback runs at once on the caller's thread, and only if an entry already exists;
        // nothing is kept for later registration.
        if (callback != null && key != null) {
            ContextEntry contextEntry = (ContextEntry) this.contexts.get(key);
            if (contextEntry != null) {
                callback.onContext(contextEntry.getContext());
            }
        }
    }

    public final void dispatchEvent(String className, Event<? extends SdkContext> event) {
        if (className != null) {
            ContextEntry contextEntry = (ContextEntry) this.contexts.get(className);
            if (contextEntry != null) {
                contextEntry.dispatch(event);
            }
        }
    }

    public static List getListeners(ContextManager manager) {
        return manager.listeners;
    }

    public void put(String key, ContextEntry<T, F> entry) {
        if (key != null && entry != null) {
            this.contexts.put(key, entry);
        }
        notifyListeners(entry);
    }

    public ContextEntry<T, F> getEntry(String key) {
        if (key != null) {
            return this.contexts.get(key);
        }
        return null;
    }

    public void putAlias(String key, String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            this.aliases.put(key, value);
        }
    }
}
