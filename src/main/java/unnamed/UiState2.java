/*
 * Immutable list-screen state: a list of focuses plus loading, first-page, more-available and
 * error flags. copy produces changed instances, and equals, hashCode and toString all work on the
 * five fields.
 */
package unnamed;

import java.util.List;

public final class UiState2 {
    public final List focuses;
    public final boolean isLoading;
    public final boolean isFirstPage;
    public final boolean hasMore;
    public final boolean isError;

    public UiState2(List focuses, boolean isLoading, boolean isFirstPage, boolean hasMore, boolean isError) {
        this.focuses = focuses;
        this.isLoading = isLoading;
        this.isFirstPage = isFirstPage;
        this.hasMore = hasMore;
        this.isError = isError;
    }

    // each set bit in mask keeps the matching field of uiState2 instead of the given value
    public static UiState2 copy(UiState2 uiState2, List focuses, boolean isLoading, boolean isFirstPage, boolean hasMore, boolean isError, int mask) {
        // Only bits 1, 4, 8 and 16 are tested, keeping focuses, isFirstPage, hasMore and isError.
        // isLoading always comes from the argument. For example, mask 9 keeps the old focuses and
        // hasMore and takes the other three values from the arguments.
        List newFocuses = (mask & 1) != 0 ? uiState2.focuses : focuses;
        boolean newIsFirstPage = (mask & 4) != 0 ? uiState2.isFirstPage : isFirstPage;
        boolean newHasMore = (mask & 8) != 0 ? uiState2.hasMore : hasMore;
        boolean newIsError = (mask & 16) != 0 ? uiState2.isError : isError;
        return new UiState2(newFocuses, isLoading, newIsFirstPage, newHasMore, newIsError);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof UiState2) {
            UiState2 uiState2 = (UiState2) obj;
            // The focuses lists are compared with areEqual, and the four flags by value.
            return NullChecks.areEqual(this.focuses, uiState2.focuses) && this.isLoading == uiState2.isLoading && this.isFirstPage == uiState2.isFirstPage && this.hasMore == uiState2.hasMore && this.isError == uiState2.isError;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the focuses hash and then isLoading, isFirstPage and hasMore with multiplier 31,
        // and adds isError's hash last. This covers the same five fields equals compares.
        return Boolean.hashCode(this.isError) + GeneratedHelpers.hashBoolean(GeneratedHelpers.hashBoolean(GeneratedHelpers.hashBoolean(this.focuses.hashCode() * 31, 31, this.isLoading), 31, this.isFirstPage), 31, this.hasMore);
    }

    @Override
    public final String toString() {
        // The label printed is "UiState(", and the fields follow in declaration order.
        StringBuilder sb = new StringBuilder("UiState(focuses=");
        sb.append(this.focuses);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(", isFirstPage=");
        GeneratedHelpers.appendFlagPair(sb, this.isFirstPage, ", hasMore=", this.hasMore, ", isError=");
        return StringHelpers.appendAndFinish(sb, this.isError, ")");
    }
}
