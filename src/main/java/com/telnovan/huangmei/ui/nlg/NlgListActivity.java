/*
 * Full-screen list screen: it hides the system bars, turns the optional "id" extra into a filter
 * on NlgListViewModel, starts the load, then sets the Compose content and shows a swipe hint. The
 * view model and the content container both come from NlgListAction, picked by index 1 and 0. The
 * id must be set on the view model before loadData is called. isRefreshing (initially false) and
 * itemsHolder are created per instance and are not touched in onCreate.
 */
package com.telnovan.huangmei.ui.nlg;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.prinolio.yue.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

import unnamed.ActivityRunnable;
import unnamed.BaseActivity;
import unnamed.NlgListAction;
import unnamed.NlgListContent;
import unnamed.NlgListViewModel;
import unnamed.RewardAdActivity;
import unnamed.SwipeState;
import unnamed.Toasts;

/**
 * Screen that loads a list through NlgListViewModel; the view model and the content container are
 * created lazily on first access rather than in the constructor.
 */
public final class NlgListActivity extends RewardAdActivity {
    public final Lazy contentContainer;
    public final MutableState<Boolean> isRefreshing;
    public final SwipeState itemsHolder;
    public final Lazy viewModelDelegate;
    public static final int DEFAULT_CODE = 0;

    public NlgListActivity() {
        this.isRefreshing = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        this.itemsHolder = new SwipeState();
        // Index 0 builds the FrameLayout that onCreate posts an ActivityRunnable to once the
        // content has been set.
        this.contentContainer = LazyKt.lazy(new NlgListAction(this, 0));
        this.viewModelDelegate = LazyKt.lazy(new NlgListAction(this, 1));
    }

    public final NlgListViewModel getViewModel() {
        return (NlgListViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).hide(WindowInsetsCompat.Type.systemBars());
        getWindow().setNavigationBarColor(this.mContext.getColor(R.color.black));
        NlgListViewModel viewModel = getViewModel();
        // A missing extra becomes an empty string, so the blank check below maps both a missing
        // and a blank id to null.
        String idStr = getIntent().getStringExtra("id");
        if (idStr == null) idStr = "";
        // A blank id means no filter
        viewModel.id = StringsKt.isBlank(idStr) ? null : idStr;
        // The load starts before setContent and after id is assigned, so it already uses the
        // filtered or unfiltered id.
        viewModel.loadData();
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(1454903709, true, new NlgListContent(this, 0)));
        ((FrameLayout) this.contentContainer.getValue()).post(new ActivityRunnable(this, 4));
        // The hint toast is shown only when ctx is non-null, and it is posted through that
        // context's main executor.
        BaseActivity ctx = this.ctx;
        String message = getString(R.string.slide_to_next);
        if (ctx != null) {
            Toasts.showToast(ctx, message, ContextCompat.getMainExecutor(ctx));
        }
    }
}
