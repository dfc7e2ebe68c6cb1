package com.telnovan.huangmei.ui;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;

import com.prinolio.yue.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import unnamed.ActivityScopeProvider;
import unnamed.BaseComposeActivity;
import unnamed.ComposableLayout;
import unnamed.ComposeHost;
import unnamed.ContextRunner;
import unnamed.ContextViewModel;
import unnamed.CoreActivityKt;
import unnamed.ErrorToastTask;
import unnamed.EventObserver;
import unnamed.FeedTabFragment;
import unnamed.FetchOnlineConfigLambda;
import unnamed.GestureMath;
import unnamed.HomeActivityCollectSuspend;
import unnamed.HomeEventHandler;
import unnamed.HomeKt;
import unnamed.HomeLazyProvider;
import unnamed.IdleUiState;
import unnamed.LazyValue;
import unnamed.MutableState;
import unnamed.NewsTabFragment;
import unnamed.PagerHolder;
import unnamed.PlayerController;
import unnamed.PlayerServiceHelper;
import unnamed.Preconditions;
import unnamed.SettingsFragment;
import unnamed.SettingsKt;
import unnamed.StyleConfig;
import unnamed.TabPage;
import unnamed.TabPagerAdapter;

public final class HomeActivity extends BaseComposeActivity {
    public static final int DEFAULT_FLAG = 0;
    public int tabIndex;
    public PagerHolder pagerAdapter;
    public final LazyValue homeViewModel;
    public final LazyValue playerController;
    public final MutableState isForeground;
    public final MutableState isExiting;
    public final MutableState isDialogVisible;
    public final MutableState isLoggingIn;
    public final MutableState uiState;

    public HomeActivity() {
        HomeLazyProvider viewModelProvider = new HomeLazyProvider(this, 6);
        this.homeViewModel = new LazyValue(viewModelProvider, null, 2, null);
        HomeLazyProvider playerProvider = new HomeLazyProvider(this, 7);
        this.playerController = new LazyValue(playerProvider, null, 2, null);
        this.isForeground = Preconditions.mutableStateOf(Boolean.TRUE);
        Boolean bool2 = Boolean.FALSE;
        this.isExiting = Preconditions.mutableStateOf(bool2);
        this.isDialogVisible = Preconditions.mutableStateOf(bool2);
        this.isLoggingIn = Preconditions.mutableStateOf(bool2);
        this.uiState = Preconditions.mutableStateOf(IdleUiState.INSTANCE);
    }

    public static final void exitApp(HomeActivity homeActivity) {
        homeActivity.isExiting.setValue(Boolean.FALSE);
        PlayerServiceHelper.release(homeActivity.mContext);
        Application application = homeActivity.getApplication();
        if (application != null) {
            MobclickAgent.onKillProcess(application);
        }
        homeActivity.moveTaskToBack(true);
    }

    public static final void minimizeApp(HomeActivity homeActivity) {
        homeActivity.setDialogVisible(false);
        PlayerServiceHelper.release(homeActivity.mContext);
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
        super.onCreate(savedInstanceState);
        applyStatusBarStyle();
        GestureMath.setStatusBarColor(this, mContext.getColor(R.color.transparent));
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
        List listOf = SettingsKt.listOf(new TabPage[]{newsTab, wallTab, profileTab});
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(listOf, this, 0);
        ComposeHost.setContent(this, new StyleConfig(tabPagerAdapter, -1305393034, true));
        ContextRunner.launch(ActivityScopeProvider.of(this), null, null, new HomeActivityCollectSuspend(this, null), 3);
        EventObserver.observe(getEventFlow(), this, new HomeEventHandler(this, 1));
        Object systemService = getSystemService("connectivity");
        ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
        Network activeNetwork = connectivityManager.getActiveNetwork();
        NetworkCapabilities networkCapabilities;
        // Online config is only fetched over Wi-Fi, cellular or ethernet
        if (activeNetwork != null && (networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)) != null
                && (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0)
                || networkCapabilities.hasTransport(3))) {
            ContextViewModel contextViewModel = (ContextViewModel) this.homeViewModel.getValue();
            ContextRunner.launch(HomeKt.getScope(contextViewModel), null, null, new FetchOnlineConfigLambda(contextViewModel, null), 3);
        } else {
            ComposableLayout.getExecutor(this).execute(new ErrorToastTask(this, "网络连接失败", 1));
        }
        CoreActivityKt.runFirstInit(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        setForeground(true);
        ((PlayerController) this.playerController.getValue()).resume();
    }
}
