/*
 * Immutable value holding the videos and types lists plus flags for loading, first page, more
 * pages and a failed load. copy builds a changed instance, choosing per field between the argument
 * and the source by a bit mask. equals, hashCode and toString cover all six fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class UiState3 {

    public final List videos;

    public final boolean isLoading;

    public final boolean isFirstPage;

    public final boolean hasMore;

    public final List types;

    public final boolean isLoadFailed;

    /**
     * videos and types must not be null; getClass throws NullPointerException otherwise. Both
     * lists are stored as given.
     */
    public UiState3(List videos, boolean isLoading, boolean isFirstPage, boolean hasMore, List types, boolean isLoadFailed) {
        videos.getClass();
        types.getClass();
        this.videos = videos;
        this.isLoading = isLoading;
        this.isFirstPage = isFirstPage;
        this.hasMore = hasMore;
        this.types = types;
        this.isLoadFailed = isLoadFailed;
    }

    /**
     * Each set bit in mask keeps the source's field instead of the argument: 1 for videos, 2 for
     * isLoading, 4 for isFirstPage, 8 for hasMore, 16 for types and 32 for isLoadFailed. With mask
     * 61, every field except isLoading comes from source. A null list that is not masked fails the
     * checks below.
     */
    public static UiState3 copy(UiState3 source, List videos, boolean isLoading, boolean isFirstPage, boolean hasMore, ArrayList types, boolean isLoadFailed, int mask) {
        List videos1 = videos;
        if ((mask & 1) != 0) {
            videos1 = source.videos;
        }
        boolean isLoading1 = isLoading;
        if ((mask & 2) != 0) {
            isLoading1 = source.isLoading;
        }
        boolean isFirstPage1 = isFirstPage;
        if ((mask & 4) != 0) {
            isFirstPage1 = source.isFirstPage;
        }
        boolean hasMore1 = hasMore;
        if ((mask & 8) != 0) {
            hasMore1 = source.hasMore;
        }
        List types1 = types;
        if ((mask & 16) != 0) {
            types1 = source.types;
        }
        boolean isLoadFailed1 = isLoadFailed;
        if ((mask & 32) != 0) {
            isLoadFailed1 = source.isLoadFailed;
        }
        source.getClass();
        videos1.getClass();
        types1.getClass();
        return new UiState3(videos1, isLoading1, isFirstPage1, hasMore1, types1, isLoadFailed1);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UiState3)) return false;
        UiState3 that = (UiState3) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(videos, that.videos)) return false;
        if (isLoading != that.isLoading) return false;
        if (isFirstPage != that.isFirstPage) return false;
        if (hasMore != that.hasMore) return false;
        return (kotlin.jvm.internal.Intrinsics.areEqual(types, that.types) && isLoadFailed == that.isLoadFailed);
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running hash by 31 before adding the next field's hash, in
        // declaration order, covering the same fields that equals compares.
        return ((((videos.hashCode() * 31 + Boolean.hashCode(isLoading)) * 31 + Boolean.hashCode(isFirstPage)) * 31 + Boolean.hashCode(hasMore)) * 31 + types.hashCode()) * 31 + Boolean.hashCode(isLoadFailed);
    }

    @Override
    public final String toString() {
        // The printed name is UiState, not the class name.
        StringBuilder sb = new StringBuilder("UiState(videos=");
        sb.append(videos);
        sb.append(", isLoading=");
        sb.append(isLoading);
        sb.append(", isFirstPage=");
        sb.append(isFirstPage).append(", hasMore=").append(hasMore).append(", types=");
        sb.append(types);
        sb.append(", isLoadFailed=");
        return sb.append(isLoadFailed).append(")").toString();
    }
}
