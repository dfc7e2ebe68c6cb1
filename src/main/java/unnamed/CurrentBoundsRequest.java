/*
 * Holds a bounds provider and a continuation, and renders both in toString.
 */
package unnamed;

public final class CurrentBoundsRequest {
    public final n80$a$a boundsProvider;

    public final id0 continuation;

    public CurrentBoundsRequest(n80$a$a boundsProvider, id0 continuation) {
        this.boundsProvider = boundsProvider;
        this.continuation = continuation;
    }

    @Override
    public final String toString() {
        id0 continuation = this.continuation;
        // Tags the text with the Room refresh label only when the continuation's context map e has
        // an entry for yu0.b; currentBounds() calls the provider again on every toString.
        int key = continuation.e.get(yu0.b) != null ? 1 : 0;
        String s = key != 0 ? "Room Invalidation Tracker Refresh" : null;
        int hashCode = hashCode();
        tk5.y(16);
        String sHashHex = Integer.toString(hashCode, 16);
        sHashHex.getClass();
        return "Request@" + sHashHex + (s != null ? CommonUtils.concat("[", s, "](") : "(") + "currentBounds()=" + boundsProvider.invoke() + ", continuation=" + continuation + ")";
    }
}
