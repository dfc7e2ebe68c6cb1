package com.telnovan.huangmei.ui.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.User;
import com.telnovan.huangmei.ui.search.SearchActivity;

import unnamed.ActivityExtensions;
import unnamed.BaseActivity;
import unnamed.CategoryViewModel2;
import unnamed.ComposeHost;
import unnamed.Coroutines;
import unnamed.DefaultValue;
import unnamed.LazyDelegate;
import unnamed.LifecycleScopes;
import unnamed.MutableState;
import unnamed.Navigator;
import unnamed.StateFactory;
import unnamed.StyleConfig;
import unnamed.ToastStyle;
import unnamed.ToastUtils;
import unnamed.VideoListCollectSuspend;
import unnamed.VideoListContent;
import unnamed.VideoListFactory;

public final class VideoListActivity extends BaseActivity {
    public static final int STABLE = 0;
    public final MutableState isLoading = StateFactory.mutableStateOf(Boolean.FALSE);
    public final MutableState isRefreshing = StateFactory.mutableStateOf(Boolean.FALSE);
    public final MutableState items = StateFactory.mutableStateOf(DefaultValue.INSTANCE);
    public final MutableState selectedItems = StateFactory.mutableStateOf(DefaultValue.INSTANCE);
    public final MutableState showEmpty = StateFactory.mutableStateOf(Boolean.TRUE);
    public final MutableState isEditing = StateFactory.mutableStateOf(Boolean.FALSE);
    /**
     * The view model is created lazily on the first getViewModel call, not when the activity is
     * constructed.
     */
    public final LazyDelegate viewModelDelegate = new LazyDelegate(new VideoListFactory(this, 0), null, 2, null);

    public final CategoryViewModel2 getViewModel() {
        return (CategoryViewModel2) viewModelDelegate.getValue();
    }

    /**
     * Liked videos belong to an account, so without a current user this shows a hint and opens
     * login instead of navigating.
     */
    public final void openLikedVideos() {
        Object currentUser = User.Companion.getCurrentUser(User.class);
        BaseActivity context = this.mContext;
        if (currentUser == null) {
            String message = getString(R.string.login_to_view_liked_videos);
            if (context != null) {
                ToastUtils.show(context, message, ToastStyle.of(context));
            }
            startLoginActivity(false);
            return;
        }
        Navigator.openLikedVideos(context, true);
    }

    /**
     * Opens search with an empty keyword, and it uses mContext, so it must only be called after
     * that context is set.
     */
    public static final void openSearch(VideoListActivity activity) {
        Context context = activity.mContext;
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("keyword", "");
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityExtensions.setupWindow(this);
        // The collector is launched before setContent, so state updates are already being gathered
        // when the first composition reads these fields.
        Coroutines.launch(LifecycleScopes.of(this), null, null, new VideoListCollectSuspend(this, null), 3);
        ComposeHost.setContent(this, new StyleConfig(new VideoListContent(this, 0), 1799604591, true));
    }
}
