/*
 * Stores objects under integer keys in a SparseArray, guarded by this instance's lock. Callers can
 * use the CallbackService methods directly, or send apply an array whose slot 0 holds a command.
 * Command 1 reads, 2 writes, 3 reads through a transform and 4 writes through a transform. A
 * Function passed through apply is wrapped in a FunctionCallback first. Only commands 1 and 3
 * return a value.
 */
package com.lorradex.service;

import android.util.SparseArray;

import com.lorradex.ipc.CallbackService;
import com.lorradex.prefs.ValueCallback;
import com.lorradex.prefs.FunctionCallback;
import com.lorradex.meta.ClassMetadata;

import java.util.function.Function;

@ClassMetadata(value = {0, 1, 683, 91})
public class SparseValueStore implements CallbackService, Function {

    public final SparseArray<Object> values;

    public SparseValueStore() {
        values = new SparseArray<>();
    }

    @Override
    public Object apply(Object o) {
        SparseArray<Object> array = (SparseArray<Object>) o;
        int cmd = (int) array.get(0);
        // Command 0, commands 2 and 4, and any unknown command all end with a null result. Slot 1
        // must hold an Integer for commands 1 to 4, or the unboxing throws.
        switch (cmd) {
            case 0:
                break;
            case 1:
                return getValue((int) array.get(1));
            case 2: {
                int index = (int) array.get(1);
                Object data = array.get(2);
                putValue(index, data);
            }
            break;
            case 3: {
                int index = (int) array.get(1);
                Object c = array.get(2);
                if (c != null) {
                    c = new FunctionCallback((Function) c);
                }
                return getValue(index, (ValueCallback) c);
            }
            case 4: {
                int index = (int) array.get(1);
                Object t = array.get(2);
                Object c = array.get(3);
                if (c != null) {
                    c = new FunctionCallback((Function) c);
                }
                putValue(index, t, (ValueCallback) c);
            }

        }
        return null;
    }

    @Override
    public synchronized void putValue(int index, Object t, ValueCallback callback) {
        // Without a callback the value is stored as given, null included. With a callback, a null
        // value leaves the existing entry untouched, and otherwise the callback's result is what
        // gets stored.
        if (callback == null) {
            this.values.put(index, t);
            return;
        }
        if (t != null) {
            this.values.put(index, callback.call(t));
        }
    }

    @Override
    public synchronized void putValue(int index, Object t) {
        this.values.put(index, t);
    }

    @Override
    public Object getValue(int index, ValueCallback c) {
        synchronized (this) {
            Object val = this.values.get(index);
            if (c != null) {
                // A missing or null entry returns null without calling the callback, so callbacks
                // never receive null from this path.
                if (val == null) {
                    return null;
                }
                return c.call(val);
            }
            return val;
        }
    }

    @Override
    public synchronized Object getValue(int index) {
        return this.values.get(index);
    }
}
