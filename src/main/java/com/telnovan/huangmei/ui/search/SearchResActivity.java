package com.telnovan.huangmei.ui.search;

import android.os.Bundle;

import com.prinolio.yue.R;

import unnamed.ActivityScopeProvider;
import unnamed.ComposableLambdaHolder;
import unnamed.ComposeHelper;
import unnamed.ComposeKt;
import unnamed.Coroutines;
import unnamed.EmptyList;
import unnamed.GestureMath;
import unnamed.LoadKeywordCoroutine;
import unnamed.MutableState;
import unnamed.MutableStateFlow;
import unnamed.SearchResLambda;
import unnamed.SearchResLoader;
import unnamed.SearchResViewModel;
import unnamed.SearchResultContent;
import unnamed.SearchUiState;
import unnamed.Strings;
import unnamed.SynchronizedLazy;
import unnamed.ThemedActivity;
import unnamed.ViewModelScopes;

/**
 * Results screen for the "keyword" extra; it finishes at once when the extra is missing.
 */
public final class SearchResActivity extends ThemedActivity {
    public final SynchronizedLazy viewModel = new SynchronizedLazy(new SearchResLambda(this, 0), null, 2, null);
    public boolean resultsLoaded;
    public final MutableState keywordState = ComposeKt.stateOf("");
    public final MutableState filterState = ComposeKt.stateOf(EmptyList.INSTANCE);
    public boolean searchStarted;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GestureMath.setStatusBarColor(this, mContext.getColor(R.color.transparent));
        GestureMath.applyWindowStyle(this);
        String stringExtra = getIntent().getStringExtra("keyword");
        if (stringExtra == null) {
            // setContent is never called on this path, so the activity closes without drawing.
            finish();
        }
        else {
            ComposeHelper.setContent(this, new ComposableLambdaHolder(new SearchResultContent(this, 0), 64102584, true));
            Coroutines.launch(
                    ActivityScopeProvider.lifecycleScope(this),
                    null,
                    null,
                    new SearchResLoader(this, null),
                    3
            );
            SearchResViewModel searchViewModel = (SearchResViewModel) viewModel.getValue();
            MutableStateFlow stateFlow = searchViewModel.state;
            // Converted only when normalizing would change the text; an already normal keyword is
            // kept as it is.
            if (!Strings.normalize(stringExtra).equals(stringExtra)) {
                stringExtra = Strings.convert(stringExtra);
            }
            Object current;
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

            // Keywords shorter than 4 characters set the loading flag and start a keyword load.
            // Longer ones only reset the flags here, so any loading is left to other code.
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
                Coroutines.launch(
                        ViewModelScopes.viewModelScope(searchViewModel),
                        null,
                        null,
                        new LoadKeywordCoroutine(searchViewModel, stringExtra, null),
                        3
                );
            }
            else {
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
