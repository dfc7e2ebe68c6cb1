package com.telnovan.huangmei.ui.artist;

import android.os.Bundle;

import unnamed.ActivityScopeProvider;
import unnamed.BaseActivity;
import unnamed.ComposableLambdaImpl;
import unnamed.ComposeHost;
import unnamed.ContextRunner;
import unnamed.EmptyListValue;
import unnamed.FbCommandQueue;
import unnamed.MutableState;
import unnamed.SyncLazy;
import unnamed.eu;
import unnamed.fu;
import unnamed.rg;

/**
 * Rating list screen: the ratings state starts empty and is filled by the coroutine started in
 * onCreate.
 */
public final class ArtistRatingActivity extends BaseActivity {
    public final MutableState ratings = FbCommandQueue.stateOf(EmptyListValue.INSTANCE);
    public final SyncLazy ratingState;
    
    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Content is set before the loader starts, so the first frame shows the empty list instead
        // of waiting for data.
        ComposeHost.setContent(this, new ComposableLambdaImpl(new eu(this, 0), 619051011, true));
        ContextRunner.launch(ActivityScopeProvider.lifecycleScope(this), null, null, new fu(this, null), 3);
    }
    
    public ArtistRatingActivity() {
        this.ratingState = new SyncLazy(new rg(this, 4), null, 2, null);
    }
}
