package com.telnovan.huangmei.ui.image;

import android.os.Bundle;

import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.HmPic;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityScopeProvider;
import unnamed.BaseActivity;
import unnamed.Checks;
import unnamed.CollectionsKt;
import unnamed.ComposableLayout;
import unnamed.ComposeHost;
import unnamed.ContextRunner;
import unnamed.EmptyList;
import unnamed.GestureMath;
import unnamed.ImageViewer;
import unnamed.LazyHolder;
import unnamed.MutableState;
import unnamed.StyleConfig;
import unnamed.ToastUtils;
import unnamed.ViewCache;
import unnamed.WallContent;
import unnamed.WallCoroutine;
import unnamed.WallLazyInit;
import unnamed.WallViewModel;

/**
 * Image wall for one artist, with paged loading; page starts at 0.
 */
public final class ImageWallActivity extends BaseActivity {
	
    public final MutableState pics;
    public final MutableState<Integer> page;
    public final MutableState<Boolean> isLoading;
    public final MutableState<Boolean> isLoadingMore;
    public final LazyHolder viewModelLazy;

    public ImageWallActivity() {
        Boolean value = Boolean.FALSE;
        this.pics = Checks.mutableStateOf(EmptyList.INSTANCE);
        this.page = Checks.mutableStateOf(0);
        this.isLoading = Checks.mutableStateOf(value);
        this.isLoadingMore = Checks.mutableStateOf(value);
        WallLazyInit lazyInit = new WallLazyInit(this, 0);
        this.viewModelLazy = new LazyHolder(lazyInit, null, 2, null);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        applyStatusBarStyle();
        setTranslucentFlags();
        int color = this.mContext.getColor(R.color.colorPrimary);
        GestureMath.setStatusBarColor(this, color);

        // The "artist" extra is required: without it the screen shows no_data and closes before
        // any loading or content starts.
        if (getIntent().getStringExtra("artist") == null) {
            BaseActivity context = this.mContext;
            String string = getString(R.string.no_data);
            if (context != null) {
                ToastUtils.show(context, string, ComposableLayout.mainExecutor(context));
            }
            finish();
            return;
        }
        // The observer is launched only after the extra check, so a closing activity never starts
        // it.
        ContextRunner.launch(ActivityScopeProvider.lifecycleScope(this), null, null, new WallCoroutine(this, null), 3);
        ComposeHost.setContent(this, new StyleConfig(new WallContent(this, 0), -468167729, true));
    }

    public final WallViewModel getWallViewModel() {
        return (WallViewModel) this.viewModelLazy.getValue();
    }
	
	/**
	 * An index outside the list is ignored. The viewer gets a copy of the list, so later changes
	 * to the state do not reach it.
	 */
	public static final void openViewer(ImageWallActivity imageWallActivity, int n) {
        MutableState picsState = imageWallActivity.pics;
        HmPic pic = (HmPic) CollectionsKt.getOrNull(n, (List) picsState.getValue());
        if (pic != null) {
            BaseActivity context = imageWallActivity.mContext;
            ArrayList list = new ArrayList<>((List) picsState.getValue());
            String objectId = pic.getObjectId();
            // The cached view key "hero_pic_" plus objectId must match the key used when the wall
            // item was cached; a null objectId gives no shared view.
            ImageViewer.open(context, list, n, ViewCache.lookup(objectId != null ? "hero_pic_".concat(objectId) : null), 8);
        }
    }
}
