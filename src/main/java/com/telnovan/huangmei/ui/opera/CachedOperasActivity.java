package com.telnovan.huangmei.ui.opera;

import android.os.Bundle;

import com.prinolio.yue.R;

import unnamed.ActivityScopeProvider;
import unnamed.BaseActivity;
import unnamed.CachedOperasContent;
import unnamed.CachedOperasLoadSuspend;
import unnamed.Checks;
import unnamed.ComposeHost;
import unnamed.ContextRunner;
import unnamed.EmptyItems;
import unnamed.GestureMath;
import unnamed.StyleConfig;
import unnamed.UiState;

/**
 * Screen showing cached operas; the list starts empty, nothing is loading and no opera is selected
 * until the launched job fills them in.
 */
public final class CachedOperasActivity extends BaseActivity {
    public final UiState operaList;
    public final UiState isLoading;
    public final UiState selectedOpera;
    public static final int DEFAULT_FLAG = 0;

    public CachedOperasActivity() {
        this.operaList = Checks.stateOf(EmptyItems.INSTANCE);
        this.isLoading = Checks.stateOf(false);
        this.selectedOpera = Checks.stateOf(null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentNavigation();
        GestureMath.setNavigationBarColor(this, this.mContext.getColor(R.color.transparent));
        ComposeHost.setContent(this, new StyleConfig(new CachedOperasContent(this, 0), -2097068757, true));
        // Loading is started only after setContent, so the UI first renders the empty list and
        // then recomposes when the coroutine updates the state.
        ContextRunner.launch(ActivityScopeProvider.scopeOf(this), null, null, new CachedOperasLoadSuspend(this, null), 3);
    }
}
