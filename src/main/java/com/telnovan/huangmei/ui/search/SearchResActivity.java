/*
 * Shows search results for the "keyword" extra, and finishes at once when that extra is missing.
 * Otherwise it sets the Compose content and starts SearchResStarter in the lifecycle scope. It
 * then writes the normalized keyword into SearchResViewModel's state flow. Keywords shorter than
 * four characters get a second state update and a checkKeyword job in the view model scope. Longer
 * keywords get only a different state update.
 */
package com.telnovan.huangmei.ui.search;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.prinolio.yue.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.MutableStateFlow;

import unnamed.ContextRunner;
import unnamed.KeywordSearchCollectorKt;
import unnamed.SearchResContent;
import unnamed.SearchResStarter;
import unnamed.SearchResViewModel;
import unnamed.SearchText;
import unnamed.SearchUiState;
import unnamed.ThemedActivity;

public final class SearchResActivity extends ThemedActivity {
    /**
     * Provider-scoped, so the state flow outlives a configuration change of this activity.
     */
    public final Lazy viewModel = LazyKt.lazy(() -> new ViewModelProvider(this, SearchResViewModel.Factory).get(SearchResViewModel.class));
    public boolean resultsLoaded;
    /**
     * Snapshot states for the keyword text and the filter list. The filter list starts empty.
     */
    public final MutableState keywordState = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState filterState = SnapshotStateKt.mutableStateOf(EmptyList.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
    public boolean searchStarted;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(mContext.getColor(R.color.transparent));
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        String stringExtra = getIntent().getStringExtra("keyword");
        if (stringExtra == null) {
            // finish() is called without setting content, and the view model is never touched on
            // this path.
            finish();
        }
        else {
            ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(64102584, true, new SearchResContent(this, 0)));
            ContextRunner.launch(
                    LifecycleOwnerKt.getLifecycleScope(this),
                    null,
                    null,
                    (scope, cont) -> new SearchResStarter(this).start(cont),
                    3
            );
            // The view model is reached only after setContent and the starter coroutine are in
            // place.
            SearchResViewModel searchViewModel = (SearchResViewModel) viewModel.getValue();
            MutableStateFlow stateFlow = searchViewModel.state;
            // Converted only when the stored (simplified) form differs, e.g. a keyword typed or
            // shown in traditional script; a keyword already in the stored form is kept as it is.
            if (!SearchText.normalizeKeyword(stringExtra).equals(stringExtra)) {
                stringExtra = SearchText.normalizeKeyword(stringExtra);
            }
            Object current;
            // The loop retries until compareAndSet succeeds, so each write is based on the latest
            // value of the flow.
            do {
                current = stateFlow.getValue();
            } while(
                    !stateFlow.compareAndSet(
                            current,
                            SearchUiState.copy(
                                    (SearchUiState) current,
                                    stringExtra,
                                    false,
                                    false,
                                    14
                            )
                    )
            );

            // length() counts UTF-16 units. "abc" (3) takes this branch, while "abcd" (4) takes
            // the else branch.
            if (stringExtra.length() < 4) {
                Object value;
                do {
                    value = stateFlow.getValue();
                } while(
                        !stateFlow.compareAndSet(
                                value,
                                SearchUiState.copy(
                                        (SearchUiState) value,
                                        null,
                                        true,
                                        false,
                                        13
                                )
                        )
                );
                // The job runs in the view model scope, so it is not tied to this activity's
                // lifecycle.
                ContextRunner.launch(
                        ViewModelKt.getViewModelScope(searchViewModel),
                        null,
                        null,
                        KeywordSearchCollectorKt.checkKeyword(searchViewModel, stringExtra),
                        3
                );
            }
            else {
                // Keywords of four or more characters only get this state update, and no job is
                // launched.
                Object value;
                do {
                    value = stateFlow.getValue();
                } while(
                        !stateFlow.compareAndSet(
                                value,
                                SearchUiState.copy(
                                        (SearchUiState) value,
                                        null,
                                        false,
                                        false,
                                        7
                                )
                        )
                );
            }
        }
    }

    public static final int DEFAULT_FLAG = 0;
}
