/*
 * Mirrors the methods of Source over a Function channel in both directions. An outgoing call
 * builds a fresh SparseArray with an operation code in slot 0 and its arguments from slot 1 on,
 * then passes it to channel.apply and converts the reply to the declared return type. On the other
 * side, apply reads the same code, casts the arguments and calls the local delegate. The two sides
 * agree only through these numbers, so each outgoing method's code must match the case in apply
 * that calls the same method. Callback2 values cross the channel wrapped in CallbackWrapper.
 */
package com.lorradex.player;

import android.util.SparseArray;

import java.util.List;
import java.util.function.Function;

import org.json.JSONObject;

import com.lorradex.meta.ClassMetadata;

import unnamed.ArgPacker;

/**
 * Two-way bridge for {@link Source}: calls are packed into a SparseArray
 * (slot 0 holds the operation code, following slots the arguments) and sent
 * through a Function channel, and incoming arrays are dispatched to a delegate.
 */
@ClassMetadata(value = {0, 1, 2119, 262})
public class SourceBridge implements Source, Function {
    // Receives incoming calls. Only the first constructor sets it, and it stays null when the
    // bridge is built around a channel, so apply works only on delegate-backed instances.
    public volatile Source delegate;

    public SourceBridge(Source delegate) {
        this.delegate = delegate;
    }

    // Outgoing end of the bridge. The delegate constructor leaves it null, so the Source methods
    // below work only on instances built around a Function.
    public volatile Function channel;

    public SourceBridge(Function channel) {
        this.channel = channel;
    }

    @Override
    public Object apply(Object input) {
        // Slot 0 must hold a boxed Integer code. If the slot is absent, the unboxing throws
        // NullPointerException.
        SparseArray args = (SparseArray) input;
        int code = (Integer) args.get(0);
        switch (code) {
            // Getter cases return the delegate's result boxed as an Object. Setter cases read slot
            // 1, call the delegate and return null.
            case 1:
                return this.delegate.getJsonObject();
            case 2:
                return this.delegate.getMode();
            case 3:
                return this.delegate.getState();
            case 4:
                return this.delegate.getName();
            case 5:
                return this.delegate.getLabel();
            case 6: {
                String value = (String) args.get(1);
                this.delegate.setLabel(value);
                return null;
            }
            case 7: {
                int value = (Integer) args.get(1);
                this.delegate.setCount(value);
                return null;
            }
            case 8:
                return this.delegate.getIndex();
            case 9:
                return this.delegate.getOffset();
            case 10:
                return this.delegate.isActive();
            case 11: {
                // Each cast must match the boxed type the sender stored. A Boolean here pairs with
                // the packBoolean call in setEnabled under the same code 11.
                boolean value = (Boolean) args.get(1);
                this.delegate.setEnabled(value);
                return null;
            }
            case 12:
                return this.delegate.getText();
            case 13: {
                String value = (String) args.get(1);
                this.delegate.setTitle(value);
                return null;
            }
            case 14:
                return this.delegate.getWidth();
            case 15: {
                int value = (Integer) args.get(1);
                this.delegate.setMode(value);
                return null;
            }
            case 16:
                return this.delegate.getCount();
            case 17: {
                int value = (Integer) args.get(1);
                this.delegate.setStateCode(value);
                return null;
            }
            case 18:
                return this.delegate.getItems();
            case 19: {
                // The list arrives as the same reference that setItems put into slot 1. It is only
                // cast, never rebuilt.
                List value = (List) args.get(1);
                this.delegate.setItems(value);
                return null;
            }
            case 20:
                return this.delegate.getKey();
            case 21: {
                String value = (String) args.get(1);
                this.delegate.setSubtitle(value);
                return null;
            }
            case 22:
                return this.delegate.getTimeout();
            case 23: {
                // setTimestamp puts a boxed Long into slot 1, which this Long cast reads back. A
                // sender storing an Integer would fail here.
                long value = (Long) args.get(1);
                this.delegate.setTimestamp(value);
                return null;
            }
            case 24:
                return this.delegate.isReady();
            case 25: {
                boolean value = (Boolean) args.get(1);
                this.delegate.setVisible(value);
                return null;
            }
            case 26:
                return this.delegate.getId();
            case 27:
                return this.delegate.isFinished();
            case 28:
                return this.delegate.getToken();
            case 29: {
                String value = (String) args.get(1);
                this.delegate.setName(value);
                return null;
            }
            case 30:
                return this.delegate.getPosition();
            case 31: {
                int value = (Integer) args.get(1);
                this.delegate.setDepth(value);
                return null;
            }
            case 32:
                return this.delegate.isOpen();
            case 33:
                return this.delegate.getScale();
            case 34:
                return this.delegate.getPath();
            case 35:
                return this.delegate.getUrl();
            case 36:
                return this.delegate.getLimit();
            case 37: {
                int value = (Integer) args.get(1);
                this.delegate.setSize(value);
                return null;
            }
            case 38: {
                // putExtra uses two argument slots: the key in slot 1 and the value, of any type,
                // in slot 2.
                String key = (String) args.get(1);
                Object value = args.get(2);
                this.delegate.putExtra(key, value);
                return null;
            }
            case 39: {
                String key = (String) args.get(1);
                return this.delegate.getValue(key);
            }
            case 40: {
                String key = (String) args.get(1);
                return this.delegate.getProperty(key);
            }
            case 41:
                return this.delegate.getRetryCount();
            case 42: {
                int value = (Integer) args.get(1);
                this.delegate.setIndex(value);
                return null;
            }
            case 43:
                return this.delegate.getColor();
            case 44: {
                int value = (Integer) args.get(1);
                this.delegate.setOffset(value);
                return null;
            }
            case 45:
                return this.delegate.getRadius();
            case 46: {
                int value = (Integer) args.get(1);
                this.delegate.setMaxLimit(value);
                return null;
            }
            case 47:
                return this.delegate.getMaxSize();
            case 48: {
                int value = (Integer) args.get(1);
                this.delegate.setRank(value);
                return null;
            }
            case 49:
                return this.delegate.getCapacity();
            case 50: {
                int value = (Integer) args.get(1);
                this.delegate.setWidth(value);
                return null;
            }
            case 51: {
                // A returned Callback2 is wrapped so the caller on the far side receives a
                // Function it can apply. A null callback stays null.
                Callback2 ret = this.delegate.getSecondaryCallback();
                return ret != null ? new CallbackWrapper(ret) : null;
            }
            case 52: {
                // The callback arrives as a Function because the sender wrapped it. Wrapping it
                // again in a CallbackWrapper gives the delegate a Callback2 built around that
                // Function.
                Object value = args.get(1);
                if (value != null) {
                    value = new CallbackWrapper((Function) value);
                }
                this.delegate.setCallback((Callback2) value);
                return null;
            }
            case 53: {
                Callback2 ret = this.delegate.getListener();
                return ret != null ? new CallbackWrapper(ret) : null;
            }
            case 54: {
                Callback2 ret = this.delegate.getCallbackOrNull();
                return ret != null ? new CallbackWrapper(ret) : null;
            }
            case 55: {
                Object value = args.get(1);
                if (value != null) {
                    value = new CallbackWrapper((Function) value);
                }
                this.delegate.setErrorCallback((Callback2) value);
                return null;
            }
            // Unknown codes are ignored and answer null. The outgoing getters turn that null into
            // 0, 0L, 0.0F, false or null.
            default:
                return null;
        }
    }

    @Override
    public JSONObject getJsonObject() {
        // Getters send only the code. Code 1 reaches case 1 on the far side, which returns the
        // delegate's JSONObject. The reply is cast without a null check, so null passes through.
        SparseArray args = new SparseArray();
        args.put(0, 1);
        Object result = this.channel.apply(args);
        return (JSONObject) result;
    }

    @Override
    public void setWidth(int value) {
        SparseArray args = new SparseArray();
        // ArgPacker receives the code, the code slot 0, the value and the value slot 1. Code 50
        // pairs with case 50 in apply, which reads an int from slot 1 and calls setWidth.
        ArgPacker.packInt(50, args, 0, value, 1);
        this.channel.apply(args);
    }

    @Override
    public void setOffset(int value) {
        SparseArray args = new SparseArray();
        ArgPacker.packInt(44, args, 0, value, 1);
        this.channel.apply(args);
    }

    @Override
    public List getItems() {
        SparseArray args = new SparseArray();
        args.put(0, 18);
        Object result = this.channel.apply(args);
        return (List) result;
    }

    @Override
    public int getIndex() {
        SparseArray args = new SparseArray();
        args.put(0, 8);
        Object result = this.channel.apply(args);
        // A null reply, such as the answer to an unknown code, becomes 0 instead of failing on
        // unboxing. A reply of another boxed type throws ClassCastException.
        return result != null ? (Integer) result : 0;
    }

    @Override
    public void setLabel(String value) {
        SparseArray args = new SparseArray();
        // For strings, the slot number comes before the value, while packInt and packBoolean take
        // the value before the slot.
        ArgPacker.packString(6, args, 0, 1, value);
        this.channel.apply(args);
    }

    @Override
    public void setEnabled(boolean value) {
        SparseArray args = new SparseArray();
        ArgPacker.packBoolean(11, args, 0, value, 1);
        this.channel.apply(args);
    }

    @Override
    public void putExtra(String key, Object value) {
        SparseArray args = new SparseArray();
        // The key is packed into slot 1 first. The value then goes into slot 2 directly, so it
        // keeps whatever type it has.
        ArgPacker.packString(38, args, 0, 1, key);
        args.put(2, value);
        this.channel.apply(args);
    }

    @Override
    public int getMaxSize() {
        SparseArray args = new SparseArray();
        args.put(0, 47);
        Object result = this.channel.apply(args);
        return result != null ? (Integer) result : 0;
    }

    @Override
    public void setRank(int value) {
        SparseArray args = new SparseArray();
        ArgPacker.packInt(48, args, 0, value, 1);
        this.channel.apply(args);
    }

    @Override
    public boolean isOpen() {
        SparseArray args = new SparseArray();
        args.put(0, 32);
        Object result = this.channel.apply(args);
        // A null reply reads as false, so a missing answer looks the same as a real false.
        return result != null ? (Boolean) result : false;
    }

    @Override
    public void setTitle(String value) {
        SparseArray args = new SparseArray();
        ArgPacker.packString(13, args, 0, 1, value);
        this.channel.apply(args);
    }

    @Override
    public long getId() {
        SparseArray args = new SparseArray();
        args.put(0, 26);
        Object result = this.channel.apply(args);
        // The reply must be a boxed Long. An Integer reply would fail the cast even though the
        // number fits.
        return result != null ? (Long) result : 0L;
    }

    @Override
    public boolean isFinished() {
        SparseArray args = new SparseArray();
        args.put(0, 27);
        Object result = this.channel.apply(args);
        return result != null ? (Boolean) result : false;
    }

    @Override
    public int getRadius() {
        SparseArray args = new SparseArray();
        args.put(0, 45);
        Object result = this.channel.apply(args);
        return result != null ? (Integer) result : 0;
    }

    @Override
    public void setErrorCallback(Callback2 callback) {
        SparseArray args = new SparseArray();
        args.put(0, 55);
        // The callback is wrapped before sending so the far side receives a Function. Case 55
        // there wraps it again into a Callback2 for its delegate.
        if (callback != null) {
            callback = new CallbackWrapper(callback);
        }
        args.put(1, callback);
        this.channel.apply(args);
    }

    @Override
    public void setCallback(Callback2 callback) {
        SparseArray args = new SparseArray();
        args.put(0, 52);
        if (callback != null) {
            // Same pattern as setErrorCallback but under code 52. A null callback is sent as null
            // and reaches setCallback as null.
            callback = new CallbackWrapper(callback);
        }
        args.put(1, callback);
        this.channel.apply(args);
    }

    @Override
    public void setStateCode(int value) {
        SparseArray args = new SparseArray();
        ArgPacker.packInt(17, args, 0, value, 1);
        this.channel.apply(args);
    }

    @Override
    public String getUrl() {
        SparseArray args = new SparseArray();
        args.put(0, 35);
        Object result = this.channel.apply(args);
        // Object replies are only cast, with no default, so a null URL comes back as null.
        return (String) result;
    }

    @Override
    public int getCount() {
        SparseArray args = new SparseArray();
        args.put(0, 16);
        Object result = this.channel.apply(args);
        return result != null ? (Integer) result : 0;
    }

    @Override
    public void setCount(int value) {
        SparseArray args = new SparseArray();
        ArgPacker.packInt(7, args, 0, value, 1);
        this.channel.apply(args);
    }

    @Override
    public void setMode(int value) {
        SparseArray args = new SparseArray();
        ArgPacker.packInt(15, args, 0, value, 1);
        this.channel.apply(args);
    }

    @Override
    public float getScale() {
        SparseArray args = new SparseArray();
        args.put(0, 33);
        Object result = this.channel.apply(args);
        // The far side must answer with a boxed Float. A Double would fail this cast.
        return result != null ? (Float) result : 0.0F;
    }

    @Override
    public int getMode() {
        SparseArray args = new SparseArray();
        args.put(0, 2);
        Object result = this.channel.apply(args);
        return result != null ? (Integer) result : 0;
    }

    @Override
    public int getState() {
        SparseArray args = new SparseArray();
        args.put(0, 3);
        Object result = this.channel.apply(args);
        return result != null ? (Integer) result : 0;
    }

    @Override
    public void setVisible(boolean value) {
        SparseArray args = new SparseArray();
        ArgPacker.packBoolean(25, args, 0, value, 1);
        this.channel.apply(args);
    }

    @Override
    public int getWidth() {
        SparseArray args = new SparseArray();
        args.put(0, 14);
        Object result = this.channel.apply(args);
        return result != null ? (Integer) result : 0;
    }

    @Override
    public long getTimeout() {
        SparseArray args = new SparseArray();
        args.put(0, 22);
        Object result = this.channel.apply(args);
        // Like getId, this needs a Long reply. A null reply gives 0L.
        return result != null ? (Long) result : 0L;
    }

    @Override
    public void setMaxLimit(int value) {
        SparseArray args = new SparseArray();
        ArgPacker.packInt(46, args, 0, value, 1);
        this.channel.apply(args);
    }

    @Override
    public boolean isReady() {
        SparseArray args = new SparseArray();
        args.put(0, 24);
        Object result = this.channel.apply(args);
        return result != null ? (Boolean) result : false;
    }

    @Override
    public void setDepth(int value) {
        SparseArray args = new SparseArray();
        ArgPacker.packInt(31, args, 0, value, 1);
        this.channel.apply(args);
    }

    @Override
    public void setSize(int value) {
        SparseArray args = new SparseArray();
        ArgPacker.packInt(37, args, 0, value, 1);
        this.channel.apply(args);
    }

    @Override
    public Callback2 getSecondaryCallback() {
        SparseArray args = new SparseArray();
        args.put(0, 51);
        Object ret = this.channel.apply(args);
        // The reply is the Function produced by case 51 on the far side. Wrapping it yields a
        // local Callback2, and a null reply stays null.
        return (Callback2) (ret != null ? new CallbackWrapper((Function) ret) : null);
    }

    @Override
    public String getKey() {
        SparseArray args = new SparseArray();
        args.put(0, 20);
        Object result = this.channel.apply(args);
        return (String) result;
    }

    @Override
    public Object getValue(String key) {
        SparseArray args = new SparseArray();
        ArgPacker.packString(39, args, 0, 1, key);
        // The reply is returned without a cast because getValue is declared to return Object.
        // getProperty below does the same under code 40.
        return this.channel.apply(args);
    }

    @Override
    public void setItems(List items) {
        SparseArray args = new SparseArray();
        args.put(0, 19);
        // The list goes into slot 1 unchanged. Case 19 casts it back to List.
        args.put(1, items);
        this.channel.apply(args);
    }

    @Override
    public boolean isActive() {
        SparseArray args = new SparseArray();
        args.put(0, 10);
        Object result = this.channel.apply(args);
        return result != null ? (Boolean) result : false;
    }

    @Override
    public void setIndex(int value) {
        SparseArray args = new SparseArray();
        ArgPacker.packInt(42, args, 0, value, 1);
        this.channel.apply(args);
    }

    @Override
    public void setTimestamp(long value) {
        SparseArray args = new SparseArray();
        args.put(0, 23);
        // The long is boxed to a Long here, which matches the Long cast in case 23.
        args.put(1, value);
        this.channel.apply(args);
    }

    @Override
    public String getName() {
        SparseArray args = new SparseArray();
        args.put(0, 4);
        Object result = this.channel.apply(args);
        return (String) result;
    }

    @Override
    public int getColor() {
        SparseArray args = new SparseArray();
        args.put(0, 43);
        Object result = this.channel.apply(args);
        return result != null ? (Integer) result : 0;
    }

    @Override
    public void setName(String value) {
        SparseArray args = new SparseArray();
        ArgPacker.packString(29, args, 0, 1, value);
        this.channel.apply(args);
    }

    @Override
    public int getRetryCount() {
        SparseArray args = new SparseArray();
        args.put(0, 41);
        Object result = this.channel.apply(args);
        return result != null ? (Integer) result : 0;
    }

    @Override
    public String getLabel() {
        SparseArray args = new SparseArray();
        args.put(0, 5);
        Object result = this.channel.apply(args);
        return (String) result;
    }

    @Override
    public void setSubtitle(String value) {
        SparseArray args = new SparseArray();
        ArgPacker.packString(21, args, 0, 1, value);
        this.channel.apply(args);
    }

    @Override
    public Object getProperty(String key) {
        SparseArray args = new SparseArray();
        ArgPacker.packString(40, args, 0, 1, key);
        return this.channel.apply(args);
    }

    @Override
    public int getOffset() {
        SparseArray args = new SparseArray();
        args.put(0, 9);
        Object result = this.channel.apply(args);
        return result != null ? (Integer) result : 0;
    }

    @Override
    public Callback2 getCallbackOrNull() {
        SparseArray args = new SparseArray();
        args.put(0, 54);
        // Codes 51, 53 and 54 each answer with a Function or null, and each is wrapped the same
        // way on return.
        Object ret = this.channel.apply(args);
        return (Callback2) (ret != null ? new CallbackWrapper((Function) ret) : null);
    }

    @Override
    public Callback2 getListener() {
        SparseArray args = new SparseArray();
        args.put(0, 53);
        Object ret = this.channel.apply(args);
        return (Callback2) (ret != null ? new CallbackWrapper((Function) ret) : null);
    }

    @Override
    public int getLimit() {
        SparseArray args = new SparseArray();
        args.put(0, 36);
        Object result = this.channel.apply(args);
        // Every int getter shares this default. A reply of 0 and a missing reply cannot be told
        // apart.
        return result != null ? (Integer) result : 0;
    }

    @Override
    public int getPosition() {
        SparseArray args = new SparseArray();
        args.put(0, 30);
        Object result = this.channel.apply(args);
        return result != null ? (Integer) result : 0;
    }

    @Override
    public int getCapacity() {
        SparseArray args = new SparseArray();
        args.put(0, 49);
        Object result = this.channel.apply(args);
        return result != null ? (Integer) result : 0;
    }

    @Override
    public String getToken() {
        SparseArray args = new SparseArray();
        args.put(0, 28);
        Object result = this.channel.apply(args);
        return (String) result;
    }

    @Override
    public String getPath() {
        SparseArray args = new SparseArray();
        args.put(0, 34);
        Object result = this.channel.apply(args);
        return (String) result;
    }

    @Override
    public String getText() {
        SparseArray args = new SparseArray();
        args.put(0, 12);
        Object result = this.channel.apply(args);
        return (String) result;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        // Equality goes by the wrapped object, checking channel before delegate. Two bridges
        // around the same channel compare equal, because other.equals(inner) runs the other
        // bridge's equals, which calls inner.equals on its own channel.
        Object inner = this.channel != null ? this.channel : (this.delegate != null ? this.delegate : null);
        return inner != null ? other.equals(inner) : this == other;
    }

    @Override
    public int hashCode() {
        // Hashes the same object that equals compares by, so bridges that are equal through a
        // shared channel or delegate get the same hash. A bridge with neither field set falls back
        // to identity.
        Object inner = this.channel != null ? this.channel : (this.delegate != null ? this.delegate : null);
        return inner != null ? inner.hashCode() : super.hashCode();
    }
}
