/*
 * Immutable value holding two lists, four flags and a version number. copy builds a variant of an
 * existing state under a bit mask, and equals, hashCode and toString each cover all seven fields.
 */
package unnamed;

import java.util.List;

public final class UiState9 {
    public final List operas;
    public final List currentPageOperas;
    public final boolean isLoading;
    public final boolean isFirstPage;
    public final boolean isLoadFailed;
    public final boolean hasMore;
    public final int version;

    public UiState9(List operas, List currentPageOperas, boolean isLoading, boolean isFirstPage, boolean isLoadFailed, boolean hasMore, int version) {
        this.operas = operas;
        this.currentPageOperas = currentPageOperas;
        this.isLoading = isLoading;
        this.isFirstPage = isFirstPage;
        this.isLoadFailed = isLoadFailed;
        this.hasMore = hasMore;
        this.version = version;
    }

    // Each set bit of mask takes that field from state; isLoading always comes from the argument
    public static UiState9 copy(UiState9 state, List operas, List currentPageOperas, boolean isLoading, boolean isFirstPage, boolean isLoadFailed, boolean hasMore, int version, int mask) {
        // Bit 0x1 selects operas and bits 0x2, 0x8, 0x10, 0x20 and 0x40 select the later fields in
        // order. For example, mask 0x7D keeps every field of state except currentPageOperas, which
        // comes from the argument along with isLoading.
        List newOperas = (mask & 1) != 0 ? state.operas : operas;
        List newCurrentPageOperas = (mask & 2) != 0 ? state.currentPageOperas : currentPageOperas;
        boolean newIsFirstPage = (mask & 8) != 0 ? state.isFirstPage : isFirstPage;
        boolean newIsLoadFailed = (mask & 0x10) != 0 ? state.isLoadFailed : isLoadFailed;
        boolean newHasMore = (mask & 0x20) != 0 ? state.hasMore : hasMore;
        int newVersion = (mask & 0x40) != 0 ? state.version : version;
        return new UiState9(newOperas, newCurrentPageOperas, isLoading, newIsFirstPage, newIsLoadFailed, newHasMore, newVersion);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UiState9)) {
            return false;
        }
        UiState9 other = (UiState9) o;
        // Lists are compared through ComposeKt.equivalent, while flags and version are compared by
        // value.
        return ComposeKt.equivalent(operas, other.operas)
                && ComposeKt.equivalent(currentPageOperas, other.currentPageOperas)
                && isLoading == other.isLoading
                && isFirstPage == other.isFirstPage
                && isLoadFailed == other.isLoadFailed
                && hasMore == other.hasMore
                && version == other.version;
    }

    @Override
    public final int hashCode() {
        // operas.hashCode() is called directly, so hashCode throws NullPointerException when
        // operas is null. The other fields are folded in with multiplier 31, and version is added
        // last.
        int result = ArgPacker.hashWith(operas.hashCode() * 31, 31, currentPageOperas);
        result = ArgPacker.hashWithBoolean(result, 31, isLoading);
        result = ArgPacker.hashWithBoolean(result, 31, isFirstPage);
        result = ArgPacker.hashWithBoolean(result, 31, isLoadFailed);
        result = ArgPacker.hashWithBoolean(result, 31, hasMore);
        return Integer.hashCode(version) + result;
    }

    @Override
    public final String toString() {
        // The text begins with "UiState(", not the class name.
        StringBuilder builder = new StringBuilder("UiState(operas=");
        builder.append(operas);
        builder.append(", currentPageOperas=");
        builder.append(currentPageOperas);
        builder.append(", isLoading=");
        ArgPacker.appendBooleans(builder, isLoading, ", isFirstPage=", isFirstPage, ", isLoadFailed=");
        ArgPacker.appendBooleans(builder, isLoadFailed, ", hasMore=", hasMore, ", version=");
        return ArgPacker.appendIntAndClose(version, ")", builder);
    }
}
