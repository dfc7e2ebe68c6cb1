package unnamed;

import java.util.List;

/**
 * Paging state for a picture list; pics must not be null.
 */
public final class UiState {
	public final List pics;
	public final int order;
	public final boolean isLoading;
	public final boolean isFirstPage;
	public final boolean hasMore;
	public final boolean firstPageFailed;
	public final boolean loadMoreFailed;

	public UiState(List pics, int order, boolean isLoading, boolean isFirstPage, boolean hasMore, boolean firstPageFailed, boolean loadMoreFailed) {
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
	public static UiState copy(UiState state, List pics, int order, boolean isLoading, boolean isFirstPage, boolean hasMore, boolean firstPageFailed, boolean loadMoreFailed, int mask) {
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
		return new UiState(newPics, newOrder, newIsLoading, newIsFirstPage, newHasMore, newFirstPageFailed, newLoadMoreFailed);
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof UiState)) {
			return false;
		}
		UiState other = (UiState) obj;
		if (!ComposeKt.areEqual(this.pics, other.pics)) {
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
		return Boolean.hashCode(this.loadMoreFailed) + ArgPacker.hashBoolean(ArgPacker.hashBoolean(ArgPacker.hashBoolean(ArgPacker.hashBoolean(UrlBuilder.hashInt(this.order, hashCode * 31, 31), 31, this.isLoading), 31, this.isFirstPage), 31, this.hasMore), 31, this.firstPageFailed);
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("UiState(pics=");
		sb.append(this.pics);
		sb.append(", order=");
		sb.append(this.order);
		sb.append(", isLoading=");
		ArgPacker.appendPair(sb, this.isLoading, ", isFirstPage=", this.isFirstPage, ", hasMore=");
		ArgPacker.appendPair(sb, this.hasMore, ", firstPageFailed=", this.firstPageFailed, ", loadMoreFailed=");
		return CommonUtils.appendBoolean(sb, this.loadMoreFailed, ")");
	}
}
