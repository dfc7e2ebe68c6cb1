/*
 * Opens a screen for one album passed in the intent under "video_info". Without that album, a
 * toast is shown and the activity finishes at once. Otherwise a new VideoAlbumViewModel gets a
 * copy of the album, is flagged as loading and starts its load. A collector and a second loader
 * are then launched on the activity's lifecycle scope, one on each side of setContent, whose
 * content receives the activity itself.
 */
package com.telnovan.huangmei.ui.video;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.content.ContextCompat;
import androidx.core.content.IntentCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import com.telnovan.huangmei.data.model.Album;

import unnamed.BaseActivity;
import unnamed.ContextRunner;
import unnamed.Toasts;
import unnamed.VideoAlbumCollectCoroutineKt;
import unnamed.VideoAlbumContent;
import unnamed.VideoAlbumLaunchContinuationKt;
import unnamed.VideoAlbumViewModel;

public final class VideoAlbumActivity extends BaseActivity {
    public static final int STABLE = 0;
    public VideoAlbumViewModel viewModel;
    /**
     * Snapshot state starting at null; a composition that reads it recomposes when it is set.
     */
    public final MutableState lazyHolder = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Album album = IntentCompat.getSerializableExtra(getIntent(), "video_info", Album.class);
        // A missing extra, or one of another type, gives null here; nothing below may run, because
        // the view model would have no album.
        if (album == null) {
            BaseActivity context = this.mContext;
            if (context != null) {
                Toasts.showToast(context, "数据错误", ContextCompat.getMainExecutor(context));
            }
            finish();
            return;
        }
        VideoAlbumViewModel viewModel = new VideoAlbumViewModel(0);
        this.viewModel = viewModel;
        // Only the six fields set below are carried over to the fresh Album; any other field of
        // the intent's album stays at its default.
        Album safeAlbum = new Album();
        safeAlbum.setTitle(album.getTitle());
        safeAlbum.setCoverImage(album.getCoverImage());
        safeAlbum.setHeight(album.getHeight());
        safeAlbum.setWidth(album.getWidth());
        safeAlbum.setObjectId(album.getObjectId());
        safeAlbum.setDesc(album.getDesc());
        viewModel.album = safeAlbum;
        // The flag is raised before the load is launched, so it is already true when the content
        // is first composed below.
        viewModel.loadingState.setValue(Boolean.TRUE);
        ContextRunner.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (scope, cont) -> viewModel.load(cont), 3);
        ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, (scope, cont) -> VideoAlbumCollectCoroutineKt.VideoAlbumCollectCoroutine(this, cont), 3);
        // viewModel is assigned above before this call, so the content, which receives this
        // activity, finds it set.
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(297739551, true, new VideoAlbumContent(this, 0)));
        ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, (scope, cont) -> VideoAlbumLaunchContinuationKt.launchAlbumLoad(this, cont), 3);
    }
}
