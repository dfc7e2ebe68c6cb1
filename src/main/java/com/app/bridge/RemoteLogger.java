/*
 * Adapts the LoggerApi interface to and from a generic Function that exchanges SparseArray
 * messages. Each interface method calls the delegate directly when one is set. Otherwise it packs
 * an operation code into slot 0 and up to three arguments into slots 1 to 3, then passes the array
 * to handler. apply decodes such an array, invokes the matching interface method on this object,
 * and returns start's boolean result; that method then routes to the current target. No argument
 * is wrapped on the way, so contexts, the executor and Throwables travel as they are. Codes -4 and
 * -5 let the other side replace the handler or fetch the current target.
 */
package com.app.bridge;

import android.content.Context;
import android.util.SparseArray;

import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Function;

import org.json.JSONObject;

import unnamed.ArgPacker;

import com.app.meta.ClassMetadata;

@ClassMetadata(data = {0, 1, 2035, 57})
public class RemoteLogger implements LoggerApi, Function {
    // Receives packed calls whenever delegate is null; a null handler there makes each forwarded
    // call throw NullPointerException.
    public volatile Function handler;
    // Every interface method prefers this direct target over handler.
    public volatile LoggerApi delegate;

    public RemoteLogger(Function handler) {
        this.handler = handler;
    }

    public RemoteLogger(LoggerApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        // Without a target, equality is identity.
        if (handler == null && delegate == null) return this == obj;
        // Otherwise the target's equals decides, so two wrappers around the same target compare
        // through that target.
        return obj.equals((handler != null) ? handler : delegate);
    }

    @Override
    public int hashCode() {
        // Follows the current target's hash, so it changes when apply's -4 code installs a new
        // handler.
        return (handler != null) ? handler.hashCode() : ((delegate != null) ? delegate.hashCode() : super.hashCode());
    }

    @Override
    public Object apply(Object params) {
        // Slots are cast to the types the sender methods stored; an absent int slot unboxes null
        // and throws NullPointerException.
        SparseArray packer = (SparseArray) params;
        // Slot 0 holds the operation code; -4 swaps in a new handler, -5 returns the current target
        switch ((int) packer.get(0)) {
            case -4: {
                Function function = (Function) packer.get(1);
                // A null replacement is ignored; clearing delegate is what lets the new handler
                // take effect, since delegate otherwise wins.
                if (function != null) {
                    handler = function;
                    delegate = null;
                }
                return null;
            }
            case -5:
                return (delegate != null) ? delegate : handler;
                
            case 1:
                // start is the only decoded call whose result is passed back, boxed as a Boolean.
                return start(
                    (Context) packer.get(1),
                    (JSONObject) packer.get(2)
                );
            case 2:
                setExecutor(
                    (ScheduledExecutorService) packer.get(1)
                );
                return null;
            case 3:
                release();
                return null;
            case 4:
                // The level must arrive in slot 1 as an Integer, or the unboxing cast fails.
                setLevel(
                    (int) packer.get(1)
                );
                return null;
            case 5:
                setDeviceInfo(
                    (Context) packer.get(1),
                    (String) packer.get(2),
                    (String) packer.get(3)
                );
                return null;
            case 6:
                logInfo(
                    (String) packer.get(1)
                );
                return null;
            case 7:
                flush();
                return null;
            case 8:
                // Code 8 is the two-argument logDebug; the overload with a Throwable uses code 13,
                // so the overloads are told apart by code, not by how many slots are filled.
                logDebug(
                    (String) packer.get(1),
                    (String) packer.get(2)
                );
                return null;
            case 9:
                logVerbose(
                    (String) packer.get(1),
                    (String) packer.get(2)
                );
                return null;
            case 10:
                logWarning(
                    (String) packer.get(1),
                    (String) packer.get(2)
                );
                return null;
            case 11:
                logError(
                    (String) packer.get(1),
                    (String) packer.get(2)
                );
                return null;
            case 12:
                logException(
                    (String) packer.get(1),
                    (Throwable) packer.get(2)
                );
                return null;
            case 13:
                logDebug(
                    (String) packer.get(1),
                    (String) packer.get(2),
                    (Throwable) packer.get(3)
                );
                return null;
            case 14:
                logFatal(
                    (String) packer.get(1),
                    (String) packer.get(2)
                );
                return null;
            case 15:
                // Codes 9, 15 and 16 map to the three verbose-named methods, which differ in
                // whether slot 2 holds a message or a Throwable and whether slot 3 is used.
                logVerboseWithCause(
                    (String) packer.get(1),
                    (String) packer.get(2),
                    (Throwable) packer.get(3)
                );
                return null;
            case 16:
                logVerboseException(
                    (String) packer.get(1),
                    (Throwable) packer.get(2)
                );
                return null;
            case 17:
                // Codes follow this switch, not declaration order: resume comes third among the
                // sender methods yet uses 17.
                resume();
                return null;
            default:
                // Unknown codes do nothing and return null.
                return null;
        }
    }

    @Override
    public boolean start(Context context, JSONObject configure) {
        // The direct path returns the delegate's primitive result without boxing.
        if (delegate != null) return delegate.start(context, configure);
        SparseArray packer = new SparseArray();
        packer.put(0, 1);
        packer.put(1, context);
        packer.put(2, configure);
        Object value = handler.apply(packer);
        // A null reply from the handler counts as false; any other reply must be a Boolean or the
        // cast throws ClassCastException.
        return (value != null) ? (boolean) value : false;
    }

    @Override
    public void setExecutor(ScheduledExecutorService executor) {
        if (delegate != null) {
            delegate.setExecutor(executor);
            return;
        }
        SparseArray packer = new SparseArray();
        packer.put(0, 2);
        // The executor is passed unwrapped in slot 1, which case 2 casts back to
        // ScheduledExecutorService.
        packer.put(1, executor);
        handler.apply(packer);
    }

    @Override
    public void resume() {
        if (delegate != null) {
            delegate.resume();
            return;
        }
        SparseArray packer = new SparseArray();
        // Code 17 selects the last case in apply.
        packer.put(0, 17);
        handler.apply(packer);
    }

    @Override
    public void release() {
        if (delegate != null) {
            delegate.release();
            return;
        }
        SparseArray packer = new SparseArray();
        // Code 3 selects release; it carries no arguments, so only slot 0 is filled.
        packer.put(0, 3);
        handler.apply(packer);
    }

    @Override
    public void setLevel(int level) {
        if (delegate != null) {
            delegate.setLevel(level);
            return;
        }
        SparseArray packer = new SparseArray();
        // apply's case 4 reads the level as an int from slot 1, so it must arrive boxed as an
        // Integer.
        ArgPacker.putIntPair(4, packer, 0, level, 1);
        handler.apply(packer);
    }

    @Override
    public void setDeviceInfo(Context context, String id, String carrier) {
        if (delegate != null) {
            delegate.setDeviceInfo(context, id, carrier);
            return;
        }
        SparseArray packer = new SparseArray();
        // Device info uses three argument slots, context, id and carrier in slots 1 to 3, matching
        // case 5.
        packer.put(0, 5);
        packer.put(1, context);
        packer.put(2, id);
        packer.put(3, carrier);
        handler.apply(packer);
    }

    @Override
    public void logInfo(String message) {
        if (delegate != null) {
            delegate.logInfo(message);
            return;
        }
        SparseArray packer = new SparseArray();
        // Case 6 reads only slot 1, the message.
        ArgPacker.putPair(6, packer, 0, 1, message);
        handler.apply(packer);
    }

    @Override
    public void flush() {
        if (delegate != null) {
            delegate.flush();
            return;
        }
        SparseArray packer = new SparseArray();
        // Code 7 selects flush, which has no arguments.
        packer.put(0, 7);
        handler.apply(packer);
    }

    @Override
    public void logDebug(String tag, String message) {
        if (delegate != null) {
            delegate.logDebug(tag, message);
            return;
        }
        SparseArray packer = new SparseArray();
        // For example, logDebug("net", "retry") is read back by case 8 as tag "net" at slot 1 and
        // message "retry" at slot 2.
        ArgPacker.putPair(8, packer, 0, 1, tag);
        packer.put(2, message);
        handler.apply(packer);
    }

    @Override
    public void logVerbose(String tag, String message) {
        if (delegate != null) {
            delegate.logVerbose(tag, message);
            return;
        }
        SparseArray packer = new SparseArray();
        ArgPacker.putPair(9, packer, 0, 1, tag);
        packer.put(2, message);
        handler.apply(packer);
    }

    @Override
    public void logWarning(String tag, String message) {
        if (delegate != null) {
            delegate.logWarning(tag, message);
            return;
        }
        SparseArray packer = new SparseArray();
        ArgPacker.putPair(10, packer, 0, 1, tag);
        packer.put(2, message);
        handler.apply(packer);
    }

    @Override
    public void logError(String tag, String message) {
        if (delegate != null) {
            delegate.logError(tag, message);
            return;
        }
        SparseArray packer = new SparseArray();
        ArgPacker.putPair(11, packer, 0, 1, tag);
        packer.put(2, message);
        handler.apply(packer);
    }

    @Override
    public void logException(String tag, Throwable cause) {
        if (delegate != null) {
            delegate.logException(tag, cause);
            return;
        }
        SparseArray packer = new SparseArray();
        ArgPacker.putPair(12, packer, 0, 1, tag);
        // The Throwable sits in slot 2, where code 11 carries a message; case 12 casts that slot
        // to Throwable, so a String there would throw ClassCastException.
        packer.put(2, cause);
        handler.apply(packer);
    }

    @Override
    public void logDebug(String tag, String message, Throwable cause) {
        if (delegate != null) {
            delegate.logDebug(tag, message, cause);
            return;
        }
        SparseArray packer = new SparseArray();
        // Code 13 rather than 8 selects the overload with a cause, which follows in slot 3.
        ArgPacker.putPair(13, packer, 0, 1, tag);
        packer.put(2, message);
        packer.put(3, cause);
        handler.apply(packer);
    }

    @Override
    public void logFatal(String tag, String message) {
        if (delegate != null) {
            delegate.logFatal(tag, message);
            return;
        }
        SparseArray packer = new SparseArray();
        ArgPacker.putPair(14, packer, 0, 1, tag);
        packer.put(2, message);
        handler.apply(packer);
    }

    @Override
    public void logVerboseWithCause(String tag, String message, Throwable cause) {
        if (delegate != null) {
            delegate.logVerboseWithCause(tag, message, cause);
            return;
        }
        SparseArray packer = new SparseArray();
        // Code 15 reads the tag, message and cause from slots 1 to 3.
        ArgPacker.putPair(15, packer, 0, 1, tag);
        packer.put(2, message);
        packer.put(3, cause);
        handler.apply(packer);
    }

    @Override
    public void logVerboseException(String tag, Throwable cause) {
        if (delegate != null) {
            delegate.logVerboseException(tag, cause);
            return;
        }
        SparseArray packer = new SparseArray();
        // Code 16 expects the Throwable in slot 2 with no message, unlike code 15.
        ArgPacker.putPair(16, packer, 0, 1, tag);
        packer.put(2, cause);
        handler.apply(packer);
    }
}
