/*
 * Holds the state kept for one session: a fixed owner and request registry, plus replaceable
 * command sets, options and payload. The queue starts empty, the released flag starts false, and
 * defaultFlags starts as the shared CommandSet.DEFAULT.
 */
package unnamed;

import java.util.ArrayDeque;

public final class StreamSession {
    public CommandSet defaultFlags;
    public final ArrayDeque pendingQueue;
    public boolean released;
    public final Object owner;
    public final RequestRegistry source;
    public SessionCommandSet config;
    public CommandSet flags;
    public SessionOptions output;
    public SessionPayload input;

    public StreamSession(Object obj, RequestRegistry requestRegistry, SessionCommandSet commandSet, CommandSet flagSet, SessionOptions options, SessionPayload payload) {
        this.owner = obj;
        this.source = requestRegistry;
        this.config = commandSet;
        this.flags = flagSet;
        this.output = options;
        this.input = payload;
        this.pendingQueue = new ArrayDeque();
        this.defaultFlags = CommandSet.DEFAULT;
    }
}
