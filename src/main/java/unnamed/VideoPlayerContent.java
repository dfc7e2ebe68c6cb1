/*
 * Supplies the Compose content of the video playback screen as a two-argument composable function
 * chosen by variant. Variant 0 wraps a variant-1 copy of itself, remembered as a composable
 * lambda, inside MaterialTheme. Any other variant collects four view-model flows as state, builds
 * the display title and aspect ratio, and reads the activity's poster view, player and banner
 * container. It then caches seven activity callbacks in composer slots and hands everything to
 * VideoPlayerScreen. The slots are read in a fixed order on every recomposition, so these blocks
 * must not be reordered or made conditional.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.media3.exoplayer.ExoPlayer;

import com.telnovan.huangmei.data.model.HmVideo;
import com.telnovan.huangmei.ui.video.VideoPlayActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class VideoPlayerContent implements Function2 {
    /**
     * 0 builds the themed wrapper; any other value renders the player screen.
     */
    public final int variant;
    public final VideoPlayActivity activity;
    /**
     * The video shown; it supplies the title, played count and aspect ratio and is captured by one
     * callback.
     */
    public final HmVideo video;
    public final ArrayList videos;
    /**
     * Passed through untouched to VideoPlayerScreen.
     */
    public final float scale;

    public VideoPlayerContent(VideoPlayActivity activity, HmVideo video, ArrayList videos, float scale, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.video = video;
        this.videos = videos;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                Composer scope = (Composer) composerArg;
                int changed = (Integer) changedArg;
                VideoBmobQueries queries = VideoPlayActivity.logTag;
                // A value of 2 in the low two bits of the changed mask means the caller saw no
                // changed inputs, letting shouldExecute skip this group; otherwise the content
                // composes.
                boolean shouldRun = (changed & 3) != 2;
                Composer composer = scope;
                if (composer.shouldExecute(shouldRun, changed & 1)) {
                    // Passes null for the first three theme parameters and, as content, the nested
                    // variant 1 carrying the same activity, video, list and scale.
                    MaterialThemeKt.MaterialTheme(null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(2098279798, true, new VideoPlayerContent(this.activity, this.video, this.videos, this.scale, 1), composer, 54), composer, 3072, 7);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer scope = (Composer) composerArg;
                int changed = (Integer) changedArg;
                VideoBmobQueries queries = VideoPlayActivity.logTag;
                boolean shouldRun = (changed & 3) != 2;
                Composer composer = scope;
                if (composer.shouldExecute(shouldRun, changed & 1)) {
                    VideoPlayActivity activity = this.activity;
                    // Each flow is collected as State for as long as this content stays in
                    // composition. Reading getValue() below makes this scope recompose whenever
                    // any of the four emits a new value.
                    State indexState = SnapshotStateKt.collectAsState(activity.getViewModel().pageNumber, null, composer, 0, 1);
                    State expandedState = SnapshotStateKt.collectAsState(activity.getViewModel().isRefreshing, null, composer, 0, 1);
                    State videoListState = SnapshotStateKt.collectAsState(activity.getViewModel().listFlow, null, composer, 0, 1);
                    State recommendState = SnapshotStateKt.collectAsState(activity.getViewModel().itemsFlow, null, composer, 0, 1);
                    HmVideo video = this.video;
                    // Prefixes a bracketed tune name when one is present and not blank: vTune A
                    // with title B gives 【A】B, while a null or blank vTune leaves just B.
                    String title = new StringBuilder(video.getVTune() == null || StringsKt.isBlank(video.getVTune()) ? ""
                            : "【" + video.getVTune() + "】").append(video.getTitle()).toString();
                    String playedCount = video.generatePlayedCountText();
                    int selectedIndex = ((Number) indexState.getValue()).intValue();
                    boolean expanded = (Boolean) expandedState.getValue();
                    List videoList = (List) videoListState.getValue();
                    List recommendList = (List) recommendState.getValue();
                    boolean playerReady = (Boolean) activity.isPlayerReady.getValue();
                    // Height over width when both are positive, so 1080 / 1920 gives 0.5625; a
                    // zero or negative dimension falls back to 0.625.
                    float aspectRatio = video.getWidth() > 0 && video.getHeight() > 0 ? (float) video.getHeight() / video.getWidth() : 0.625f;
                    ImageView posterView = activity.posterView;
                    // posterView, player and bannerContainer behave as late-initialised
                    // properties: if the screen composes before the activity assigns them, these
                    // checks throw UninitializedPropertyAccessException.
                    if (posterView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("posterView");
                        throw null;
                    }
                    boolean firstLoad = (Boolean) activity.isFirstLoad.getValue();
                    ExoPlayer player = activity.player;
                    if (player == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("player");
                        throw null;
                    }
                    boolean callbackStale0 = composer.changed(activity);
                    Object callbackSlot0 = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // Cached callback pattern: a new lambda is stored only when changed() finds a
                    // different activity than last time, or when the slot is empty on first
                    // composition; otherwise the stored lambda is reused. This lambda ignores its
                    // argument and calls onFirstFrame.
                    if (callbackStale0 || callbackSlot0 == empty) {
                        callbackSlot0 = (Function1<Object, Unit>) ready -> { activity.onFirstFrame(); return Unit.INSTANCE; };
                        composer.updateRememberedValue(callbackSlot0);
                    }
                    Function1 callback0 = (Function1) callbackSlot0;
                    FrameLayout bannerContainer = activity.bannerContainer;
                    if (bannerContainer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bannerContainer");
                        throw null;
                    }
                    boolean handlerStale = composer.changed(activity);
                    Object handlerSlot = composer.rememberedValue();
                    if (handlerStale || handlerSlot == empty) {
                        handlerSlot = (Function0<Unit>) () -> { activity.toggleExpanded(); return Unit.INSTANCE; };
                        composer.updateRememberedValue(handlerSlot);
                    }
                    Function0 handler = (Function0) handlerSlot;
                    boolean callbackStale1 = composer.changed(activity);
                    Object callbackSlot1 = composer.rememberedValue();
                    if (callbackStale1 || callbackSlot1 == empty) {
                        // The index arrives as Object and is cast to Integer before selectTag.
                        callbackSlot1 = (Function1<Object, Unit>) index -> { activity.selectTag((Integer) index); return Unit.INSTANCE; };
                        composer.updateRememberedValue(callbackSlot1);
                    }
                    Function1 callback1 = (Function1) callbackSlot1;
                    // This lambda also captures video, so it is keyed on both values. The
                    // non-short-circuit | makes both changed() calls always run and consume their
                    // slots, keeping the slot order the same on every pass.
                    boolean relatedStale = composer.changed(activity) | composer.changed(video);
                    Object relatedSlot = composer.rememberedValue();
                    if (relatedStale || relatedSlot == empty) {
                        relatedSlot = (Function0<Unit>) () -> { VideoPlayActivity.showObjectId(activity, video); return Unit.INSTANCE; };
                        composer.updateRememberedValue(relatedSlot);
                    }
                    Function0 relatedHandler = (Function0) relatedSlot;
                    boolean favoriteStale = composer.changed(activity);
                    Object favoriteSlot = composer.rememberedValue();
                    if (favoriteStale || favoriteSlot == empty) {
                        favoriteSlot = (Function0<Unit>) () -> { activity.favorite(); return Unit.INSTANCE; };
                        composer.updateRememberedValue(favoriteSlot);
                    }
                    Function0 favoriteHandler = (Function0) favoriteSlot;
                    boolean shareStale = composer.changed(activity);
                    Object shareSlot = composer.rememberedValue();
                    if (shareStale || shareSlot == empty) {
                        shareSlot = (Function0<Unit>) () -> { activity.share(); return Unit.INSTANCE; };
                        composer.updateRememberedValue(shareSlot);
                    }
                    Function0 shareHandler = (Function0) shareSlot;
                    boolean callbackStale2 = composer.changed(activity);
                    Object callbackSlot2 = composer.rememberedValue();
                    if (callbackStale2 || callbackSlot2 == empty) {
                        // Casts the clicked item to HmVideo; an item of any other type would throw
                        // ClassCastException here.
                        callbackSlot2 = (Function1<Object, Unit>) item -> { activity.openVideo((HmVideo) item); return Unit.INSTANCE; };
                        composer.updateRememberedValue(callbackSlot2);
                    }
                    Function1 callback2 = (Function1) callbackSlot2;
                    // Arguments are positional. The related, favourite and share handlers all have
                    // type Function0, so swapping them would compile yet wire the wrong action.
                    VideoPlayerScreenKt.VideoPlayerScreen(title, playedCount, this.videos, selectedIndex, expanded, videoList, recommendList, playerReady, this.scale, aspectRatio, posterView, firstLoad,
                            player, callback0, bannerContainer, handler, callback1, relatedHandler, favoriteHandler, shareHandler, callback2, composer, 0, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
