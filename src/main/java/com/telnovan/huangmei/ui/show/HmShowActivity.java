package com.telnovan.huangmei.ui.show;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.HmShow;

import java.util.ArrayList;
import java.util.List;

import unnamed.ShowViewModel;
import unnamed.MutableState;
import unnamed.StyleConfig;
import unnamed.ComposableLayout;
import unnamed.Theme;
import unnamed.ArgPacker;
import unnamed.PreviewLauncher;
import unnamed.HmShowContent;
import unnamed.BaseActivity;
import unnamed.ComposerHelper;
import unnamed.ContextRunner;
import unnamed.Checks;
import unnamed.ShowDataLoader;
import unnamed.GestureMath;
import unnamed.ShowActivityCollector;
import unnamed.ContentHost;
import unnamed.EmptyList;
import unnamed.ShowDetailLoader;
import unnamed.ActivityScopeProvider;
import unnamed.ShowListLoader;

/**
 * Shows one performance passed in by intent under "hm_show_info"; it closes at once when that
 * extra is missing.
 */
public final class HmShowActivity extends BaseActivity {

    public final ShowViewModel viewModel = new ShowViewModel(0);

    public final MutableState<List<Object>> artists = Checks.mutableStateOf(EmptyList.INSTANCE);
    public final MutableState<List<Object>> plays = Checks.mutableStateOf(EmptyList.INSTANCE);
    public final MutableState<Boolean> isLoading = Checks.mutableStateOf(Boolean.TRUE);
    public final MutableState<Boolean> hasError = Checks.mutableStateOf(Boolean.TRUE);
    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentNavigation();
        GestureMath.setStatusBarColor(this, mContext.getColor(R.color.transparent));

        Intent intent = getIntent();
        // The extra must be an HmShow parcelable; ShowForecastActivity.openShow is one caller that
        // puts it under this key.
        HmShow pendingShow = (HmShow) GestureMath.getParcelableExtraCompat(intent, "hm_show_info", HmShow.class);
        // Without a show, the screen has nothing to render, so it reports a data error and
        // finishes before content or loaders are set up.
        if (pendingShow == null) {
            BaseActivity baseActivity = mContext;
            if (baseActivity != null) {
                ArgPacker.showMessage(baseActivity, "数据错误", ComposableLayout.messageStyle(baseActivity));
            }
            finish();
            // Return right after finish(), because finish() alone would still let the rest of
            // onCreate run against a null show.
            return;
        } else {
            viewModel.show = pendingShow;
        }

        ContentHost.setContent(this, new StyleConfig(new HmShowContent(this, 0), 283236173, true));
        ContextRunner.launch(ActivityScopeProvider.lifecycleScope(this), null, null, new ShowDataLoader(this, null), 3);
        ContextRunner.launch(ActivityScopeProvider.lifecycleScope(this), null, null, new ShowActivityCollector(this, null), 3);
        // Mark the detail as loading before launching its loader, so the first frame shows loading
        // rather than stale state.
        viewModel.detailLoading.updateState(null, Boolean.TRUE);
        ContextRunner.launch(ComposerHelper.viewModelScope(viewModel), null, null, new ShowDetailLoader(viewModel, null), 3);
        // Same ordering for the list: set the flag before the loader starts.
        viewModel.listLoading.updateState(null, Boolean.TRUE);
        ContextRunner.launch(ComposerHelper.viewModelScope(viewModel), null, null, new ShowListLoader(viewModel, null), 3);
    }

    public final void buyTicket() {
        Theme.openTicket(mContext, viewModel.getShow().getTicketInfo());
    }

    public final void dialPhone() {
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + viewModel.getShow().getPhoneNum()));
        mContext.startActivity(intent);
    }

    public static final void showArtistPreview(HmShowActivity activity) {
        // Copies the current artists value into a new list and opens the preview at index 0.
        PreviewLauncher.launch(activity.mContext, new ArrayList<>(activity.artists.getValue()), 0, null, 28);
    }

    public static final void showImagePreview(HmShowActivity activity) {
        ShowViewModel vm = activity.viewModel;
        // The image preview opens only when selectedList has entries; with an empty list the tap
        // does nothing.
        boolean isEmpty = vm.selectedList.isEmpty();
        if(!isEmpty) {
            PreviewLauncher.launch(activity.mContext, vm.selectedList, 0, null, 28);
        }
    }
}
