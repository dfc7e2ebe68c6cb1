/*
 * Opens one HmShow passed in the intent extra "hm_show_info" as a Compose screen, and offers
 * ticket buying, dialling and image previews for it. onCreate needs that extra before anything
 * else: without it, a toast is shown and the activity finishes before content is set or any
 * loading starts. With it, the show is stored in the view model, the HmShowContent UI is set, and
 * two lifecycle-scoped jobs (loadShowData, showActivityCollector) and two view-model-scoped jobs
 * (FetchShowsPage, ShowListLoader) are launched. The other methods read the show stored there or
 * the image lists.
 */
package com.telnovan.huangmei.ui.show;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.content.ContextCompat;
import androidx.core.content.IntentCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.HmShow;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.ShowViewModel;
import unnamed.ShowTicket;
import unnamed.ImageViewer;
import unnamed.HmShowContent;
import unnamed.BaseActivity;
import unnamed.ContextRunner;
import unnamed.ShowDataLoaderKt;
import unnamed.ShowActivityCollectorKt;
import unnamed.FetchShowsPage;
import unnamed.ShowListLoader;
import unnamed.Toasts;

public final class HmShowActivity extends BaseActivity {
    public static final int initMarker = 0;

    /**
     * Built with new for each activity instance rather than fetched from a ViewModelProvider, so a
     * recreated activity starts with a fresh view model and onCreate loads everything again.
     */
    public final ShowViewModel viewModel = new ShowViewModel(0);

    /**
     * Held as Compose snapshot state: a new value set on any of these four fields makes the
     * composables that read it recompose.
     */
    public final MutableState<List<Object>> artists = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<List<Object>> plays = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<Boolean> isLoading = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<Boolean> hasError = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentNavigation();
        getWindow().setStatusBarColor(mContext.getColor(R.color.transparent));

        Intent intent = getIntent();
        // Null when the extra is absent, which takes the error path below.
        HmShow pendingShow = IntentCompat.getSerializableExtra(intent, "hm_show_info", HmShow.class);
        if (pendingShow == null) {
            BaseActivity baseActivity = mContext;
            if (baseActivity != null) {
                Toasts.showToast(baseActivity, "数据错误", ContextCompat.getMainExecutor(baseActivity));
            }
            // Returning right after finish() means the content and the loaders below never start
            // without a show.
            finish();
            return;
        } else {
            viewModel.show = pendingShow;
        }

        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(283236173, true, new HmShowContent(this, 0)));
        ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, (scope, cont) -> ShowDataLoaderKt.loadShowData(this, cont), 3);
        ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, (scope, cont) -> ShowActivityCollectorKt.showActivityCollector(this, cont), 3);
        // Raised synchronously before its job is launched, so the loading flag is already set when
        // onCreate returns; refreshingState below follows the same order.
        viewModel.isLoading.setValue(Boolean.TRUE);
        ContextRunner.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (scope, cont) -> new FetchShowsPage(viewModel).invoke(cont), 3);
        viewModel.refreshingState.setValue(Boolean.TRUE);
        ContextRunner.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (scope, cont) -> new ShowListLoader(viewModel).load(scope, cont), 3);
    }

    public final void buyTicket() {
        ShowTicket.openTicket(mContext, viewModel.getShow().getTicketInfo());
    }

    public final void dialPhone() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user places the call,
        // so no call permission is needed.
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + viewModel.getShow().getPhoneNum()));
        mContext.startActivity(intent);
    }

    public static final void showArtistPreview(HmShowActivity activity) {
        // Copies the current artists list into a new list for the viewer and opens it at the first
        // image.
        ImageViewer.open(activity.mContext, new ArrayList<>(activity.artists.getValue()), 0, null, 28);
    }

    public static final void showImagePreview(HmShowActivity activity) {
        ShowViewModel vm = activity.viewModel;
        // An empty selection opens no viewer.
        boolean isEmpty = vm.selectedList.isEmpty();
        if(!isEmpty) {
            ImageViewer.open(activity.mContext, vm.selectedList, 0, null, 28);
        }
    }
}
