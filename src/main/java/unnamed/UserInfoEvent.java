/*
 * Immutable value object for one profile update result, compared and hashed on all three fields.
 */
package unnamed;

import java.util.Objects;

/** The result of one profile update: its kind, whether it succeeded, and its value (new nickname or avatar url). */
public final class UserInfoEvent {
    public final UserInfoEventType kind;
    public final boolean ok;
    public final String message;

    public UserInfoEvent(UserInfoEventType kind, boolean ok, String message) {
        this.kind = kind;
        this.ok = ok;
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserInfoEvent)) {
            return false;
        }
        UserInfoEvent event = (UserInfoEvent) other;
        // kind is an enum, so == is exact; message goes through Objects.equals, so two null
        // messages are equal.
        return kind == event.kind && ok == event.ok && Objects.equals(message, event.message);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields as equals, so equal events share a hash.
        return Objects.hash(kind, ok, message);
    }

    @Override
    public String toString() {
        return "UserInfoEvent(kind=" + kind + ", ok=" + ok + ", message=" + message + ")";
    }
}
