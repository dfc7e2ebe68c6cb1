/*
 * Shows the genre list as a Compose screen. Its four states start as an empty list and false
 * flags; onCreate launches observeGenreList in the lifecycle scope to update them, then sets the
 * content that reads them. The view model is created on first use.
 */
package com.telnovan.huangmei.ui.genre;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.prinolio.yue.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import unnamed.BaseActivity;
import unnamed.ContextRunner;
import unnamed.GenreListObserverContinuationKt;
import unnamed.GenreListScreenContent;
import unnamed.GenreListViewModel;

public final class GenreListActivity extends BaseActivity {

    /**
     * Genres shown by the content; empty until the observer fills it.
     */
    public final MutableState genres;
    public final MutableState<Boolean> isLoading;
    /**
     * Refresh and load-more flags both start false, like isLoading.
     */
    public final MutableState<Boolean> isRefreshing;
    public final MutableState<Boolean> isLoadingMore;
    public final Lazy<GenreListViewModel> viewModelLazy;

    public GenreListActivity() {
        Boolean value = Boolean.FALSE;
        genres = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
        this.isLoading = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
        isRefreshing = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
        this.isLoadingMore = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
        // Lazy, so ViewModelProvider is asked only on first access, after the activity exists; as
        // a ViewModel the instance survives configuration changes.
        viewModelLazy = LazyKt.lazy(() -> new ViewModelProvider(this).get(GenreListViewModel.class));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Translucent navigation is requested before super.onCreate, and the transparent status
        // bar is set after it.
        setTranslucentNavigation();
        super.onCreate(bundle);
        getWindow().setStatusBarColor(mContext.getColor(R.color.transparent));
        // Tied to the lifecycle scope, so the observing coroutine is cancelled when the activity
        // is destroyed.
        ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, (scope, cont) -> GenreListObserverContinuationKt.observeGenreList(this, cont), 3);
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(177155447, true, new GenreListScreenContent(this, 0)));
	}
}
