/*
 * Lists organizations in Compose, keeping the list and the loading, error and empty flags as
 * snapshot states. onCreate makes the navigation bar transparent before super.onCreate and the
 * status bar transparent after it. It then starts a lifecycle-scoped coroutine and sets the
 * content. Two view models are created lazily, through OrgsAction with arguments 0 and 1.
 */
package com.telnovan.huangmei.ui.organization;

import android.graphics.Color;
import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.LifecycleOwnerKt;

import com.prinolio.yue.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import unnamed.BaseActivity;
import unnamed.ContextRunner;
import unnamed.OrgsAction;
import unnamed.OrgsContent;
import unnamed.OrgsStartedCoroutineKt;

public final class OrgsActivity extends BaseActivity {
    /**
     * Snapshot states for the list screen. An equal value written again does not count as a
     * change.
     */
    public final MutableState orgListState = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState loadingState = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState errorState = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState emptyState = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    public final Lazy viewModel;
    public final Lazy listViewModel;

    public OrgsActivity() {
        // Each Lazy creates its object only on first getValue, so neither is built by the
        // constructor.
        viewModel = LazyKt.lazy(new OrgsAction(this, 0));
        listViewModel = LazyKt.lazy(new OrgsAction(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        prepareWindow();
        // The navigation bar color is applied before this call and the status bar color after it.
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(mContext.getColor(R.color.transparent));
        // Launched before setContent in the lifecycle scope, so the work is cancelled when the
        // activity is destroyed.
        ContextRunner.launch(
                LifecycleOwnerKt.getLifecycleScope(this),
                null,
                null,
                (scope, cont) -> OrgsStartedCoroutineKt.orgsStartedCoroutine(this, cont),
                3
        );
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-97582793, true, new OrgsContent(this, 0)));
    }

    /** The navigation bar is see-through; set before the window is built. */
    private void prepareWindow() {
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
    }

    /** The list has been loaded (or failed) and is drawn. */
    public final void onLoadFinished() {
        // Tells the platform that the screen is fully drawn, which ends its measurement of startup
        // time.
        reportFullyDrawn();
    }

    public static final int DEFAULT_FLAG = 0;
}
