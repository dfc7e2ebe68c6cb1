/*
 * Shows artist ratings in a Compose screen. onCreate sets content rendered by ArtistRatingContent
 * with this activity, then launches loadArtistRatings in the lifecycle scope. The ratings list
 * starts empty. ratingState gets the artist repository from ServiceLocator on first use rather
 * than at construction.
 */
package com.telnovan.huangmei.ui.artist;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import unnamed.ArtistRatingContent;
import unnamed.ArtistRatingLoaderKt;
import unnamed.BaseActivity;
import unnamed.ContextRunner;
import unnamed.ServiceLocator;

public final class ArtistRatingActivity extends BaseActivity {
    /**
     * Holds the list shown by the content; it starts empty.
     */
    public final MutableState ratings = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
    public final Lazy ratingState;
    
    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(619051011, true, (Function2) (composer, changed) -> {
            ArtistRatingContent.content(this, (androidx.compose.runtime.Composer) composer, 0);
            return kotlin.Unit.INSTANCE;
        }));
        ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, (scope, cont) -> ArtistRatingLoaderKt.loadArtistRatings(this, cont), 3);
    }
    
    public ArtistRatingActivity() {
        this.ratingState = LazyKt.lazy(() -> ServiceLocator.INSTANCE.artistRepository());
    }
}
