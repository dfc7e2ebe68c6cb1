package com.telnovan.huangmei.ui.image;

import android.content.Intent;
import android.os.Bundle;

import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.data.model.User;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdPreloader;
import unnamed.BaseActivity;
import unnamed.CollectionsKt;
import unnamed.ComposeHost;
import unnamed.GestureMath;
import unnamed.ImageViewer;
import unnamed.JobRef;
import unnamed.LazyHolder;
import unnamed.PicListContent;
import unnamed.PicListLazyInit;
import unnamed.PicListState;
import unnamed.PicListViewModel;
import unnamed.ShareUtils;
import unnamed.StyleConfig;
import unnamed.ViewCache;

/**
 * Picture list filtered by the "type" extra (default 0), reloaded from page 1 on every resume.
 */
public final class PicListActivity extends BaseActivity {
	
    public final LazyHolder viewModelLazy;
    public int type;
    public User currentUser;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTranslucentNavigation();
        GestureMath.setStatusBarColor(this, mContext.getColor(android.R.color.transparent));

        this.type = getIntent().getIntExtra("type", 0);
        // The user is read once in onCreate, so a login later is not picked up until the activity
        // is recreated.
        this.currentUser = User.Companion.getCurrentUser(User.class);

        ComposeHost.setContent(this, new StyleConfig(new PicListContent(this, 0), -928617553, true));
    }

    @Override
    public final void onResume() {
        super.onResume();
		PicListViewModel viewModel = getPicListViewModel();

        // Cancel any running load and reload from the first page.
        JobRef job = viewModel.job;
        if (job != null) {
            job.cancel(null);
        }

        // Pages count from 1 here, unlike the wall's page state, which starts at 0.
        viewModel.page = 1;
        viewModel.loadPage();
    }

    public final PicListViewModel getPicListViewModel() {
        return (PicListViewModel) this.viewModelLazy.getValue();
    }

    public PicListActivity() {
        PicListLazyInit lazyInit = new PicListLazyInit(this, 0);
        this.viewModelLazy = new LazyHolder(lazyInit, null, 2, null);
    }
	
	/**
	 * Reads pics from the current UI state. An out-of-range index does nothing; otherwise the
	 * viewer opens on a copy and the visit is recorded.
	 */
	public static final void openViewer(PicListActivity activity, int n) {
        List pics = ((PicListState) activity.getPicListViewModel().uiState.getValue()).pics;
        HmPic pic = (HmPic) CollectionsKt.getOrNull(n, pics);
        if (pic != null) {
            BaseActivity context = activity.mContext;
            ArrayList list = new ArrayList<>(pics);
            String objectId = pic.getObjectId();
            ImageViewer.open(context, list, n, ViewCache.lookup(objectId != null ? "hero_pic_".concat(objectId) : null), 8);
            AdPreloader.recordVisit(pic, null, 3);
        }
    }

	/**
	 * An out-of-range index shares nothing.
	 */
	public static final void onPicShare(PicListActivity activity, int n) {
        HmPic pic = (HmPic) CollectionsKt.getOrNull(n, ((PicListState) activity.getPicListViewModel().uiState.getValue()).pics);
        if (pic != null) {
            ShareUtils.share(activity.mContext, pic);
        }
    }

	public static final void openPublish(PicListActivity activity) {
        BaseActivity context = activity.mContext;
        Intent intent = new Intent(context, ImagePublishActivity.class);
        context.startActivity(intent);
    }
}
