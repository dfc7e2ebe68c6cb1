/*
 * Shows a video list screen whose state lives in snapshot fields of the activity: loading and
 * refreshing flags, the items, a selection, an empty flag and an edit mode. onCreate launches
 * collectVideoList on the lifecycle scope and then sets the Compose content; both are given the
 * activity, so they share these fields. The view model is made lazily by VideoListFactory on the
 * first getViewModel call. Two actions are offered: liked videos, which need a logged-in user, and
 * search.
 */
package com.telnovan.huangmei.ui.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.LifecycleOwnerKt;

import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.User;
import com.telnovan.huangmei.ui.search.SearchActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import unnamed.BaseActivity;
import unnamed.CategoryViewModel2;
import unnamed.ContextRunner;
import unnamed.Toasts;
import unnamed.VideoListCollectSuspendKt;
import unnamed.VideoListContent;
import unnamed.VideoListFactory;
import unnamed.VideoPrefs;

public final class VideoListActivity extends BaseActivity {
    public static final int defaultMode = 0;
    public final MutableState isLoading = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState isRefreshing = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState items = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState selectedItems = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Starts true, matching the empty list that items starts with.
     */
    public final MutableState showEmpty = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState isEditing = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Built once, on the first getValue; later calls return the same CategoryViewModel2.
     */
    public final Lazy viewModelDelegate = LazyKt.lazy(new VideoListFactory(this, 0));

    public final CategoryViewModel2 getViewModel() {
        return (CategoryViewModel2) viewModelDelegate.getValue();
    }

    public final void openLikedVideos() {
        // A null user means nobody is logged in: the user is told by toast and sent to login, and
        // the preference below is left unchanged.
        Object currentUser = User.Companion.getCurrentUser(User.class);
        BaseActivity context = this.mContext;
        if (currentUser == null) {
            String message = getString(R.string.login_to_view_liked_videos);
            if (context != null) {
                Toasts.showToast(context, message, androidx.core.content.ContextCompat.getMainExecutor(context));
            }
            startLoginActivity(false);
            return;
        }
        // Only reached with a logged-in user; the flag is set through the activity's context.
        VideoPrefs.setEnabled(context, true);
    }

    public static final void openSearch(VideoListActivity activity) {
        Context context = activity.mContext;
        Intent intent = new Intent(context, SearchActivity.class);
        // An empty keyword is put in explicitly, so SearchActivity finds the extra present.
        intent.putExtra("keyword", "");
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentNavigation();
        // The collector is launched before setContent; both work against the same state fields of
        // this activity.
        ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, (scope, cont) -> VideoListCollectSuspendKt.collectVideoList(this, cont), 3);
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(1799604591, true, new VideoListContent(this, 0)));
    }
}
