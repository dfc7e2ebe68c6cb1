/*
 * Immutable value of a text direction, a character offset and a selectable id, with equality over
 * all three fields, a hash that mixes all three, and a readable string form.
 */
package unnamed;

public final class AnchorInfo {
    public final TextDirection direction;
    public final int offset;
    public final long selectableId;

    public AnchorInfo(TextDirection direction, int offset, long selectableId) {
        this.direction = direction;
        this.offset = offset;
        this.selectableId = selectableId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnchorInfo)) {
            return false;
        }
        AnchorInfo anchorInfo = (AnchorInfo) obj;
        if (this.direction != anchorInfo.direction) {
            return false;
        }
        if (this.offset != anchorInfo.offset) {
            return false;
        }
        return this.selectableId == anchorInfo.selectableId;
    }

    @Override
    public final int hashCode() {
        // Passes the direction hash times 31, the offset and 31 to UrlBuilder.hashStep, then adds
        // the id's Long hash, so anchors that pass equals (same three fields) get the same hash.
        return Long.hashCode(this.selectableId) + UrlBuilder.hashStep(this.offset, this.direction.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AnchorInfo(direction=");
        sb.append(this.direction);
        sb.append(", offset=");
        sb.append(this.offset);
        sb.append(", selectableId=");
        // The id and the closing parenthesis are appended by the helper, giving for example
        // "AnchorInfo(direction=X, offset=3, selectableId=7)".
        return UrlBuilder.appendAndClose(this.selectableId, ")", sb);
    }
}
