/*
 * Hosts a Compose list of dramas backed by shared snapshot state, a feed-ad loader and a search
 * shortcut. onCreate builds the loader from an ad id and a fixed list of positions, starts
 * collectDramas in the lifecycle scope, then sets the Compose content. onDestroy releases the
 * loader's holder before the base teardown.
 */
package com.telnovan.huangmei.ui.drama;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.LifecycleOwnerKt;

import com.prinolio.yue.R;
import com.telnovan.huangmei.ui.search.SearchActivity;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import unnamed.AdIds;
import unnamed.FeedAdLoader;
import unnamed.ViewModelLambda;
import unnamed.DramasContentLambda;
import unnamed.DramasLoadContinuationKt;
import unnamed.BaseActivity;
import unnamed.ContextRunner;

public final class DramasActivity extends BaseActivity {
    public int selectedTabIndex;
    public List tabs;
    public FeedAdLoader pagerAdapter;
    /**
     * These snapshot states are read by the Compose content, and writing any of them recomposes
     * its readers. showFilter starts true; the others start false, empty or null.
     */
    public final MutableState isRefreshing = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState hasMore = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState dramas = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState showFilter = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
    public final SnapshotStateList listState = new SnapshotStateList();
    public final MutableState selectedDrama = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final Lazy viewModel = LazyKt.lazy(new ViewModelLambda(this, 0));

    public static final void openSearch3(DramasActivity activity) {
        Context context = activity.mContext;
        // getClass throws NullPointerException when mContext is null, before any intent is built.
        context.getClass();
        Intent intent = new Intent(context, SearchActivity.class);
        // Search opens with an empty keyword.
        intent.putExtra("keyword", "");
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(this.mContext.getColor(R.color.transparent));
        setTranslucentNavigation();

        // The fixed positions 4, 12 and 19 are passed to the loader together with the ad id.
        List doubleDot = CollectionsKt.listOf(new Integer[]{4, 12, 19});
        String exceptionMask = (String) AdIds.feedAdId.getValue();

        this.pagerAdapter = new FeedAdLoader(this, exceptionMask, doubleDot);

        // Runs in the lifecycle scope, so collection is cancelled when the activity is destroyed.
        ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, (scope, cont) -> DramasLoadContinuationKt.collectDramas(this, cont), 3);

        DramasContentLambda dramasLambda = new DramasContentLambda(this, 0);
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(414108227, true, dramasLambda));
    }

    @Override
    public final void onDestroy() {
        // Skipped if onCreate never built the loader. release receives listState, and getClass
        // first rejects a null holder.
        if (this.pagerAdapter != null) {
            SnapshotStateList loaderHolder = this.listState;
            loaderHolder.getClass();
            FeedAdLoader.release(loaderHolder);
        }
        super.onDestroy();
    }
}
