package com.telnovan.huangmei.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.SearchKeyword;
import com.telnovan.huangmei.tool.debug.SharedPreferenceActivity;
import com.telnovan.huangmei.tool.debug.TestAdActivity;

import java.util.List;

import unnamed.ActivityScopeProvider;
import unnamed.AdServiceHolder;
import unnamed.AppHelpers;
import unnamed.Checks;
import unnamed.CollectionsKt;
import unnamed.ComposableLambdaHolder;
import unnamed.ComposeHelper;
import unnamed.ComposeKt;
import unnamed.Coroutines;
import unnamed.Diagnostics;
import unnamed.EmptyList;
import unnamed.GestureMath;
import unnamed.KeywordAdapterBase;
import unnamed.KeywordAdapterHolder;
import unnamed.LoadSearchKeywordsCoroutine;
import unnamed.MutableState;
import unnamed.MutableStateFlow;
import unnamed.OpenAdAction;
import unnamed.OpenKeywordAction;
import unnamed.OpenSettingsAction;
import unnamed.OpenTestAdAction;
import unnamed.SearchAction;
import unnamed.SearchActivityState;
import unnamed.SearchContent;
import unnamed.SearchHelper;
import unnamed.SearchKeywordItem;
import unnamed.SearchKeywordsUpdater;
import unnamed.SearchResStarter;
import unnamed.SearchRunnable;
import unnamed.SearchStateCollector;
import unnamed.SearchViewModel;
import unnamed.SynchronizedLazy;
import unnamed.ThemedActivity;
import unnamed.ViewModelScopes;

/**
 * Search entry screen: keyword suggestions, history, and one-shot actions sent through the
 * view-model state.
 */
public final class SearchActivity extends ThemedActivity {
    public final SynchronizedLazy searchViewModel;
    public final KeywordAdapterHolder keywordAdapter;
    public final SynchronizedLazy resultContainer;
    public final MutableState loadingState = ComposeKt.stateOf(false);
    public final MutableState hasMoreState = ComposeKt.stateOf(false);
    public final MutableState historyState;
    public final MutableState clearState = ComposeKt.stateOf(false);

    public SearchActivity() {
        searchViewModel = new SynchronizedLazy(new SearchResStarter(this, 0), null, 2, null);
        KeywordAdapterHolder adapterHolder = new KeywordAdapterHolder();
        EmptyList empty = EmptyList.INSTANCE;
        adapterHolder.keywords = empty;
        keywordAdapter = adapterHolder;
        resultContainer = new SynchronizedLazy(new SearchResStarter(this, 1), null, 2, null);
        historyState = ComposeKt.stateOf(empty);
    }

    /**
     * Applies one state snapshot. The messages and the action are one-shot, so each is removed
     * from the state after it is handled, which stops a later emission from repeating it.
     */
    public final void handleUiState(SearchActivityState state) {
        loadingState.setValue(state.loading);
        List keywords = state.results;
        KeywordAdapterHolder adapterHolder = keywordAdapter;
        // The adapter is only notified when the list really changed, which avoids needless rebinds
        // on every emission.
        if (!Checks.areEqual(adapterHolder.keywords, keywords)) {
            adapterHolder.keywords = keywords;
            ((KeywordAdapterBase) adapterHolder.adapter).notifyChanged();
        }
        List list = state.history;
        if (!Checks.areEqual((List) historyState.getValue(), list)) {
            historyState.setValue(list);
        }
        // hasMore is copied into the UI state and then reset in the view model, so it works as a
        // one-time signal.
        if (state.hasMore) {
            hasMoreState.setValue(true);
            MutableStateFlow stateFlow = getViewModel().state;
            Object value;
            do {
                value = stateFlow.getValue();
            } while(
                    !stateFlow.compareAndSet(
                            value,
                            SearchActivityState.copy(
                                    (SearchActivityState) value,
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
        // Only one message is shown per emission. Dropping it emits a new state, and that state
        // shows the next message.
        String firstErrorMessage = (String) CollectionsKt.firstOrNull(state.messages);
        if (firstErrorMessage != null) {
            SearchHelper.showMessage(null, firstErrorMessage);
            // Drop the message that was just shown
            MutableStateFlow stateFlow1 = getViewModel().state;
            Object value2;
            do {
                value2 = stateFlow1.getValue();
            } while(
                    !stateFlow1.compareAndSet(
                            value2,
                            SearchActivityState.copy(
                                    (SearchActivityState) value2,
                                    null,
                                    null,
                                    false,
                                    false,
                                    CollectionsKt.drop(((SearchActivityState) value2).messages, 1),
                                    null,
                                    47
                            )
                    )
            );
        }
        SearchAction action = state.action;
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
                // Any other action type is reported and left in the state. Because of the return,
                // it is not cleared.
                if (!(action instanceof OpenKeywordAction)) {
                    Diagnostics.reportUnexpected();
                    return;
                }

                OpenKeywordAction keywordAction = (OpenKeywordAction) action;
                SearchKeywordItem item = keywordAction.item;
                SearchKeyword keyword = new SearchKeyword(item.keyword);
                keyword.type = item.type;
                AppHelpers.openSearchKeyword(ctx, keyword);
            }

            // The action has been handled, clear it from the state
            MutableStateFlow stateFlow = getViewModel().state;
            Object value;
            do {
                value = stateFlow.getValue();
            } while(
                    !stateFlow.compareAndSet(
                            value,
                            SearchActivityState.copy(
                                    (SearchActivityState) value,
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
        GestureMath.setStatusBarColor(this, mContext.getColor(R.color.transparent));
        // Width left after 120dp of padding, in pixels. Example: 1080px at density 3 gives 1080 -
        // 360 = 720.
        float availableWidth =
                mContext.getResources().getDisplayMetrics().widthPixels -
                120.0f * mContext.getResources().getDisplayMetrics().density;

        // Two columns on screens wider than 600dp
        final float itemWidth = availableWidth / ((int)(
                mContext.getResources().getDisplayMetrics().widthPixels /
                mContext.getResources().getDisplayMetrics().density
        ) > 600 ? 2 : 1);
        ComposeHelper.setContent(this, new ComposableLambdaHolder(new SearchContent(itemWidth, this, 0), -1128094974, true));
        Coroutines.launch(
                ActivityScopeProvider.lifecycleScope(this),
                null,
                null,
                new SearchStateCollector(this, null),
                3
        );
        // More suggestion keywords are requested as the item width grows: 720 gives 25.
        final int keywordCount = itemWidth < 500.0f ? 15 : itemWidth < 800.0f ? 25 : 40;
        SearchViewModel viewModel = getViewModel();
        // searchPending lives in the view model, so a recreated activity, such as after rotation,
        // does not load again.
        if (!viewModel.searchPending) {
            viewModel.searchPending = true;
            Coroutines.launch(
                    ViewModelScopes.viewModelScope(viewModel),
                    null,
                    null,
                    new LoadSearchKeywordsCoroutine(viewModel, null),
                    3
            );
            MutableStateFlow stateFlow = viewModel.state;
            Object value;
            do {
                value = stateFlow.getValue();
            } while(
                    !stateFlow.compareAndSet(
                            value,
                            SearchActivityState.copy(
                                    (SearchActivityState) value,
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
            Coroutines.launch(
                    ViewModelScopes.viewModelScope(viewModel),
                    null,
                    null,
                    new SearchKeywordsUpdater(viewModel, keywordCount, null),
                    3
            );
        }
        ((FrameLayout) resultContainer.getValue()).post(new SearchRunnable(this, 10));
    }

    public final SearchViewModel getViewModel() {
        return (SearchViewModel) searchViewModel.getValue();
    }
}
