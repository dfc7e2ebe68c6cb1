/*
 * Adapts the ClientApi interface to and from a generic Function that exchanges SparseArray
 * messages, so calls can pass where only a Function is shared. Each instance targets either a
 * delegate, called directly, or a handler. For the handler, each interface method puts an
 * operation code in slot 0 and its arguments in slots 1 onward, then calls apply on it. apply does
 * the reverse: it reads the code and arguments and invokes the matching interface method, which
 * then routes to whichever target is current. Callbacks are wrapped in bridge objects both ways:
 * built from the interface when sending and from a Function when receiving, with null passing
 * through as null.
 */
package com.app.bridge;

import android.content.Context;
import android.util.SparseArray;

import com.app.callback.Callback;
import com.app.callback.CallbackBridge;
import com.app.callback.EventCallback;
import com.app.callback.EventCallbackBridge;
import com.app.callback.InitCallback;
import com.app.callback.InitCallbackBridge;
import com.app.callback.Listener;
import com.app.callback.ListenerBridge;

import java.util.function.Function;

import org.json.JSONObject;

import unnamed.ArgPacker;

import com.app.meta.ClassMetadata;

@ClassMetadata(data = {0, 1, 2035, 72})
public class RemoteClient implements ClientApi, Function {
    // Receives packed calls whenever delegate is null; it must be non-null in that case, or every
    // forwarded call throws NullPointerException.
    public volatile Function handler;
    // When non-null this target takes precedence over handler in every interface method, and
    // apply's -5 code returns it first.
    public volatile ClientApi delegate;

    public RemoteClient(Function handler) {
        this.handler = handler;
    }

    public RemoteClient(ClientApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        // With no target at all, equality falls back to identity.
        if (handler == null && delegate == null) return this == obj;
        // Equality is left to the target's equals: for two wrappers a and b, a.equals(b) runs
        // b.equals(a.handler), which forwards again to a.handler.equals(b.handler).
        return obj.equals((handler != null) ? handler : delegate);
    }

    @Override
    public int hashCode() {
        // Hashes as the current target does, consistent with equals; the value changes if apply
        // swaps the target.
        return (handler != null) ? handler.hashCode() : ((delegate != null) ? delegate.hashCode() : super.hashCode());
    }

    @Override
    public Object apply(Object params) {
        // Each case casts slots to the types the matching sender method stored; a missing
        // primitive slot unboxes null and throws NullPointerException, and a wrong boxed type
        // throws ClassCastException.
        SparseArray packer = (SparseArray) params;
        // Slot 0 holds the operation code; -4 swaps in a new handler, -5 returns the current target
        switch ((int) packer.get(0)) {
            case -4: {
                Function function = (Function) packer.get(1);
                // A null replacement is ignored and the current target stays; otherwise delegate
                // must be cleared, since it would keep taking precedence over the new handler.
                if (function != null) {
                    handler = function;
                    delegate = null;
                }
                return null;
            }
            case -5:
                return (delegate != null) ? delegate : handler;
                
            case 1:
                // Received callbacks arrive as Functions and are wrapped back into the interface
                // type; a null stays null.
                init(
                    (Context) packer.get(1),
                    (InitCallback) ((packer.get(2) != null) ? new InitCallbackBridge((Function) packer.get(2)) : packer.get(2))
                );
                return null;
            case 2:
                setProperty(
                    (String) packer.get(1),
                    (String) packer.get(2)
                );
                return null;
            case 3:
                // Slot 4 must hold a boxed Long, which the sender produces by autoboxing its long
                // argument.
                recordEvent(
                    (String) packer.get(1),
                    (JSONObject) packer.get(2),
                    (boolean) packer.get(3),
                    (long) packer.get(4),
                    (EventCallback) ((packer.get(5) != null) ? new EventCallbackBridge((Function) packer.get(5)) : packer.get(5))
                );
                return null;
            case 4:
                setListener(
                    (String) packer.get(1),
                    (Listener) ((packer.get(2) != null) ? new ListenerBridge((Function) packer.get(2)) : packer.get(2))
                );
                return null;
            case 5:
                removeListener(
                    (String) packer.get(1),
                    (Listener) ((packer.get(2) != null) ? new ListenerBridge((Function) packer.get(2)) : packer.get(2))
                );
                return null;
            case 6:
                reset();
                return null;
            case 7:
                setLevel(
                    (int) packer.get(1)
                );
                return null;
            case 8:
                // Results go back to the caller of apply as they are, with getStatus's int boxed.
                return getStatus();
            case 9:
                return getVersion();
            case 10:
                setUserId(
                    (String) packer.get(1)
                );
                return null;
            case 11:
                removeTag(
                    (String) packer.get(1)
                );
                return null;
            case 12:
                setCallback(
                    (String) packer.get(1),
                    (Callback) ((packer.get(2) != null) ? new CallbackBridge((Function) packer.get(2)) : packer.get(2))
                );
                return null;
            case 13:
                clearTag(
                    (String) packer.get(1)
                );
                return null;
            // Unknown codes do nothing and yield null.
            default:
                return null;
        }
    }

    @Override
    public void init(Context context, InitCallback launch) {
        if (delegate != null) {
            delegate.init(context, launch);
            return;
        }
        // Code 1 in slot 0 selects apply's init case on the receiving side, which reads the
        // context from slot 1 and the callback from slot 2.
        SparseArray packer = new SparseArray();
        packer.put(0, 1);
        packer.put(1, context);
        packer.put(2, (launch != null) ? new InitCallbackBridge(launch) : launch);
        handler.apply(packer);
    }

    @Override
    public void setProperty(String key, String value) {
        if (delegate != null) {
            delegate.setProperty(key, value);
            return;
        }
        SparseArray packer = new SparseArray();
        // The receiving apply reads code 2 from slot 0 and the key from slot 1, both passed to
        // this helper; the value follows in slot 2.
        ArgPacker.putPair(2, packer, 0, 1, key);
        packer.put(2, value);
        handler.apply(packer);
    }

    @Override
    public void recordEvent(String key, JSONObject values, boolean reset, long sum, EventCallback interrupt) {
        if (delegate != null) {
            delegate.recordEvent(key, values, reset, sum, interrupt);
            return;
        }
        SparseArray packer = new SparseArray();
        // For example, recordEvent("open", obj, true, 5L, cb) is read back by case 3 as key "open"
        // at slot 1, obj at 2, true at 3, 5L at 4 and a bridge around cb at 5.
        ArgPacker.putPair(3, packer, 0, 1, key);
        packer.put(2, values);
        packer.put(3, reset);
        packer.put(4, sum);
        // The receiving apply casts this slot to Function and rebuilds an EventCallbackBridge from
        // it.
        packer.put(5, (interrupt != null) ? new EventCallbackBridge(interrupt) : interrupt);
        handler.apply(packer);
    }

    @Override
    public void setListener(String key, Listener listener) {
        if (delegate != null) {
            delegate.setListener(key, listener);
            return;
        }
        SparseArray packer = new SparseArray();
        ArgPacker.putPair(4, packer, 0, 1, key);
        packer.put(2, (listener != null) ? new ListenerBridge(listener) : listener);
        handler.apply(packer);
    }

    @Override
    public void removeListener(String key, Listener listener) {
        if (delegate != null) {
            delegate.removeListener(key, listener);
            return;
        }
        SparseArray packer = new SparseArray();
        ArgPacker.putPair(5, packer, 0, 1, key);
        // A new bridge is created on each call, so whether the receiving side finds the listener
        // to remove depends on how these bridges compare.
        packer.put(2, (listener != null) ? new ListenerBridge(listener) : listener);
        handler.apply(packer);
    }

    @Override
    public void reset() {
        if (delegate != null) {
            delegate.reset();
            return;
        }
        SparseArray packer = new SparseArray();
        packer.put(0, 6);
        handler.apply(packer);
    }

    @Override
    public void setLevel(int level) {
        if (delegate != null) {
            delegate.setLevel(level);
            return;
        }
        SparseArray packer = new SparseArray();
        // The argument order differs from putPair; apply's case 7 reads the level as an int from
        // slot 1.
        ArgPacker.putIntPair(7, packer, 0, level, 1);
        handler.apply(packer);
    }

    @Override
    public int getStatus() {
        if (delegate != null) return delegate.getStatus();
        SparseArray packer = new SparseArray();
        packer.put(0, 8);
        Object value = handler.apply(packer);
        // A null reply from the handler is reported as status 0.
        return (value != null) ? (int) value : 0;
    }

    @Override
    public String getVersion() {
        if (delegate != null) return delegate.getVersion();
        SparseArray packer = new SparseArray();
        packer.put(0, 9);
        // The result is null when the handler replies with nothing.
        return (String) handler.apply(packer);
    }

    @Override
    public void setUserId(String userId) {
        if (delegate != null) {
            delegate.setUserId(userId);
            return;
        }
        SparseArray packer = new SparseArray();
        ArgPacker.putPair(10, packer, 0, 1, userId);
        handler.apply(packer);
    }

    @Override
    public void setCallback(String key, Callback handler) {
        if (delegate != null) {
            delegate.setCallback(key, handler);
            return;
        }
        SparseArray packer = new SparseArray();
        ArgPacker.putPair(12, packer, 0, 1, key);
        packer.put(2, (handler != null) ? new CallbackBridge(handler) : handler);
        // this. is required because the parameter named handler hides the field; without it the
        // name would refer to the Callback argument.
        this.handler.apply(packer);
    }

    @Override
    public void removeTag(String key) {
        if (delegate != null) {
            delegate.removeTag(key);
            return;
        }
        SparseArray packer = new SparseArray();
        // Code 11 matches apply's removeTag case, while clearTag below uses 13.
        ArgPacker.putPair(11, packer, 0, 1, key);
        handler.apply(packer);
    }

    @Override
    public void clearTag(String key) {
        if (delegate != null) {
            delegate.clearTag(key);
            return;
        }
        SparseArray packer = new SparseArray();
        ArgPacker.putPair(13, packer, 0, 1, key);
        handler.apply(packer);
    }
}
