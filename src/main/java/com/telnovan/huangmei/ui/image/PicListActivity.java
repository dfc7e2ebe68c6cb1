/*
 * Lists pictures of one type for the current user. onCreate puts the type extra and the logged-in
 * user into the view model before setting the content. onResume also runs right after the first
 * onCreate; it cancels any running load and reloads from page 1, so the list is refreshed each
 * time the screen comes back, for example after publishing. The static helpers open the viewer,
 * share a picture or open the publish screen.
 */
package com.telnovan.huangmei.ui.image;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelProvider;

import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.data.model.User;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Job;

import unnamed.AdPreloader;
import unnamed.BaseActivity;
import unnamed.ImageViewer;
import unnamed.PicListContent;
import unnamed.PicListViewModel;
import unnamed.ShareUtils;
import unnamed.ViewCache;

public final class PicListActivity extends BaseActivity {
    public static final int $stable = 8;
	
    public final Lazy viewModelLazy;
    public int type;
    public User currentUser;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTranslucentNavigation();
        getWindow().setStatusBarColor(mContext.getColor(android.R.color.transparent));

        // A missing extra gives type 0.
        this.type = getIntent().getIntExtra("type", 0);
        // The user is read only here; onResume does not refresh it.
        this.currentUser = User.Companion.getCurrentUser(User.class);
        getPicListViewModel().type = this.type;
        getPicListViewModel().user = this.currentUser;

        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-928617553, true, new PicListContent(this, 0)));
    }

    @Override
    public final void onResume() {
        super.onResume();
		PicListViewModel viewModel = getPicListViewModel();

        // Cancel any running load and reload from the first page.
        Job job = viewModel.job;
        if (job != null) {
            job.cancel(null);
        }

        viewModel.page = 1;
        viewModel.loadPage();
    }

    public final PicListViewModel getPicListViewModel() {
        return (PicListViewModel) this.viewModelLazy.getValue();
    }

    public PicListActivity() {
        this.viewModelLazy = LazyKt.lazy(() -> new ViewModelProvider(this).get(PicListViewModel.class));
    }
	
	public static final void openViewer(PicListActivity activity, int n) {
        List pics = activity.getPicListViewModel().uiState.getValue().pics;
        // An out-of-range index gives null; then nothing opens and readCount is not touched.
        HmPic pic = (HmPic) CollectionsKt.getOrNull(pics, n);
        if (pic != null) {
            BaseActivity context = activity.mContext;
            ArrayList list = new ArrayList<>(pics);
            String objectId = pic.getObjectId();
            ImageViewer.open(context, list, n, ViewCache.getAttachedView(objectId != null ? "hero_pic_".concat(objectId) : null), 8);
            // readCount is incremented only when a picture exists at that index.
            AdPreloader.incrementReadCount(pic, "readCount");
        }
    }

	public static final void onPicShare(PicListActivity activity, int n) {
        HmPic pic = (HmPic) CollectionsKt.getOrNull(activity.getPicListViewModel().uiState.getValue().pics, n);
        if (pic != null) {
            // The picture URL is passed twice, with the artist and description between and after.
            ShareUtils.shareLink(activity.mContext, pic.url, pic.artist, pic.url, pic.description);
        }
    }

	public static final void openPublish(PicListActivity activity) {
        BaseActivity context = activity.mContext;
        // When the user returns from ImagePublishActivity, onResume reloads the list from page 1.
        Intent intent = new Intent(context, ImagePublishActivity.class);
        context.startActivity(intent);
    }
}
