/*
 * Carries a single connect call across a Function channel and back. The sending side puts code 1
 * and the context, source and listener into slots 0 to 3 of a SparseArray, wrapping source and
 * listener so they can be called across the channel too. The receiving side unpacks that array,
 * rewraps the two objects as local proxies and calls its connector. Each instance holds either a
 * connector or a channel, depending on which constructor built it.
 */
package com.lorradex.player;

import android.content.Context;
import android.util.SparseArray;

import java.util.function.Function;

import com.lorradex.meta.ClassMetadata;

/**
 * Two-way bridge for {@link Events}: calls are packed into a SparseArray and sent
 * through a Function channel, and incoming arrays are dispatched to a connector.
 */
@ClassMetadata(value = {0, 1, 2119, 29})
public class ConnectorStub implements Events, Function {
    // Target of incoming calls. Only the first constructor sets it, and apply needs it to be
    // non-null.
    public volatile Events connector;

    public ConnectorStub(Events connector) {
        this.connector = connector;
    }

    public volatile Function channel;

    public ConnectorStub(Function channel) {
        this.channel = channel;
    }

    @Override
    public Object apply(Object input) {
        SparseArray args = (SparseArray) input;
        int code = (Integer) args.get(0);
        switch (code) {
            case 1:
                Context context = (Context) args.get(1);
                Object source = args.get(2);
                Object listener = args.get(3);
                // A null source or listener stays null instead of being wrapped, so the connector
                // also receives null.
                if (source != null) {
                    source = new SourceBridge((Function) source);
                }
                if (listener != null) {
                    listener = new ListenerStub((Function) listener);
                }
                this.connector.connect(context, (Source) source, (Events.Listener) listener);
            // Case 1 falls through to here, so a connect call also returns null. Any other code is
            // ignored.
            default:
                return null;
        }
    }

    @Override
    public void connect(Context context, Source source, Events.Listener listener) {
        SparseArray args = new SparseArray();
        args.put(0, 1);
        args.put(1, context);
        if (source != null) {
            source = new SourceBridge(source);
        }
        args.put(2, source);
        if (listener != null) {
            listener = new ListenerStub(listener);
        }
        args.put(3, listener);
        this.channel.apply(args);
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        Object inner = this.channel != null ? this.channel : (this.connector != null ? this.connector : null);
        return inner != null ? other.equals(inner) : this == other;
    }

    @Override
    public int hashCode() {
        Object inner = this.channel != null ? this.channel : (this.connector != null ? this.connector : null);
        return inner != null ? inner.hashCode() : super.hashCode();
    }
}
