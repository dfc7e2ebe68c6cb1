/*
 * Adapts a PagingState to PagerSource by reading its page count, layout info and offset on every
 * call, caching nothing.
 */
package unnamed;

public final class PagerStateAdapter implements PagerSource
{
    public final PagingState pagingState;
	
	public PagerStateAdapter(final PagingState pagingState) {
		this.pagingState = pagingState;
	}
	
	@Override
	public final int getPageCount() {
		return this.pagingState.getPageCount();
	}
	
	@Override
	public final int getMaxPageIndex() {
		return Math.min(this.pagingState.getPageCount() - 1, ((PageItem)CollectionUtils.last(this.pagingState.getLayoutInfo().items)).index);
	}
	
	@Override
	public final int getItemsPerPage() {
		if (this.pagingState.getLayoutInfo().items.size() == 0) {
			return 0;
		}
		// Viewport divided by page size plus spacing, with a floor of 1: a viewport of 1000 with
		// 300 + 20 gives 3, and a viewport of 200 gives 0, raised to 1.
		final int n = ContentScaleHolder.viewportSize(this.pagingState.getLayoutInfo());
		final int n2 = this.pagingState.getLayoutInfo().pageSize + this.pagingState.getLayoutInfo().spacing;
		if (n2 == 0) {
			return 1;
		}
		final int n3 = n / n2;
		if (n3 < 1) {
			return 1;
		}
		return n3;
	}
	
	@Override
	public final boolean hasItems() {
		return !this.pagingState.getLayoutInfo().items.isEmpty();
	}
	
	@Override
	public final int getStartIndex() {
		// A negative offset is reported as 0.
		return Math.max(0, this.pagingState.offset);
	}
}
