package com.telnovan.huangmei.ui.drama;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prinolio.yue.R;
import com.telnovan.huangmei.ui.search.SearchActivity;

import java.util.List;

import unnamed.MutableState;
import unnamed.StyleConfig;
import unnamed.LoaderHolder;
import unnamed.KeywordHolder;
import unnamed.SelectionFactory;
import unnamed.ViewModelLazy;
import unnamed.FeedAdLoader;
import unnamed.ViewModelLambda;
import unnamed.DramasContentLambda;
import unnamed.DramasLoadContinuation;
import unnamed.BaseActivity;
import unnamed.ContextRunner;
import unnamed.Checks;
import unnamed.GestureMath;
import unnamed.ComposeHost;
import unnamed.EmptyList;
import unnamed.Lists;
import unnamed.ActivityScopeProvider;

public final class DramasActivity extends BaseActivity {
    /**
     * Separate state holders let the compose content redraw per field.
     */
    public int selectedTabIndex;
    public List tabs;
    public FeedAdLoader pagerAdapter;
    public final MutableState isRefreshing = Checks.mutableStateOf(Boolean.FALSE);
    public final MutableState hasMore = Checks.mutableStateOf(Boolean.FALSE);
    public final MutableState dramas = Checks.mutableStateOf(EmptyList.INSTANCE);
    public final MutableState showFilter = Checks.mutableStateOf(Boolean.TRUE);
    public final LoaderHolder listState = new LoaderHolder();
    public final MutableState selectedDrama = Checks.mutableStateOf(null);
    public final ViewModelLazy viewModel = new ViewModelLazy(new ViewModelLambda(this, 0), null, 2, null);

    public static final void openSearch3(DramasActivity activity) {
        Context context = activity.mContext;
        // Fails fast when the context is null before building the intent.
        context.getClass();
        Intent intent = new Intent(context, SearchActivity.class);
        // An empty keyword opens search with no preset query.
        intent.putExtra("keyword", "");
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GestureMath.setStatusBarColor(this, this.mContext.getColor(R.color.transparent));
        GestureMath.setNavigationBarColor(this);

        // Passed to the feed loader along with the current keyword.
        List doubleDot = Lists.asList(new Integer[]{4, 12, 19});
        String exceptionMask = (String) KeywordHolder.keyword.getValue();

        this.pagerAdapter = new FeedAdLoader(this, exceptionMask, doubleDot);

        // Runs on the lifecycle scope, so loading stops with the activity.
        ContextRunner.launch(ActivityScopeProvider.lifecycleScope(this), null, null, new DramasLoadContinuation(this, null), 3);

        DramasContentLambda dramasLambda = new DramasContentLambda(this, 0);
        ComposeHost.setContent(this, new StyleConfig(dramasLambda, 414108227, true));
    }

    @Override
    public final void onDestroy() {
        // Cancels the loader's coroutines only when onCreate got far enough to create it.
        if (this.pagerAdapter != null) {
            LoaderHolder loaderHolder = this.listState;
            loaderHolder.getClass();
            FeedAdLoader.cancelAll(SelectionFactory.unwrap(loaderHolder).coroutineContext);
        }
        super.onDestroy();
    }
}
