/*
 * Shows a single video list screen whose loading, refreshing, item, empty and edit flags are
 * snapshot states. The Compose content and a StartedStateCollector are both given the activity, so
 * they can share these states. onCreate makes the navigation translucent, clears the status bar
 * colour, starts the collector on the lifecycle scope and then sets the content. The view model
 * comes lazily from VideoListSingleFactory.
 */
package com.telnovan.huangmei.ui.video;

import android.graphics.Color;
import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import unnamed.BaseActivity;
import unnamed.ContextRunner;
import unnamed.StartedStateCollector;
import unnamed.VideoListSingleContent;
import unnamed.VideoListSingleFactory;

public final class VideoListSingleActivity extends BaseActivity {
    public static final int defaultMode = 0;
    public final MutableState isLoading = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState isRefreshing = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState items = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState showEmpty = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState isEditing = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final Lazy viewModelDelegate = LazyKt.lazy(new VideoListSingleFactory(this, 0));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentNavigation();
        // Color.parseColor reads #AARRGGBB, so the 00 alpha makes the status bar fully transparent
        // and the content under it shows through.
        getWindow().setStatusBarColor(Color.parseColor("#00ffffff"));
        ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, (scope, cont) -> new StartedStateCollector(this).collectWhileStarted(cont), 3);
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(774863407, true, new VideoListSingleContent(this, 0)));
    }

    /** The list has been loaded (or failed) and is drawn. */
    public final void onContentLoaded() {
        // reportFullyDrawn tells the system that the screen has finished its start-up drawing,
        // which ends the fully-drawn timing for this launch.
        reportFullyDrawn();
    }
}
