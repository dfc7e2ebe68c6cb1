package com.telnovan.huangmei.ui.video;

import android.graphics.Color;
import android.os.Bundle;

import unnamed.ActivityExtensions;
import unnamed.BaseActivity;
import unnamed.ComposeHost;
import unnamed.Coroutines;
import unnamed.DefaultValue;
import unnamed.LazyDelegate;
import unnamed.LifecycleScopes;
import unnamed.MutableState;
import unnamed.StateFactory;
import unnamed.StyleConfig;
import unnamed.VideoListSingleCollect;
import unnamed.VideoListSingleContent;
import unnamed.VideoListSingleFactory;

public final class VideoListSingleActivity extends BaseActivity {
    public static final int STABLE = 0;
    public final MutableState isLoading = StateFactory.mutableStateOf(Boolean.FALSE);
    public final MutableState isRefreshing = StateFactory.mutableStateOf(Boolean.FALSE);
    public final MutableState items = StateFactory.mutableStateOf(DefaultValue.INSTANCE);
    public final MutableState showEmpty = StateFactory.mutableStateOf(Boolean.TRUE);
    public final MutableState isEditing = StateFactory.mutableStateOf(Boolean.FALSE);
    public final LazyDelegate viewModelDelegate = new LazyDelegate(new VideoListSingleFactory(this, 0), null, 2, null);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Navigation is made translucent and the status bar colour is fully transparent white
        // ("#00" alpha), so content draws under both system bars.
        setTranslucentNavigation();
        ActivityExtensions.setStatusBarColor(this, Color.parseColor("#00ffffff"));
        Coroutines.launch(LifecycleScopes.of(this), null, null, new VideoListSingleCollect(this, null), 3);
        ComposeHost.setContent(this, new StyleConfig(new VideoListSingleContent(this, 0), 774863407, true));
    }
}
