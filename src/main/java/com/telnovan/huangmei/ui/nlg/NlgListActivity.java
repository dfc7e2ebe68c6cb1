package com.telnovan.huangmei.ui.nlg;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.prinolio.yue.R;

import unnamed.ActivityRunnable;
import unnamed.BaseActivity;
import unnamed.Checks;
import unnamed.ComposableLayout;
import unnamed.ComposeHost;
import unnamed.GestureMath;
import unnamed.ItemsHolder;
import unnamed.LoadViewModel;
import unnamed.NlgListContent;
import unnamed.NlgListInitializer;
import unnamed.RewardAdActivity;
import unnamed.StringChecks;
import unnamed.StyleConfig;
import unnamed.SyncLazy;
import unnamed.ToastDefaults;
import unnamed.UiState;

/**
 * Screen that loads a list through LoadViewModel; the view model and the content container are
 * created lazily on first access rather than in the constructor.
 */
public final class NlgListActivity extends RewardAdActivity {
    public final SyncLazy contentContainer;
    public final UiState isRefreshing;
    public final ItemsHolder itemsHolder;
    public final SyncLazy viewModelDelegate;
    public static final int DEFAULT_CODE = 0;

    public NlgListActivity() {
        this.isRefreshing = Checks.stateOf(false);
        this.itemsHolder = new ItemsHolder();
        this.contentContainer = new SyncLazy(new NlgListInitializer(this, 0), null, 2, null);
        this.viewModelDelegate = new SyncLazy(new NlgListInitializer(this, 1), null, 2, null);
    }

    public final LoadViewModel getViewModel() {
        return (LoadViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GestureMath.hideSystemBars(this);
        GestureMath.setNavigationBarColor(this, this.mContext.getColor(R.color.black));
        LoadViewModel viewModel = getViewModel();
        // A missing "id" extra is turned into an empty string so the blank check below handles
        // both cases the same way.
        String idStr = getIntent().getStringExtra("id");
        if (idStr == null) idStr = "";
        // A blank id means no filter
        viewModel.id = StringChecks.isBlank(idStr) ? null : idStr;
        viewModel.loadData();
        ComposeHost.setContent(this, new StyleConfig(new NlgListContent(this, 0), 1454903709, true));
        ((FrameLayout) this.contentContainer.getValue()).post(new ActivityRunnable(this, 4));
        BaseActivity ctx = this.ctx;
        String message = getString(R.string.slide_to_next);
        // The toast is skipped when ctx is null instead of failing.
        if (ctx != null) {
            ComposableLayout.showToast(ctx, message, ToastDefaults.forContext(ctx));
        }
    }
}
