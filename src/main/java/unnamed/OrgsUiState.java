/*
 * Immutable state of the organization list screen, compared and hashed by all three fields.
 */
package unnamed;

import java.util.List;

public final class OrgsUiState {
    public final List orgs;
    public final boolean isLoading;
    public final boolean isLoadFailed;
    public OrgsUiState(List orgs, boolean isLoading, boolean isLoadFailed) {
        this.orgs = orgs;
        this.isLoading = isLoading;
        this.isLoadFailed = isLoadFailed;
    }
    /**
     * orgs is always kept and isLoading always comes from the argument. Mask bit 0x04 keeps the
     * current isLoadFailed; otherwise it becomes true. So copy(s, true, 0) marks a failure, while
     * copy(s, false, 4) only clears loading.
     */
    public static OrgsUiState copy(OrgsUiState state, boolean isLoading, int mask) {
        List orgs = state.orgs;
        boolean isLoadFailed = ((mask & 0x04) != 0) ? state.isLoadFailed : true;
        return new OrgsUiState(orgs, isLoading, isLoadFailed);
    }
    @Override
    public final boolean equals(Object other) {
        return this == other
                || ((other instanceof OrgsUiState)
                && kotlin.jvm.internal.Intrinsics.areEqual(this.orgs, ((OrgsUiState) other).orgs)
                && this.isLoading == ((OrgsUiState) other).isLoading
                && this.isLoadFailed == ((OrgsUiState) other).isLoadFailed);
    }
    @Override
    public final int hashCode() {
        // Computes (orgs hash * 31 + isLoading hash) * 31 + isLoadFailed hash, covering the same
        // fields that equals compares.
        return Boolean.hashCode(this.isLoadFailed)
                + ((this.orgs.hashCode() * 31) + Boolean.hashCode(this.isLoading)) * 31;
    }
    @Override
    public final String toString() {
        return new StringBuilder("UiState(orgs=").append(this.orgs).append(", isLoading=").append(this.isLoading).append(", isLoadFailed=").append(this.isLoadFailed).append(")").toString();
    }
}
