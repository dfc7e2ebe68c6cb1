package com.telnovan.huangmei.ui.video;

import android.os.Bundle;

import com.telnovan.huangmei.data.model.Album;

import unnamed.ActivityExtensions;
import unnamed.BaseActivity;
import unnamed.ComposeHost;
import unnamed.Coroutines;
import unnamed.DefaultValue;
import unnamed.LifecycleScopes;
import unnamed.MutableState;
import unnamed.StateFactory;
import unnamed.StyleConfig;
import unnamed.ToastStyle;
import unnamed.ToastUtils;
import unnamed.VideoAlbumCollectCoroutine;
import unnamed.VideoAlbumContent;
import unnamed.VideoAlbumLaunchContinuation;
import unnamed.VideoAlbumLoadSuspend;
import unnamed.VideoAlbumViewModel;
import unnamed.ViewModelScopes;

public final class VideoAlbumActivity extends BaseActivity {
    public static final int STABLE = 0;
    public VideoAlbumViewModel viewModel;
    public final MutableState lazyHolder = StateFactory.mutableStateOf(DefaultValue.INSTANCE);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing or unreadable "video_info" extra leaves nothing to show, so the screen reports
        // an error and closes before any view model or content is created.
        Album album = (Album) ActivityExtensions.getExtra(getIntent(), "video_info", Album.class);
        if (album == null) {
            BaseActivity context = this.mContext;
            if (context != null) {
                ToastUtils.show(context, "数据错误", ToastStyle.of(context));
            }
            finish();
            return;
        }
        VideoAlbumViewModel viewModel = new VideoAlbumViewModel(0);
        this.viewModel = viewModel;
        // Only title, cover, size, object id and description are carried into a fresh Album, so
        // fields not listed here are not present on the view model's copy.
        Album safeAlbum = new Album();
        safeAlbum.setTitle(album.getTitle());
        safeAlbum.setCoverImage(album.getCoverImage());
        safeAlbum.setHeight(album.getHeight());
        safeAlbum.setWidth(album.getWidth());
        safeAlbum.setObjectId(album.getObjectId());
        safeAlbum.setDesc(album.getDesc());
        viewModel.album = safeAlbum;
        // Loading is flagged before the load coroutine starts, so the first composed frame already
        // shows the loading state.
        viewModel.loadingState.updateState(null, Boolean.TRUE);
        // The load runs in the view model's scope, while the two later coroutines run in the
        // activity lifecycle scope.
        Coroutines.launch(ViewModelScopes.of(viewModel), null, null, new VideoAlbumLoadSuspend(viewModel, null), 3);
        Coroutines.launch(LifecycleScopes.of(this), null, null, new VideoAlbumCollectCoroutine(this, null), 3);
        ComposeHost.setContent(this, new StyleConfig(new VideoAlbumContent(this, 0), 297739551, true));
        Coroutines.launch(LifecycleScopes.of(this), null, null, new VideoAlbumLaunchContinuation(this, null), 3);
    }
}
