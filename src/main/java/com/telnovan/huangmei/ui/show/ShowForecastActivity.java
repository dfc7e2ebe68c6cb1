package com.telnovan.huangmei.ui.show;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.HmShow;

import java.util.List;

import unnamed.MutableState;
import unnamed.StyleConfig;
import unnamed.ForecastCollectLambda;
import unnamed.LazyValue;
import unnamed.CategoryUiState;
import unnamed.BaseActivity;
import unnamed.ContextRunner;
import unnamed.Checks;
import unnamed.CategoryViewModel;
import unnamed.GestureMath;
import unnamed.ContentHost;
import unnamed.EmptyList;
import unnamed.ActivityScopeProvider;
import unnamed.PagingSource;
import unnamed.ForecastScreen;
import unnamed.ForecastViewModelProvider;

/**
 * Lists upcoming shows and opens one in HmShowActivity when it is tapped.
 */
public final class ShowForecastActivity extends BaseActivity {
    public final LazyValue viewModelLazy = new LazyValue(new ForecastViewModelProvider(this, 5), null, 2, null);

    public final CategoryViewModel getViewModel() {
        return (CategoryViewModel) viewModelLazy.getValue();
    }

    public final MutableState<Boolean> loadingState = Checks.mutableStateOf(Boolean.FALSE);
    public final MutableState<Boolean> errorState = Checks.mutableStateOf(Boolean.FALSE);
    public final MutableState<Boolean> refreshState = Checks.mutableStateOf(Boolean.FALSE);
    public final MutableState<List<HmShow>> showsState = Checks.mutableStateOf(EmptyList.INSTANCE);

    public final MutableState<List<String>> genresState = Checks.mutableStateOf(EmptyList.INSTANCE);
    public final MutableState<List<String>> filterState = Checks.mutableStateOf(EmptyList.INSTANCE);
    public final MutableState<Boolean> enabledState = Checks.mutableStateOf(Boolean.TRUE);
    public final MutableState<Boolean> visibleState = Checks.mutableStateOf(Boolean.FALSE);

    public final PagingSource firstPage = new PagingSource(0);
    public final PagingSource secondPage = new PagingSource(0);
    public final MutableState<Boolean> emptyState = Checks.mutableStateOf(Boolean.FALSE);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTranslucentNavigation();
        GestureMath.setStatusBarColor(this, mContext.getColor(R.color.transparent));

        // Collection starts before setContent; both are driven by this activity's lifecycle scope.
        ContextRunner.launch(ActivityScopeProvider.lifecycleScope(this), null, null, new ForecastCollectLambda(this, null), 3);
        ContentHost.setContent(this, new StyleConfig(new ForecastScreen(this, 0), -1243122803, true));
    }

    /**
     * Position is a zero-based index into the view model's current show list.
     */
    public final void openShow(int position) {
        List<HmShow> uiState = ((CategoryUiState) getViewModel().uiState.getValue()).shows;
        // Positions outside the list are ignored, for example position 3 with a size of 3; a
        // negative position is not checked.
        if(uiState.size() < position + 1) return;
        Activity context = mContext;
        Intent intent = new Intent(context, HmShowActivity.class);
        // The key must match the one HmShowActivity reads, or that screen shows a data error and
        // closes.
        intent.putExtra("hm_show_info", uiState.get(position));
        context.startActivity(intent);
    }

}
