/*
 * Lists shows filtered by upcoming or past and by city, and opens a chosen one in HmShowActivity.
 * onCreate launches forecastCollectLambda in the lifecycle scope before setting the
 * ShowForecastContent UI. The two selectors store the chosen index locally and pass it to the
 * CategoryViewModel. refresh asks it to load again, and openShow reads the shows from its uiState.
 */
package com.telnovan.huangmei.ui.show;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.HmShow;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import unnamed.ForecastCollectLambdaKt;
import unnamed.BaseActivity;
import unnamed.ContextRunner;
import unnamed.CategoryViewModel;
import unnamed.ShowForecastContent;

public final class ShowForecastActivity extends BaseActivity {
    public static final int initialCode = 0;
    /**
     * ViewModelProvider keeps one CategoryViewModel per activity across configuration changes; the
     * lazy defers the lookup until first use.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(() -> new ViewModelProvider(this).get(CategoryViewModel.class));

    public final CategoryViewModel getViewModel() {
        return (CategoryViewModel) viewModelLazy.getValue();
    }

    public final MutableState<Boolean> loadingState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<Boolean> errorState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<Boolean> refreshState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<List<HmShow>> showsState = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());

    public final MutableState<List<String>> genresState = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<List<String>> filterState = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<Boolean> enabledState = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<Boolean> visibleState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    /**
     * firstPage holds the index last given to selectFilter and secondPage the one given to
     * selectCity; both start at 0.
     */
    public final MutableIntState firstPage = SnapshotIntStateKt.mutableIntStateOf(0);
    public final MutableIntState secondPage = SnapshotIntStateKt.mutableIntStateOf(0);
    public final MutableState<Boolean> emptyState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTranslucentNavigation();
        getWindow().setStatusBarColor(mContext.getColor(R.color.transparent));

        // Launched in the lifecycle scope, so the collector stops when the activity is destroyed;
        // it starts before the content is set.
        ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, (scope, cont) -> ForecastCollectLambdaKt.forecastCollectLambda(this, cont), 3);
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-1243122803, true, new ShowForecastContent(this, 0)));
    }

    public final void openShow(int position) {
        // Uses the shows in the view model's current uiState value.
        List<HmShow> uiState = getViewModel().uiState.getValue().shows;
        // Out-of-range positions are ignored: with 3 shows, position 3 gives 3 < 4 and returns.
        if(uiState.size() < position + 1) return;
        Activity context = mContext;
        Intent intent = new Intent(context, HmShowActivity.class);
        // HmShowActivity reads this extra and finishes with an error toast if it is missing.
        intent.putExtra("hm_show_info", uiState.get(position));
        context.startActivity(intent);
    }

    /** Pull to refresh: the current list from its first page, with the refresh spinner. */
    public final void refresh() {
        getViewModel().load(true);
    }

    /** 0 lists upcoming shows, 1 past ones. */
    public final void selectFilter(int index) {
        // The UI index is stored before the view model is told, so both hold the same value when
        // selectFilter returns.
        firstPage.setIntValue(index);
        getViewModel().selectFilter(index);
    }

    /** Index into the city list; 0 is every city. */
    public final void selectCity(int index) {
        // Same order as selectFilter, for the city index.
        secondPage.setIntValue(index);
        getViewModel().selectCity(index);
    }
}
