package unnamed;

/**
 * Bound reference to HomeViewModel.loadNews that requests the next page of news when invoked.
 */
public final class LoadNewsCallback extends BoundFunctionReference implements Func0 {
    public LoadNewsCallback(Object obj) {
        super(0, obj, HomeViewModel.class, "loadNews", "loadNews()V", 0);
    }

    public final void callLoadNews() {
        HomeViewModel homeViewModel = (HomeViewModel) this.receiver;
        JobRef jobRef = homeViewModel.newsJob;
        // Skip while a load is still running or when there is nothing more to load.
        if (jobRef != null && jobRef.isActive() || !((HomeUiState) homeViewModel.uiState.getValue()).canLoadMore) {
            return;
        }
        // newsPage is incremented before the launch, so it holds the page being fetched, and the
        // stored job lets the guard above skip calls until that fetch ends.
        int page = ++homeViewModel.newsPage;
        homeViewModel.newsJob = ContextRunner.launch(ComposerHelper.viewModelScope(homeViewModel), null, null, new HomeNewsPageLoader(homeViewModel, page, null), 3);
    }

    @Override
    public Object invoke() {
        callLoadNews();
        return UnitValue.INSTANCE;
    }
}
