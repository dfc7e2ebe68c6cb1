/*
 * Hosts the app's main screen. onCreate builds three tab pages in a fixed order and hands them to
 * a pager adapter that becomes the Compose content. It also starts a lifecycle-bound home-state
 * collector and an event observer. A view model and a player controller are created lazily on
 * first use, and snapshot states hold the screen flags that Compose reads. An online-config fetch
 * starts only when a usable network exists; otherwise an error toast is posted. The player is
 * resumed in onResume and released in onDestroy or by the exit and minimize helpers.
 */
package com.telnovan.huangmei.ui;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;

import com.prinolio.yue.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import unnamed.BaseComposeActivity;
import unnamed.ContextRunner;
import unnamed.ContextViewModel;
import unnamed.CoreActivityKt;
import unnamed.ErrorToastTask;
import unnamed.EventObserver;
import unnamed.FeedTabFragment;
import unnamed.FetchOnlineConfigLambdaKt;
import unnamed.HomeActivityCollectSuspendKt;
import unnamed.HomeEventHandler;
import unnamed.HomeLazyProvider;
import unnamed.IdleUiState;
import unnamed.NewsTabFragment;
import unnamed.PagerHolder;
import unnamed.PlayerController;
import unnamed.PlayerServiceHelper;
import unnamed.SettingsFragment;
import unnamed.TabPage;
import unnamed.TabPagerAdapter;

public final class HomeActivity extends BaseComposeActivity {
    public static final int DEFAULT_FLAG = 0;
    public int tabIndex;
    public PagerHolder pagerAdapter;
    public final Lazy homeViewModel;
    public final Lazy playerController;
    public final MutableState isForeground;
    public final MutableState isExiting;
    public final MutableState isDialogVisible;
    public final MutableState isLoggingIn;
    public final MutableState uiState;

    public HomeActivity() {
        // Both lazies call their provider only on the first getValue, so constructing the activity
        // builds neither the view model nor the player controller.
        HomeLazyProvider viewModelProvider = new HomeLazyProvider(this, 6);
        this.homeViewModel = LazyKt.lazy(viewModelProvider);
        HomeLazyProvider playerProvider = new HomeLazyProvider(this, 7);
        this.playerController = LazyKt.lazy(playerProvider);
        // These states use structural equality, so writing a value equal to the current one does
        // not invalidate readers. isForeground starts true, the other flags start false and
        // uiState starts idle.
        this.isForeground = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
        Boolean bool2 = Boolean.FALSE;
        this.isExiting = SnapshotStateKt.mutableStateOf(bool2, SnapshotStateKt.structuralEqualityPolicy());
        this.isDialogVisible = SnapshotStateKt.mutableStateOf(bool2, SnapshotStateKt.structuralEqualityPolicy());
        this.isLoggingIn = SnapshotStateKt.mutableStateOf(bool2, SnapshotStateKt.structuralEqualityPolicy());
        this.uiState = SnapshotStateKt.mutableStateOf(IdleUiState.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * Releases the player service and controller and reports process shutdown to the analytics SDK
     * when an Application exists. It then sends the whole task to the background with
     * moveTaskToBack(true) instead of finishing, so the activity instance is kept.
     */
    public static final void exitApp(HomeActivity homeActivity) {
        homeActivity.isExiting.setValue(Boolean.FALSE);
        PlayerServiceHelper.release(homeActivity.mContext);
        ((PlayerController) homeActivity.playerController.getValue()).release();
        Application application = homeActivity.getApplication();
        if (application != null) {
            MobclickAgent.onKillProcess(application);
        }
        homeActivity.moveTaskToBack(true);
    }

    /**
     * Same teardown as exitApp, but without the analytics shutdown call, and it clears the dialog
     * flag rather than the exiting flag.
     */
    public static final void minimizeApp(HomeActivity homeActivity) {
        homeActivity.setDialogVisible(false);
        PlayerServiceHelper.release(homeActivity.mContext);
        ((PlayerController) homeActivity.playerController.getValue()).release();
        homeActivity.moveTaskToBack(true);
    }

    public final void setForeground(boolean value) {
        this.isForeground.setValue(Boolean.valueOf(value));
    }

    public final void setDialogVisible(boolean value) {
        this.isDialogVisible.setValue(Boolean.valueOf(value));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before the window and content are configured.
        super.onCreate(savedInstanceState);
        applyStatusBarStyle();
        getWindow().setStatusBarColor(mContext.getColor(R.color.transparent));
        // List order below fixes tab order: news first, wall second, profile third. Each page gets
        // a title string and a selector drawable for its icon.
        TabPage newsTab = new NewsTabFragment();
        int selectorTabNews = com.telnovan.huangmei.R.drawable.selector_tab_news;
        newsTab.title = getString(R.string.app_name_short);
        newsTab.iconRes = selectorTabNews;
        TabPage wallTab = new FeedTabFragment();
        int selectorTabWall = com.telnovan.huangmei.R.drawable.selector_tab_wall;
        wallTab.title = getString(R.string.image_wall);
        wallTab.iconRes = selectorTabWall;
        TabPage profileTab = new SettingsFragment();
        int selectorTabProfile = com.telnovan.huangmei.R.drawable.selector_tab_profile;
        profileTab.title = getString(R.string.profile);
        profileTab.iconRes = selectorTabProfile;
        List listOf = CollectionsKt.listOf(new TabPage[]{newsTab, wallTab, profileTab});
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(listOf, this, 0);
        // The adapter is the body of the root composable, so the tab UI is drawn through Compose
        // rather than a layout file.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-1305393034, true, tabPagerAdapter));
        // Runs in the lifecycle scope, so collection is cancelled when the activity is destroyed.
        ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, (s, cont) -> HomeActivityCollectSuspendKt.collectHomeState(this, cont), 3);
        EventObserver.observe(getEventFlow(), this, new HomeEventHandler(this, 1));
        Object systemService = getSystemService("connectivity");
        ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
        // getActiveNetwork returns null when there is no default network, which falls through to
        // the toast branch.
        Network activeNetwork = connectivityManager.getActiveNetwork();
        NetworkCapabilities networkCapabilities;
        // Online config is only fetched over Wi-Fi, cellular or ethernet
        if (activeNetwork != null && (networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)) != null
                && (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0)
                || networkCapabilities.hasTransport(3))) {
            ContextViewModel contextViewModel = (ContextViewModel) this.homeViewModel.getValue();
            // Launched in the view model's scope, so the fetch outlives this activity being
            // recreated and is cancelled only when the view model is cleared.
            ContextRunner.launch(ViewModelKt.getViewModelScope(contextViewModel), null, null, (s, cont) -> FetchOnlineConfigLambdaKt.fetchOnlineConfigLambda(contextViewModel, cont), 3);
        } else {
            // Posted to the main-thread executor so the toast is shown on the UI thread.
            ContextCompat.getMainExecutor(this).execute(new ErrorToastTask(this, "网络连接失败", 1));
        }
        CoreActivityKt.runFirstInit(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resolving the lazy here creates the controller if nothing has used it yet, then resumes
        // playback after the foreground flag is set.
        setForeground(true);
        ((PlayerController) this.playerController.getValue()).resume();
    }

    @Override
    public final void onDestroy() {
        ((PlayerController) this.playerController.getValue()).release();
        super.onDestroy();
    }
}
