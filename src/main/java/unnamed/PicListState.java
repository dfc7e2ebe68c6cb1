/*
 * Immutable state for a list screen, holding the loaded pics, the loading and paging flags, and an
 * optional deleted count. copy builds a new state in which each set mask bit keeps the old field
 * and each clear bit takes the passed value. Equality and hashing go field by field, and toString
 * labels the state as UiState.
 */
package unnamed;

import java.util.List;

public final class PicListState {
    public final List pics;
    public final boolean isLoading;
    public final boolean isFirstPage;
    public final boolean hasMore;
    public final Integer deletedPicCount;

    public PicListState(List pics, boolean isLoading, boolean isFirstPage, boolean hasMore, Integer deletedPicCount) {
        this.pics = pics;
        this.isLoading = isLoading;
        this.isFirstPage = isFirstPage;
        this.hasMore = hasMore;
        this.deletedPicCount = deletedPicCount;
    }

    /**
     * Mask bits 1, 2, 4, 8 and 16 map to pics, isLoading, isFirstPage, hasMore and
     * deletedPicCount. For example, mask 30 keeps every field except pics, so only the list is
     * replaced.
     */
    public static PicListState copy(PicListState state, List pics, boolean isLoading, boolean isFirstPage, boolean hasMore, Integer deletedPicCount, int mask) {
        List newPics = (mask & 1) != 0 ? state.pics : pics;
        boolean newIsLoading = (mask & 2) != 0 ? state.isLoading : isLoading;
        boolean newIsFirstPage = (mask & 4) != 0 ? state.isFirstPage : isFirstPage;
        boolean newHasMore = (mask & 8) != 0 ? state.hasMore : hasMore;
        Integer newDeletedPicCount = (mask & 16) != 0 ? state.deletedPicCount : deletedPicCount;
        return new PicListState(newPics, newIsLoading, newIsFirstPage, newHasMore, newDeletedPicCount);
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once. Otherwise the first field that does not match returns
        // false.
        if (this != other) {

            if (!(other instanceof PicListState)) {
                return false;
            }
            PicListState state = (PicListState) other;
            if (!java.util.Objects.equals(this.pics, state.pics)) {
                return false;
            }
            if (!(this.isLoading == state.isLoading)) {
                return false;
            }
            if (!(this.isFirstPage == state.isFirstPage)) {
                return false;
            }
            if (!(this.hasMore == state.hasMore)) {
                return false;
            }
            if (!java.util.Objects.equals(this.deletedPicCount, state.deletedPicCount)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds fields with multiplier 31 in declaration order, hashing booleans through
        // Boolean.hashCode. A null deleted count adds 0.
        int result = ((((this.pics.hashCode() * 31) + Boolean.hashCode(this.isLoading)) * 31 + Boolean.hashCode(this.isFirstPage)) * 31 + Boolean.hashCode(this.hasMore)) * 31;
        Integer count = this.deletedPicCount;
        return result + (count == null ? 0 : count.hashCode());
    }

    @Override
    public final String toString() {
        // Output looks like UiState(pics=[], isLoading=false, isFirstPage=true, hasMore=true,
        // deletedPicCount=null).
        StringBuilder builder = new StringBuilder("UiState(pics=");
        builder.append(this.pics);
        builder.append(", isLoading=");
        builder.append(this.isLoading);
        builder.append(", isFirstPage=");
        builder.append(this.isFirstPage).append(", hasMore=").append(this.hasMore).append(", deletedPicCount=");
        builder.append(this.deletedPicCount);
        builder.append(")");
        return builder.toString();
    }
}
