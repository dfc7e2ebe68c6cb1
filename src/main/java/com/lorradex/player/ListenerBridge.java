/*
 * Translates PlayerApi.PlayerListener callbacks to and from SparseArray messages passed through
 * java.util.function.Function. Outbound, each listener method packs an Integer method code at key
 * 0 and its arguments at keys 1 and up. It wraps the player in MediaPlayerProxy and any config in
 * ConfigProxy, then hands the array to delegate.apply. Inbound, apply reads the code, rebuilds
 * proxies from Function-typed arguments and calls the matching method on target. Each constructor
 * sets only one of the two fields, so an instance serves one direction, and both directions share
 * codes 1 to 15.
 */
package com.lorradex.player;

import android.util.SparseArray;

import java.util.function.Function;

import org.json.JSONObject;

import unnamed.ArgPacker;

@com.lorradex.meta.ClassMetadata(value={0, 1, 2119, 91})
public class ListenerBridge implements PlayerApi.PlayerListener, Function {
    // Listener that apply forwards decoded calls to; only the listener constructor sets it, and
    // apply dereferences it without a null check.
    public volatile PlayerApi.PlayerListener target;
    // Function that every listener method sends its packed SparseArray to; it is null on instances
    // built from a listener, where those methods throw NullPointerException.
    public volatile Function delegate;

    public ListenerBridge(PlayerApi.PlayerListener target) {
        super();
        this.target = target;
    }

    public ListenerBridge(Function delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public void close(PlayerApi player) {
        // Key 0 carries the method code (15 here, matched by case 15 in apply), key 1 the player,
        // and later keys the remaining arguments in parameter order.
        SparseArray args = new SparseArray();
        args.put(0, 15);
        if(player != null) {
            // Null is passed through unwrapped so the receiving side also sees a null player; the
            // other methods express the same rule with a ternary.
            player = new MediaPlayerProxy(player);
        }

        args.put(1, player);
        this.delegate.apply(args);
    }

    @Override
    public void destroy(PlayerApi player) {
        SparseArray args = new SparseArray();
        args.put(0, 14);
        args.put(1, player != null ? new MediaPlayerProxy(player) : player);
        this.delegate.apply(args);
    }

    // Equality and hashing defer to the wrapped object, preferring delegate over target and
    // falling back to identity when neither is set. Two bridges around the same listener L compare
    // equal: b1.equals(b2) calls b2.equals(L), which calls L.equals(L).
    @Override
    public boolean equals(Object other) {
        boolean result;
        if(other == null) {
            result = false;
        }
        else {
            Object wrapped = this.delegate;
            if(wrapped == null) {
                wrapped = this.target;
                if(wrapped == null) {
                    result = this == other ? true : false;
                    return result;
                }

                // The test runs as other.equals(wrapped), not the reverse, so comparing a bridge
                // to its own wrapped listener L evaluates L.equals(L) and is true, while
                // L.equals(bridge) depends on L alone.
                result = other.equals(wrapped);
                return result;
            }

            result = other.equals(wrapped);
        }

        return result;
    }

    // Matches equals: a bridge hashes like its wrapped object, so it and that object land in the
    // same hash bucket.
    @Override
    public int hashCode() {
        Object wrapped = this.delegate;
        if(wrapped == null) {
            wrapped = this.target;
            if(wrapped == null) {
                return super.hashCode();
            }

            return wrapped.hashCode();
        }

        return wrapped.hashCode();
    }

    @Override
    public void pause(PlayerApi player) {
        SparseArray args = new SparseArray();
        args.put(0, 3);
        args.put(1, player != null ? new MediaPlayerProxy(player) : player);
        this.delegate.apply(args);
    }

    @Override
    public void release(PlayerApi player) {
        SparseArray args = new SparseArray();
        args.put(0, 13);
        args.put(1, player != null ? new MediaPlayerProxy(player) : player);
        this.delegate.apply(args);
    }

    @Override
    public void sendJson(PlayerApi player, JSONObject json, String value) {
        SparseArray args = new SparseArray();
        args.put(0, 12);
        args.put(1, player != null ? new MediaPlayerProxy(player) : player);
        args.put(2, json);
        args.put(3, value);
        this.delegate.apply(args);
    }

    @Override
    public void setEnabled(PlayerApi player, boolean enabled) {
        SparseArray args = new SparseArray();
        args.put(0, 5);
        args.put(1, player != null ? new MediaPlayerProxy(player) : player);
        args.put(2, enabled);
        this.delegate.apply(args);
    }

    @Override
    public void setIndex(PlayerApi player, int index) {
        SparseArray args = new SparseArray();
        args.put(0, 10);
        args.put(1, player != null ? new MediaPlayerProxy(player) : player);
        args.put(2, index);
        this.delegate.apply(args);
    }

    // from and to are autoboxed to Long; case 11 unboxes them with a Long cast, so a sender
    // putting Integer values there would fail with ClassCastException.
    @Override
    public void setInterval(PlayerApi player, long from, long to) {
        SparseArray args = new SparseArray();
        args.put(0, 11);
        args.put(1, player != null ? new MediaPlayerProxy(player) : player);
        args.put(2, from);
        args.put(3, to);
        this.delegate.apply(args);
    }

    @Override
    public void setRange(PlayerApi player, int from, int to) {
        SparseArray args = new SparseArray();
        args.put(0, 7);
        args.put(1, player != null ? new MediaPlayerProxy(player) : player);
        args.put(2, from);
        args.put(3, to);
        this.delegate.apply(args);
    }

    @Override
    public void setRect(PlayerApi player, int first, int second, int third) {
        SparseArray args = new SparseArray();
        args.put(0, 8);
        args.put(1, player != null ? new MediaPlayerProxy(player) : player);
        args.put(2, first);
        // Case 8 reads second from key 3 and third from key 4, so ArgPacker.putPair must store
        // them at exactly those keys.
        ArgPacker.putPair(second, args, 3, third, 4);
        this.delegate.apply(args);
    }

    @Override
    public void setVolume(PlayerApi player, int volume) {
        SparseArray args = new SparseArray();
        args.put(0, 9);
        args.put(1, player != null ? new MediaPlayerProxy(player) : player);
        args.put(2, volume);
        this.delegate.apply(args);
    }

    @Override
    public void start(PlayerApi player) {
        SparseArray args = new SparseArray();
        args.put(0, 1);
        args.put(1, player != null ? new MediaPlayerProxy(player) : player);
        this.delegate.apply(args);
    }

    @Override
    public void startAfter(PlayerApi player, long delay) {
        SparseArray args = new SparseArray();
        args.put(0, 2);
        args.put(1, player != null ? new MediaPlayerProxy(player) : player);
        // delay is boxed as Long at key 2, matching the Long cast in case 2.
        args.put(2, delay);
        this.delegate.apply(args);
    }

    @Override
    public void startWith(PlayerApi player, ConfigApi config) {
        SparseArray args = new SparseArray();
        args.put(0, 4);
        args.put(1, player != null ? new MediaPlayerProxy(player) : player);
        // Config gets the same null-preserving wrap as the player, using ConfigProxy; case 4
        // rebuilds it from a Function.
        args.put(2, config != null ? new ConfigProxy(config) : config);
        this.delegate.apply(args);
    }

    @Override
    public void stop(PlayerApi player) {
        SparseArray args = new SparseArray();
        args.put(0, 6);
        args.put(1, player != null ? new MediaPlayerProxy(player) : player);
        this.delegate.apply(args);
    }

    // Unpacks a call encoded as {0: method code, 1..n: arguments} and forwards it to the target listener.
    @Override
    public Object apply(Object arg) {
        // The argument must be a SparseArray laid out as the listener methods build it; anything
        // else fails the cast.
        SparseArray args = ((SparseArray)arg);
        // Key 0 must hold an Integer; a missing code unboxes null and throws NullPointerException.
        switch((Integer)args.get(0)) {
            case 1: {
                Object player = args.get(1);
                if(player != null) {
                    // Inbound players must implement Function, since MediaPlayerProxy is rebuilt
                    // from that interface; a non-null player that is not a Function throws
                    // ClassCastException.
                    player = new MediaPlayerProxy(((Function)player));
                }

                this.target.start(((PlayerApi)player));
                return null;
            }
            case 2: {
                Object player = args.get(1);
                Object delay = args.get(2);
                if(player != null) {
                    player = new MediaPlayerProxy(((Function)player));
                }

                this.target.startAfter(((PlayerApi)player), ((Long)delay).longValue());
                return null;
            }
            case 3: {
                Object player = args.get(1);
                if(player != null) {
                    player = new MediaPlayerProxy(((Function)player));
                }

                this.target.pause(((PlayerApi)player));
                return null;
            }
            case 4: {
                Object player = args.get(1);
                Object config = args.get(2);
                if(player != null) {
                    player = new MediaPlayerProxy(((Function)player));
                }

                if(config != null) {
                    // A non-null config must likewise be a Function to be rewrapped as
                    // ConfigProxy.
                    config = new ConfigProxy(((Function)config));
                }

                this.target.startWith(((PlayerApi)player), ((ConfigApi)config));
                return null;
            }
            case 5: {
                Object player = args.get(1);
                Object enabled = args.get(2);
                if(player != null) {
                    player = new MediaPlayerProxy(((Function)player));
                }

                // The flag arrives boxed as Boolean from setEnabled; a null at key 2 would throw
                // on unboxing.
                this.target.setEnabled(((PlayerApi)player), ((Boolean)enabled).booleanValue());
                return null;
            }
            case 6: {
                Object player = args.get(1);
                if(player != null) {
                    player = new MediaPlayerProxy(((Function)player));
                }

                this.target.stop(((PlayerApi)player));
                return null;
            }
            case 7: {
                Object player = args.get(1);
                Object from = args.get(2);
                Object to = args.get(3);
                if(player != null) {
                    player = new MediaPlayerProxy(((Function)player));
                }

                // Worked case: setRange(p, 3, 9) on a sending bridge produces {0: 7, 1: proxy of
                // p, 2: 3, 3: 9}, and this branch calls target.setRange(new proxy, 3, 9).
                this.target.setRange(((PlayerApi)player), ((Integer)from).intValue(), ((Integer)to).intValue());
                return null;
            }
            case 8: {
                Object player = args.get(1);
                Object first = args.get(2);
                Object second = args.get(3);
                Object third = args.get(4);
                if(player != null) {
                    player = new MediaPlayerProxy(((Function)player));
                }

                // Argument order follows keys 2, 3 and 4, the same slots setRect fills.
                this.target.setRect(((PlayerApi)player), ((Integer)first).intValue(), ((Integer)second).intValue(), ((Integer)third).intValue());
                return null;
            }
            case 9: {
                Object player = args.get(1);
                Object volume = args.get(2);
                if(player != null) {
                    player = new MediaPlayerProxy(((Function)player));
                }

                this.target.setVolume(((PlayerApi)player), ((Integer)volume).intValue());
                return null;
            }
            case 10: {
                Object player = args.get(1);
                Object index = args.get(2);
                if(player != null) {
                    player = new MediaPlayerProxy(((Function)player));
                }

                this.target.setIndex(((PlayerApi)player), ((Integer)index).intValue());
                return null;
            }
            case 11: {
                Object player = args.get(1);
                Object from = args.get(2);
                Object to = args.get(3);
                if(player != null) {
                    player = new MediaPlayerProxy(((Function)player));
                }

                this.target.setInterval(((PlayerApi)player), ((Long)from).longValue(), ((Long)to).longValue());
                return null;
            }
            case 12: {
                Object player = args.get(1);
                Object json = args.get(2);
                Object value = args.get(3);
                if(player != null) {
                    player = new MediaPlayerProxy(((Function)player));
                }

                // A null json or value passes through as null, since casting null succeeds.
                this.target.sendJson(((PlayerApi)player), ((JSONObject)json), ((String)value));
                return null;
            }
            case 13: {
                Object player = args.get(1);
                if(player != null) {
                    player = new MediaPlayerProxy(((Function)player));
                }

                this.target.release(((PlayerApi)player));
                return null;
            }
            case 14: {
                Object player = args.get(1);
                if(player != null) {
                    player = new MediaPlayerProxy(((Function)player));
                }

                this.target.destroy(((PlayerApi)player));
                return null;
            }
            case 15: {
                Object player = args.get(1);
                if(player != null) {
                    player = new MediaPlayerProxy(((Function)player));
                }

                this.target.close(((PlayerApi)player));
                return null;
            }
            // Codes outside 1 to 15 are ignored; every branch returns null, so callers get no
            // result from apply.
            default: {
                return null;
            }
        }
    }
}
