/*
 * Shows a grid of pictures for one artist. onCreate needs the "artist" extra; without it the
 * screen shows a toast and closes before anything loads. Otherwise it launches WallCoroutine in
 * the lifecycle scope and sets the content. openViewer opens ImageViewer on a copy of the current
 * list at a given index.
 */
package com.telnovan.huangmei.ui.image;

import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.HmPic;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import unnamed.BaseActivity;
import unnamed.ContextRunner;
import unnamed.ImageViewer;
import unnamed.ViewCache;
import unnamed.WallContent;
import unnamed.WallCoroutine;
import unnamed.WallViewModel;

public final class ImageWallActivity extends BaseActivity {
	
    /**
     * Pictures shown in the grid; openViewer reads and copies this list.
     */
    public final MutableState pics;
    /**
     * Page counter; starts at 0.
     */
    public final MutableState<Integer> page;
    public final MutableState<Boolean> isLoading;
    public final MutableState<Boolean> isLoadingMore;
    public final Lazy viewModelLazy;

    public ImageWallActivity() {
        Boolean value = Boolean.FALSE;
        this.pics = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
        this.page = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
        this.isLoading = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
        this.isLoadingMore = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
        this.viewModelLazy = LazyKt.lazy(() -> new ViewModelProvider(this).get(WallViewModel.class));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        applyStatusBarStyle();
        setTranslucentFlags();
        int color = this.mContext.getColor(R.color.colorPrimary);
        getWindow().setStatusBarColor(color);

        // The return after finish keeps the coroutine and the content from starting without an
        // artist.
        if (getIntent().getStringExtra("artist") == null) {
            BaseActivity context = this.mContext;
            String string = getString(R.string.no_data);
            if (context != null) {
                Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
            }
            finish();
            return;
        }
        ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new WallCoroutine(this), 3);
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-468167729, true, new WallContent(this, 0)));
    }

    public final WallViewModel getWallViewModel() {
        return (WallViewModel) this.viewModelLazy.getValue();
    }
	
	public static final void openViewer(ImageWallActivity imageWallActivity, int n) {
        MutableState picsState = imageWallActivity.pics;
        // getOrNull turns an out-of-range index, such as 5 when there are 3 pictures, into null,
        // and nothing opens.
        HmPic pic = (HmPic) CollectionsKt.getOrNull((List) picsState.getValue(), n);
        if (pic != null) {
            BaseActivity context = imageWallActivity.mContext;
            // The viewer gets its own ArrayList, separate from the list held in the state.
            ArrayList list = new ArrayList<>((List) picsState.getValue());
            String objectId = pic.getObjectId();
            // The shared view is looked up by "hero_pic_" plus the objectId; without an objectId
            // the key passed is null.
            ImageViewer.open(context, list, n, ViewCache.getAttachedView(objectId != null ? "hero_pic_".concat(objectId) : null), 8);
        }
    }
}
