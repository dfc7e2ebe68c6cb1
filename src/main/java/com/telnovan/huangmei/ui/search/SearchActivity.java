/*
 * The search entry page. It shows hot and recent keywords from SearchViewModel's state flow.
 * handleUiState applies each state to the adapter and snapshot states. It also acts on that
 * state's error flag, first user message and navigation action, then writes a copy back to the
 * flow. onCreate works out an item width from the screen and sets the content, then starts
 * SearchStateCollector in the lifecycle scope. Only for a view model that has not started a search
 * yet, it loads keywords and launches SearchKeywordsUpdater with a count that depends on the
 * width. Finally it posts a SearchRunnable to the content frame.
 */
package com.telnovan.huangmei.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.SearchKeyword;
import com.telnovan.huangmei.tool.debug.SharedPreferenceActivity;
import com.telnovan.huangmei.tool.debug.TestAdActivity;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

import unnamed.AdServiceHolder;
import unnamed.ContextRunner;
import unnamed.Diagnostics;
import unnamed.KeywordAdapterHolder;
import unnamed.LoadSearchKeywordsCoroutineKt;
import unnamed.OpenAdAction;
import unnamed.OpenKeywordAction;
import unnamed.OpenSettingsAction;
import unnamed.OpenTestAdAction;
import unnamed.SearchKeywordOpener;
import unnamed.SearchNavigation;
import unnamed.SearchUiState2;
import unnamed.SearchContent;
import unnamed.SearchKeywordItem;
import unnamed.SearchKeywordsUpdater;
import unnamed.SearchRunnable;
import unnamed.SearchStateCollector;
import unnamed.SearchViewModel;
import unnamed.ThemedActivity;

public final class SearchActivity extends ThemedActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Obtained through ViewModelProvider, so the same instance is kept across configuration
     * changes. Its searchPending flag therefore survives a recreation of the activity.
     */
    public final Lazy searchViewModel;
    /**
     * Starts with an empty keyword list. handleUiState replaces the list and notifies the adapter
     * only when the list differs.
     */
    public final KeywordAdapterHolder keywordAdapter;
    /**
     * The platform content frame, looked up on first use.
     */
    public final Lazy resultContainer;
    public final MutableState loadingState = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * handleUiState only ever sets this to true.
     */
    public final MutableState hasMoreState = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState historyState;
    public final MutableState clearState = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());

    public SearchActivity() {
        searchViewModel = LazyKt.lazy(() -> new ViewModelProvider(this, SearchViewModel.Factory).get(SearchViewModel.class));
        KeywordAdapterHolder adapterHolder = new KeywordAdapterHolder();
        EmptyList empty = EmptyList.INSTANCE;
        adapterHolder.keywords = empty;
        keywordAdapter = adapterHolder;
        resultContainer = LazyKt.lazy(() -> (FrameLayout) findViewById(android.R.id.content));
        historyState = SnapshotStateKt.mutableStateOf(empty, SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * Applies one state in a fixed order: loading flag, hot keywords, recent keywords, error flag,
     * first message, then navigation. Each handled one-shot part is written back through
     * compareAndSet.
     */
    public final void handleUiState(SearchUiState2 state) {
        loadingState.setValue(state.isHotKeywordsLoading);
        List keywords = state.hotKeywords;
        KeywordAdapterHolder adapterHolder = keywordAdapter;
        // The null-safe equality check skips a notify when the same list arrives again.
        if (!Intrinsics.areEqual(adapterHolder.keywords, keywords)) {
            adapterHolder.keywords = keywords;
            adapterHolder.adapter.notifyChanged();
        }
        List list = state.recentKeywords;
        if (!Intrinsics.areEqual((List) historyState.getValue(), list)) {
            historyState.setValue(list);
        }
        if (state.isKeywordErrorVisible) {
            hasMoreState.setValue(true);
            MutableStateFlow stateFlow = getViewModel().state;
            Object value;
            // The loop retries until compareAndSet succeeds, so a concurrent update of the flow is
            // not overwritten.
            do {
                value = stateFlow.getValue();
            } while(
                    !stateFlow.compareAndSet(
                            value,
                            SearchUiState2.copy(
                                    (SearchUiState2) value,
                                    null,
                                    null,
                                    false,
                                    false,
                                    null,
                                    null,
                                    55
                            )
                    )
            );
        }
        // Only one message is shown per call. The drop is applied to the latest flow value, not to
        // `state`, so messages added in the meantime are kept for a later state.
        String firstErrorMessage = (String) CollectionsKt.firstOrNull(state.userMessages);
        if (firstErrorMessage != null) {
            Toast.makeText(mContext, firstErrorMessage, Toast.LENGTH_SHORT).show();
            // Drop the message that was just shown
            MutableStateFlow stateFlow1 = getViewModel().state;
            Object value2;
            do {
                value2 = stateFlow1.getValue();
            } while(
                    !stateFlow1.compareAndSet(
                            value2,
                            SearchUiState2.copy(
                                    (SearchUiState2) value2,
                                    null,
                                    null,
                                    false,
                                    false,
                                    CollectionsKt.drop(((SearchUiState2) value2).userMessages, 1),
                                    null,
                                    47
                            )
                    )
            );
        }
        SearchNavigation action = state.navigation;
        if (action != null) {
            if (action instanceof OpenAdAction) {
                AdServiceHolder.open(
                                mContext,
                                ((OpenAdAction) action).target
                        );
            }
            else if (action.equals(OpenSettingsAction.INSTANCE)) {
                Intent intent = new Intent();
                intent.setClass(ctx, SharedPreferenceActivity.class);
                ctx.startActivity(intent);
            }
            else if (action.equals(OpenTestAdAction.INSTANCE)) {
                ctx.startActivity(new Intent(ctx, TestAdActivity.class));
            }
            else {
                // For an unknown navigation type, the code reports and returns before the clearing
                // step below, so the navigation stays in the state.
                if (!(action instanceof OpenKeywordAction)) {
                    Diagnostics.reportUnexpected();
                    return;
                }

                OpenKeywordAction keywordAction = (OpenKeywordAction) action;
                SearchKeywordItem item = keywordAction.item;
                // The keyword is rebuilt from the item's text, and the item's type is copied onto
                // it.
                SearchKeyword keyword = new SearchKeyword(item.text);
                keyword.type = item.type;
                SearchKeywordOpener.handleSearchKeyword(ctx, keyword);
            }

            // The action has been handled, clear it from the state
            MutableStateFlow stateFlow = getViewModel().state;
            Object value;
            do {
                value = stateFlow.getValue();
            } while(
                    !stateFlow.compareAndSet(
                            value,
                            SearchUiState2.copy(
                                    (SearchUiState2) value,
                                    null,
                                    null,
                                    false,
                                    false,
                                    null,
                                    null,
                                    31
                            )
                    )
            );
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarStyle();
        getWindow().setStatusBarColor(mContext.getColor(R.color.transparent));
        // Screen width in pixels minus 120dp. Example: 1080px at density 3 gives 1080 − 360 = 720.
        float availableWidth =
                mContext.getResources().getDisplayMetrics().widthPixels -
                120.0f * mContext.getResources().getDisplayMetrics().density;

        // Two columns on screens wider than 600dp
        final float itemWidth = availableWidth / ((int)(
                mContext.getResources().getDisplayMetrics().widthPixels /
                mContext.getResources().getDisplayMetrics().density
        ) > 600 ? 2 : 1);
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-1128094974, true, new SearchContent(itemWidth, this, 0)));
        ContextRunner.launch(
                LifecycleOwnerKt.getLifecycleScope(this),
                null,
                null,
                (scope, cont) -> new SearchStateCollector(this).collect(cont),
                3
        );
        // The thresholds compare pixel widths. 720 gives 25 keywords, 1080 gives 40, and anything
        // below 500 gives 15.
        final int keywordCount = itemWidth < 500.0f ? 15 : itemWidth < 800.0f ? 25 : 40;
        SearchViewModel viewModel = getViewModel();
        // The flag is set before launching, so a recreated activity sharing this view model does
        // not load the keywords again.
        if (!viewModel.searchPending) {
            viewModel.searchPending = true;
            ContextRunner.launch(
                    ViewModelKt.getViewModelScope(viewModel),
                    null,
                    null,
                    (scope, cont) -> LoadSearchKeywordsCoroutineKt.loadSearchKeywords(viewModel, cont),
                    3
            );
            MutableStateFlow stateFlow = viewModel.state;
            Object value;
            do {
                value = stateFlow.getValue();
            } while(
                    !stateFlow.compareAndSet(
                            value,
                            SearchUiState2.copy(
                                    (SearchUiState2) value,
                                    null,
                                    null,
                                    true,
                                    false,
                                    null,
                                    null,
                                    59
                            )
                    )
            );
            // The keyword count is computed once from this activity's width and passed to the
            // updater.
            ContextRunner.launch(
                    ViewModelKt.getViewModelScope(viewModel),
                    null,
                    null,
                    (scope, cont) -> new SearchKeywordsUpdater(viewModel, keywordCount).run(cont),
                    3
            );
        }
        ((FrameLayout) resultContainer.getValue()).post(new SearchRunnable(this, 10));
    }

    /**
     * Returns the provider-scoped instance, creating it on first call.
     */
    public final SearchViewModel getViewModel() {
        return (SearchViewModel) searchViewModel.getValue();
    }
}
