/*
 * Immutable state for a user screen, holding the user, a version counter, a result id and an
 * optional result event. copy keeps each field whose mask bit is set and otherwise takes the given
 * value. Equality, hashing and toString cover all four fields, including null values.
 */
package unnamed;

import com.telnovan.huangmei.data.model.User;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfoState {
    public final User user;
    public final int userVersion;
    public final int resultId;
    public final UserInfoEvent result;

    public UserInfoState(User user, int userVersion, int resultId, UserInfoEvent result) {
        this.user = user;
        this.userVersion = userVersion;
        this.resultId = resultId;
        this.result = result;
    }

    /**
     * Bits 1, 2, 4 and 8 select user, userVersion, resultId and result. For example, mask 3 keeps
     * user and version and replaces resultId and result.
     */
    public static UserInfoState copy(UserInfoState state, User user, int userVersion, int resultId, UserInfoEvent result, int mask) {
        User newUser = (mask & 1) != 0 ? state.user : user;
        int newUserVersion = (mask & 2) != 0 ? state.userVersion : userVersion;
        int newResultId = (mask & 4) != 0 ? state.resultId : resultId;
        UserInfoEvent newResult = (mask & 8) != 0 ? state.result : result;
        return new UserInfoState(newUser, newUserVersion, newResultId, newResult);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {

            if (!(other instanceof UserInfoState)) {
                return false;
            }
            UserInfoState state = (UserInfoState) other;
            // Intrinsics.areEqual treats two nulls as equal, so states with a null user or null
            // result can still compare equal.
            if (!Intrinsics.areEqual(this.user, state.user)) {
                return false;
            }
            if (!(this.userVersion == state.userVersion)) {
                return false;
            }
            if (!(this.resultId == state.resultId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.result, state.result)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        User currentUser = this.user;
        // A null user or null result contributes 0, and the ints are added directly. For example,
        // a null user with version 2 and result id 1 gives ((0*31+2)*31+1)*31 = 1953, plus the
        // result's hash.
        int hash = ((((currentUser == null ? 0 : currentUser.hashCode()) * 31 + this.userVersion) * 31) + this.resultId) * 31;
        UserInfoEvent currentResult = this.result;
        return hash + (currentResult != null ? currentResult.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("UiState(user=");
        builder.append(this.user);
        builder.append(", userVersion=");
        builder.append(this.userVersion);
        builder.append(", resultId=");
        builder.append(this.resultId);
        builder.append(", result=");
        builder.append(this.result);
        builder.append(")");
        return builder.toString();
    }
}
