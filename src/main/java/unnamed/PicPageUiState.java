/*
 * Holds one immutable snapshot of a picture list's paging: the loaded pictures, the sort order,
 * and flags for loading, first page, more pages and the two kinds of failure. A change means
 * building a new instance through copy, whose bit mask chooses which fields come from the old
 * state. equals and hashCode cover every field, so a state flow can tell a real change from a
 * repeat.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Paging state for a picture list; pics must not be null.
 */
public final class PicPageUiState {
	public final List pics;
	public final int order;
	public final boolean isLoading;
	public final boolean isFirstPage;
	public final boolean hasMore;
	public final boolean firstPageFailed;
	public final boolean loadMoreFailed;

	public PicPageUiState(List pics, int order, boolean isLoading, boolean isFirstPage, boolean hasMore, boolean firstPageFailed, boolean loadMoreFailed) {
		// A null list is rejected at once with a NullPointerException, so every later reader may
		// call methods on pics.
		pics.getClass();
		this.pics = pics;
		this.order = order;
		this.isLoading = isLoading;
		this.isFirstPage = isFirstPage;
		this.hasMore = hasMore;
		this.firstPageFailed = firstPageFailed;
		this.loadMoreFailed = loadMoreFailed;
	}

	// fields whose bit is set in mask keep the value of state
	public static PicPageUiState copy(PicPageUiState state, List pics, int order, boolean isLoading, boolean isFirstPage, boolean hasMore, boolean firstPageFailed, boolean loadMoreFailed, int mask) {
		// Example: mask 18 (bits 2 and 16) keeps order and hasMore from state and takes the other
		// five fields from the arguments. Mask 0, which the Kotlin copy passes, takes all seven
		// arguments.
		List newPics = (mask & 1) != 0 ? state.pics : pics;
		int newOrder = (mask & 2) != 0 ? state.order : order;
		boolean newIsLoading = (mask & 4) != 0 ? state.isLoading : isLoading;
		boolean newIsFirstPage = (mask & 8) != 0 ? state.isFirstPage : isFirstPage;
		boolean newHasMore = (mask & 16) != 0 ? state.hasMore : hasMore;
		boolean newFirstPageFailed = (mask & 32) != 0 ? state.firstPageFailed : firstPageFailed;
		boolean newLoadMoreFailed = (mask & 64) != 0 ? state.loadMoreFailed : loadMoreFailed;
		// state is checked only after its fields were read, so a null state still fails here with
		// a NullPointerException.
		state.getClass();
		newPics.getClass();
		return new PicPageUiState(newPics, newOrder, newIsLoading, newIsFirstPage, newHasMore, newFirstPageFailed, newLoadMoreFailed);
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof PicPageUiState)) {
			return false;
		}
		PicPageUiState other = (PicPageUiState) obj;
		// Lists are compared by content through equals, so two states holding equal pictures in
		// different list objects are equal.
		if (!Intrinsics.areEqual(this.pics, other.pics)) {
			return false;
		}
		if (this.order != other.order || this.isLoading != other.isLoading || this.isFirstPage != other.isFirstPage || this.hasMore != other.hasMore || this.firstPageFailed != other.firstPageFailed || this.loadMoreFailed != other.loadMoreFailed) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Standard 31-multiplier hash folding every field in the same order as equals.
		int hashCode = this.pics.hashCode();
		return ((((((hashCode * 31 + Integer.hashCode(this.order)) * 31 + Boolean.hashCode(this.isLoading)) * 31 + Boolean.hashCode(this.isFirstPage)) * 31 + Boolean.hashCode(this.hasMore)) * 31 + Boolean.hashCode(this.firstPageFailed)) * 31) + Boolean.hashCode(this.loadMoreFailed);
	}

	@Override
	public final String toString() {
		// The text starts with UiState rather than the class name.
		StringBuilder sb = new StringBuilder("UiState(pics=");
		sb.append(this.pics);
		sb.append(", order=");
		sb.append(this.order);
		sb.append(", isLoading=");
		sb.append(this.isLoading).append(", isFirstPage=").append(this.isFirstPage).append(", hasMore=");
		sb.append(this.hasMore).append(", firstPageFailed=").append(this.firstPageFailed).append(", loadMoreFailed=");
		return sb.append(this.loadMoreFailed).append(")").toString();
	}
}
