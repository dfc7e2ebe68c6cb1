/*
 * Bound callable for SearchViewModel.clearRecentKeywords: invoke casts the stored receiver and
 * launches ClearKeywordsContinuation in that view model's scope, then returns Unit.
 */
package unnamed;

public final class ClearRecentKeywordsFunction extends FunctionReference implements Callback0 {
    public ClearRecentKeywordsFunction(final Object o) {
        super(0, o, SearchViewModel.class, "clearRecentKeywords", "clearRecentKeywords()V", 0);
    }

    public final void clearRecentKeywords() {
        // A receiver of any other type fails here with ClassCastException.
        final SearchViewModel searchViewModel = (SearchViewModel)super.receiver;
        Coroutines.launch(UiExtensions.getViewModelScope(searchViewModel), null, null, new ClearKeywordsContinuation(searchViewModel, null), 3);
    }

    @Override
    public Object invoke() {
        clearRecentKeywords();
        return Unit.INSTANCE;
    }
}
