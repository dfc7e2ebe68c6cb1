package com.telnovan.huangmei.ui.genre;

import android.os.Bundle;

import com.prinolio.yue.R;

import unnamed.ActivityScopeProvider;
import unnamed.BaseActivity;
import unnamed.Checks;
import unnamed.ComposeHost;
import unnamed.ContextRunner;
import unnamed.EmptyList;
import unnamed.GenreListContent;
import unnamed.GenreListLazyInit;
import unnamed.GenreListObserverContinuation;
import unnamed.GestureMath;
import unnamed.LazyHolder;
import unnamed.MutableState;
import unnamed.StyleConfig;

/**
 * Genre list screen whose UI state lives in the composable fields below and whose view model is
 * created lazily.
 */
public final class GenreListActivity extends BaseActivity {

    public final MutableState genres;
    public final MutableState<Boolean> isLoading;
    public final MutableState<Boolean> isRefreshing;
    public final MutableState<Boolean> isLoadingMore;
    public final LazyHolder viewModelLazy;

    public GenreListActivity() {
        Boolean value = Boolean.FALSE;
        genres = Checks.mutableStateOf(EmptyList.INSTANCE);
        this.isLoading = Checks.mutableStateOf(value);
        isRefreshing = Checks.mutableStateOf(value);
        this.isLoadingMore = Checks.mutableStateOf(value);
        GenreListLazyInit lazyInit = new GenreListLazyInit(this, 0);
        // The view model is built on first getValue, not when the activity is constructed.
        viewModelLazy = new LazyHolder(lazyInit, null, 2, null);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Translucent navigation is requested before super.onCreate so it is in place before the
        // window is set up.
        setTranslucentNavigation();
        super.onCreate(bundle);
        GestureMath.setStatusBarColor(this, mContext.getColor(R.color.transparent));
        // The observer starts before setContent, so state changes are collected from the first
        // frame on.
        ContextRunner.launch(ActivityScopeProvider.lifecycleScope(this), null, null, new GenreListObserverContinuation(this, null), 3);
        ComposeHost.setContent(this, new StyleConfig(new GenreListContent(this, 0), 177155447, true));
	}
}
