package unnamed;

/**
 * Bound reference that passes a SearchKeywordItem to SearchViewModel.search. The getClass call
 * first rejects a null item, and every call returns the unit value.
 */
public final class SearchKeywordCallback extends BoundFunctionReference implements Func1 {
    public SearchKeywordCallback(Object obj) {
        super(1, obj, SearchViewModel.class, "search", "search(Lcom/telnovan/huangmei/ui/search/SearchKeywordItem;)V", 0);
    }

    public final void invoke(SearchKeywordItem item) {
        item.getClass();
        ((SearchViewModel) this.receiver).search(item);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((SearchKeywordItem) obj);
        return UnitValue.INSTANCE;
    }
}
