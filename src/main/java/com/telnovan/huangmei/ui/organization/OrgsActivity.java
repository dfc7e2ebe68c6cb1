package com.telnovan.huangmei.ui.organization;

import android.os.Bundle;

import com.prinolio.yue.R;

import unnamed.ActivityScopeProvider;
import unnamed.BaseActivity;
import unnamed.ComposableLambdaHolder;
import unnamed.ComposeHelper;
import unnamed.ComposeKt;
import unnamed.Coroutines;
import unnamed.EmptyList;
import unnamed.GestureMath;
import unnamed.MutableState;
import unnamed.OrgsAction;
import unnamed.OrgsContent;
import unnamed.OrgsStartedCoroutine;
import unnamed.SynchronizedLazy;

/**
 * Organization list screen; both view models are created lazily on first access.
 */
public final class OrgsActivity extends BaseActivity {
    public final MutableState orgListState = ComposeKt.stateOf(EmptyList.INSTANCE);
    public final MutableState loadingState = ComposeKt.stateOf(false);
    public final MutableState errorState = ComposeKt.stateOf(false);
    public final MutableState emptyState = ComposeKt.stateOf(false);
    public final SynchronizedLazy viewModel;
    public final SynchronizedLazy listViewModel;

    public OrgsActivity() {
        viewModel = new SynchronizedLazy(new OrgsAction(this, 0), null, 2, null);
        listViewModel = new SynchronizedLazy(new OrgsAction(this, 1), null, 2, null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate, since some window features cannot be changed once the
        // window is set up.
        prepareWindow();
        super.onCreate(savedInstanceState);
        GestureMath.setStatusBarColor(this, mContext.getColor(R.color.transparent));
        // Started before setContent. The coroutine only writes the Compose states, so the order
        // does not change what is shown.
        Coroutines.launch(
                ActivityScopeProvider.lifecycleScope(this),
                null,
                null,
                new OrgsStartedCoroutine(this, null),
                3
        );
        ComposeHelper.setContent(this, new ComposableLambdaHolder(new OrgsContent(this, 0), -97582793, true));
    }

    public static final int DEFAULT_FLAG = 0;
}
