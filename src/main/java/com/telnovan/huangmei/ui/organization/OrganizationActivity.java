/*
 * Shows one organization in Compose. The screen's fields are snapshot MutableState values, and the
 * data comes from a SearchViewModel2 that is created on first use. onCreate builds a round logo
 * view and checks the intent's hero token to see whether a shared-element entry is waiting. It
 * then sets the content and seeds the view model, either from a parcelled Organization or by
 * reloading from an "id" or "name" extra. After that it starts a lifecycle-scoped coroutine that
 * collects the organization state. runEnterTransition runs the entry animation only once, when
 * transitionPending is set and both bounds rectangles are known. It takes the matching
 * HeroTransitions.pendingState and posts a HeroTransitionRunnable to the decor view.
 */
package com.telnovan.huangmei.ui.organization;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.content.IntentCompat;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.telnovan.huangmei.R;
import com.telnovan.huangmei.data.model.Organization;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import unnamed.ContextRunner;
import unnamed.HeroSnapshot;
import unnamed.HeroTransitionRunnable;
import unnamed.HeroTransitionState;
import unnamed.HeroTransitions;
import unnamed.OrganizationContent;
import unnamed.OrganizationLambda;
import unnamed.OrganizationLoadContinuationKt;
import unnamed.OrganizationState;
import unnamed.SearchViewModel2;
import unnamed.ThemedActivity;

public final class OrganizationActivity extends ThemedActivity {
    /**
     * Target rectangle for the hero entry. While it is null, runEnterTransition returns with
     * transitionPending still set. If it is empty, no HeroSnapshot is built and the runnable gets
     * null instead.
     */
    public RectF endBounds;
    /**
     * Holds "" rather than null once onCreate has run, because a missing extra falls back to the
     * empty string.
     */
    public String name = "";
    public ImageView placeholderView;
    public Organization organization;
    public ShapeableImageView ivOrgLogo;
    /**
     * Snapshot states read by the Compose content. Under structural equality, setting a value
     * equal to the current one does not count as a change.
     */
    public final MutableState titleState = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState subtitleState = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState descriptionState = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState addressState = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState loadingState = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState visibleState = SnapshotStateKt.mutableStateOf(true, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState itemsState = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Starting rectangle of the hero. A null value defers the entry in the same way as a null
     * endBounds. An empty value abandons the entry once the pending state has been taken.
     */
    public RectF startBounds;
    public final MutableState heroActiveState = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState contentShownState = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Set in onCreate only when the launch token matches the pending hero state. It is cleared
     * once runEnterTransition gets past its bounds checks, so the entry is tried at most once.
     */
    public boolean transitionPending;
    /**
     * overlayState and fabState start true only for a pending hero entry. Every path in
     * runEnterTransition that cannot animate sets both back to false.
     */
    public final MutableState overlayState = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Built on first getValue by OrganizationLambda with argument 0. onCreate and getViewModel
     * then share that one instance.
     */
    public final Lazy orgViewModel;
    public final MutableState fabState = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());

    public OrganizationActivity() {
        orgViewModel = LazyKt.lazy(new OrganizationLambda(this, 0));
    }

    public final void runEnterTransition() {
        RectF start;
        // An early return here leaves transitionPending true, so a later call made once both
        // rectangles exist can still start the entry.
        if (!this.transitionPending || (start = this.startBounds) == null) {
            return;
        }
        RectF end = this.endBounds;
        if (end == null) {
            return;
        }
        // Cleared before the remaining checks, so a failure further down does not re-arm the
        // entry.
        this.transitionPending = false;
        AtomicLong heroIdGenerator = HeroTransitions.tokenCounter;
        OrganizationLambda onDone = new OrganizationLambda(this, 6);
        // The launch's token is read again here so that only the state created for this launch is
        // taken.
        long longExtra = getIntent().getLongExtra("activity_transition_region_hero_token", 0L);
        HeroTransitionState current = HeroTransitions.pendingState;
        // Only a pending hero state that belongs to this launch is consumed
        HeroTransitionState state = current == null ? null : current.token == longExtra ? current : null;
        if (state == null) {
            this.overlayState.setValue(Boolean.FALSE);
            this.fabState.setValue(Boolean.FALSE);
            return;
        }
        Rect bounds = state.bounds;
        // Cleared as soon as a match is found, so the shared state is consumed even when the entry
        // then falls back to showing no animation.
        HeroTransitions.pendingState = null;
        // A recycled snapshot bitmap can no longer be drawn, so the entry is dropped.
        if (start.isEmpty() || state.snapshot.isRecycled()) {
            this.overlayState.setValue(Boolean.FALSE);
            this.fabState.setValue(Boolean.FALSE);
            return;
        }
        View decorView = getWindow().getDecorView();
        ViewGroup host = decorView instanceof ViewGroup ? (ViewGroup) decorView : null;
        if (host == null || isFinishing() || isDestroyed()) {
            this.overlayState.setValue(Boolean.FALSE);
            this.fabState.setValue(Boolean.FALSE);
            return;
        }
        // The hero bounds are in window coordinates. Subtracting the host's position in the window
        // gives offsets inside the host. Example: bounds.left 300 with the host at x 40 gives
        // startTranslationX 260.
        int[] hostLocation = new int[2];
        host.getLocationInWindow(hostLocation);
        final float startTranslationX = bounds.left - hostLocation[0];
        final float startTranslationY = bounds.top - hostLocation[1];
        final float startWidth = bounds.width();
        final float startHeight = bounds.height();
        // A zero or negative start size gives nothing to scale from, so the entry is skipped.
        if (startWidth <= 0.0f || startHeight <= 0.0f) {
            this.overlayState.setValue(Boolean.FALSE);
            this.fabState.setValue(Boolean.FALSE);
            return;
        }
        Bitmap heroBitmap = state.heroBitmap;
        Rect src = state.heroSourceBounds;
        // The bitmap snapshot is only built when endBounds is non-empty, the hero bitmap is
        // present and not recycled, and the source rectangle has a positive size. Otherwise null
        // is passed. The source offsets use the same window-to-host subtraction as the start
        // offsets.
        HeroSnapshot snapshot = end.isEmpty() || heroBitmap == null || heroBitmap.isRecycled() || src == null || src.width() <= 0 || src.height() <= 0 ? null : new HeroSnapshot(
                        heroBitmap,
                        state.heroSpec,
                        src.left - hostLocation[0],
                        src.top - hostLocation[1],
                        src.width(),
                        src.height(),
                        end
                );
        // Posting delays the animation to a later turn of the main thread's queue instead of
        // running it inside this call.
        host.post(
                new HeroTransitionRunnable(
                        this,
                        snapshot,
                        host,
                        state,
                        startTranslationX,
                        startTranslationY,
                        startWidth,
                        startHeight,
                        start,
                        onDone
                )
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // Both image views are created in code, not inflated, and use center-crop scaling.
        placeholderView = new ImageView(mContext);
        placeholderView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ivOrgLogo = new ShapeableImageView(mContext);
        ivOrgLogo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Each corner and edge gets its own default treatment object. Only the corner sizes shape
        // the logo.
        CornerTreatment topLeftCorner = new RoundedCornerTreatment();
        CornerTreatment topRightCorner = new RoundedCornerTreatment();
        CornerTreatment bottomRightCorner = new RoundedCornerTreatment();
        CornerTreatment bottomLeftCorner = new RoundedCornerTreatment();
        EdgeTreatment topEdge = new EdgeTreatment();
        EdgeTreatment rightEdge = new EdgeTreatment();
        EdgeTreatment bottomEdge = new EdgeTreatment();
        EdgeTreatment leftEdge = new EdgeTreatment();
        // Half-size corners on every side make the logo round
        RelativeCornerSize cornerSize = new RelativeCornerSize(0.5f);
        ShapeAppearanceModel shapeModel = ShapeAppearanceModel.builder()
                .setTopLeftCorner(topLeftCorner)
                .setTopRightCorner(topRightCorner)
                .setBottomRightCorner(bottomRightCorner)
                .setBottomLeftCorner(bottomLeftCorner)
                .setTopLeftCornerSize(cornerSize)
                .setTopRightCornerSize(cornerSize)
                .setBottomRightCornerSize(cornerSize)
                .setBottomLeftCornerSize(cornerSize)
                .setTopEdge(topEdge)
                .setRightEdge(rightEdge)
                .setBottomEdge(bottomEdge)
                .setLeftEdge(leftEdge).build();
        ivOrgLogo.setShapeAppearanceModel(shapeModel);
        ivOrgLogo.setImageResource(R.drawable.logo);
        // The overlay and FAB start visible only when a non-zero token from the intent matches the
        // current pending hero state. Any other launch opens without them.
        long heroToken = getIntent().getLongExtra("activity_transition_region_hero_token", 0L);
        if (heroToken != 0L) {
            HeroTransitionState pending = HeroTransitions.pendingState;
            if (pending != null && pending.token == heroToken) {
                contentShownState.setValue(true);
                transitionPending = true;
                overlayState.setValue(true);
                fabState.setValue(true);
            }
        }
        // The content is set before the view model is seeded, so the first composition reads the
        // initial empty states.
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-2084044361, true, new OrganizationContent(this, 0)));
        name = getIntent().getStringExtra("name");
        if (name == null) {
            name = "";
        }
        // A parcelled Organization takes priority over the "id" and "name" extras, and no reload
        // is started for it.
        Organization organization = IntentCompat.getParcelableExtra(getIntent(), "organization", Organization.class);
        Lazy lazyViewModel = orgViewModel;
        if (organization != null) {
            SearchViewModel2 viewModel = (SearchViewModel2) lazyViewModel.getValue();
            // The running job is cancelled so that a load still in flight cannot overwrite the
            // organization written below.
            Job job = viewModel.job;
            if (job != null) {
                job.cancel(null);
            }

            MutableStateFlow stateFlow = viewModel.state;
            Object value;
            // The loop retries until compareAndSet succeeds, so an update made by another writer
            // between the read and the write is not lost.
            do {
                value = stateFlow.getValue();
            } while(
                    !stateFlow.compareAndSet(
                            value,
                            OrganizationState.copy(
                                    (OrganizationState) value,
                                    organization,
                                    false,
                                    false,
                                    2
                            )
                    )
            );
        }
        else {
            // "id" is preferred over "name", and reload receives "" for whichever one is not used.
            // With neither extra present, the view model is left untouched.
            String stringExtra = getIntent().getStringExtra("id");
            if (stringExtra != null) {
                ((SearchViewModel2) lazyViewModel.getValue()).reload(stringExtra, "");
            } else {
                String stringExtra2 = getIntent().getStringExtra("name");
                if (stringExtra2 != null) {
                    ((SearchViewModel2) lazyViewModel.getValue()).reload("", stringExtra2);
                }
            }
        }
        // Collects the organization state in the lifecycle scope, so collection stops when the
        // activity is destroyed.
        ContextRunner.launch(
                LifecycleOwnerKt.getLifecycleScope(this),
                null,
                null,
                (scope, cont) -> OrganizationLoadContinuationKt.collectOrganizationState(this, cont),
                3
        );
        // Runs last, after content and data are set up. It starts the entry only if both
        // rectangles are already known; otherwise it returns early.
        onContentReady();
    }

    /**
     * Returns the same lazily created instance used in onCreate, creating it on first call.
     */
    public final SearchViewModel2 getViewModel() {
        return (SearchViewModel2) orgViewModel.getValue();
    }

    /** The content is set; a hero entry whose bounds are already known starts now. */
    private void onContentReady() {
        runEnterTransition();
    }

    public static final int DEFAULT_FLAG = 0;
}
