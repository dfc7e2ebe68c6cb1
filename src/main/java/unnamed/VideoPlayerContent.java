package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telnovan.huangmei.data.model.HmVideo;
import com.telnovan.huangmei.ui.video.VideoPlayActivity;

import java.util.ArrayList;
import java.util.List;

public final class VideoPlayerContent implements TwoArgFunction {
    public final int variant;
    public final VideoPlayActivity activity;
    public final HmVideo video;
    public final ArrayList videos;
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
        UnitResult unit = UnitResult.INSTANCE;
        // Variant 0 only wraps variant 1 in a composable lambda under a fixed key. Every other
        // variant renders the player screen.
        switch (this.variant) {
            case 0: {
                ComposeScope scope = (ComposeScope) composerArg;
                int changed = (Integer) changedArg;
                VideoBmobQueries queries = VideoPlayActivity.logTag;
                // When the low two bits equal 2, nothing changed and the composer may skip; bit 0
                // is passed as the force flag.
                boolean shouldRun = (changed & 3) != 2;
                ComposerState composer = (ComposerState) scope;
                if (composer.shouldExecute(changed & 1, shouldRun)) {
                    RuntimeHelpers.provideContent(LambdaFactory.composableLambda(2098279798, new VideoPlayerContent(this.activity, this.video, this.videos, this.scale, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ComposeScope scope = (ComposeScope) composerArg;
                int changed = (Integer) changedArg;
                VideoBmobQueries queries = VideoPlayActivity.logTag;
                boolean shouldRun = (changed & 3) != 2;
                ComposerState composer = (ComposerState) scope;
                if (composer.shouldExecute(changed & 1, shouldRun)) {
                    VideoPlayActivity activity = this.activity;
                    ObservedState indexState = ContextRunner.collectAsState(activity.getViewModel().selectedIndex, composer);
                    ObservedState expandedState = ContextRunner.collectAsState(activity.getViewModel().expanded, composer);
                    ObservedState videoListState = ContextRunner.collectAsState(activity.getViewModel().videoList, composer);
                    ObservedState recommendState = ContextRunner.collectAsState(activity.getViewModel().recommendList, composer);
                    HmVideo video = this.video;
                    // The tune name, when not blank, is prefixed in 【】 brackets before the title.
                    String title = new StringBuilder(StringChecks.isBlank(video.getVTune()) ? ""
                            : TextConcat.join("【", video.getVTune(), "】")).append(video.getTitle()).toString();
                    String playedCount = video.generatePlayedCountText();
                    int selectedIndex = ((Number) indexState.getValue()).intValue();
                    boolean expanded = (Boolean) expandedState.getValue();
                    List videoList = (List) videoListState.getValue();
                    List recommendList = (List) recommendState.getValue();
                    boolean playerReady = (Boolean) activity.isPlayerReady.getValue();
                    // The height-to-width ratio falls back to 0.625 when either dimension is
                    // missing or zero, for example 1080x1920 gives 1.777.
                    float aspectRatio = video.getWidth() > 0 && video.getHeight() > 0 ? (float) video.getHeight() / video.getWidth() : 0.625f;
                    ImageView posterView = activity.posterView;
                    // The views and the player are lateinit on the activity. Composing before they
                    // are set throws instead of passing null.
                    if (posterView == null) {
                        RuntimeHelpers.throwUninitialized("posterView");
                        throw null;
                    }
                    boolean firstLoad = (Boolean) activity.isFirstLoad.getValue();
                    VideoPlayer player = activity.player;
                    if (player == null) {
                        RuntimeHelpers.throwUninitialized("player");
                        throw null;
                    }
                    // Each remembered slot is read in a fixed order; reordering or conditionally
                    // skipping one shifts every later slot.
                    boolean callbackStale0 = composer.changed(activity);
                    Object callbackSlot0 = composer.rememberedValue();
                    SentinelValue empty = ComposerSentinels.EMPTY;
                    if (callbackStale0 || callbackSlot0 == empty) {
                        callbackSlot0 = new VideoPlayCallback(activity, 0);
                        composer.updateRememberedValue(callbackSlot0);
                    }
                    OneArgFunction callback0 = (OneArgFunction) callbackSlot0;
                    FrameLayout bannerContainer = activity.bannerContainer;
                    if (bannerContainer == null) {
                        RuntimeHelpers.throwUninitialized("bannerContainer");
                        throw null;
                    }
                    boolean handlerStale = composer.changed(activity);
                    Object handlerSlot = composer.rememberedValue();
                    if (handlerStale || handlerSlot == empty) {
                        handlerSlot = new VideoHandler(activity, 18);
                        composer.updateRememberedValue(handlerSlot);
                    }
                    NoArgFunction handler = (NoArgFunction) handlerSlot;
                    boolean callbackStale1 = composer.changed(activity);
                    Object callbackSlot1 = composer.rememberedValue();
                    if (callbackStale1 || callbackSlot1 == empty) {
                        callbackSlot1 = new VideoPlayCallback(activity, 1);
                        composer.updateRememberedValue(callbackSlot1);
                    }
                    OneArgFunction callback1 = (OneArgFunction) callbackSlot1;
                    // This handler also captures the video, so it is rebuilt when either the
                    // activity or the video changes.
                    boolean relatedStale = composer.changed(activity) | composer.changed(video);
                    Object relatedSlot = composer.rememberedValue();
                    if (relatedStale || relatedSlot == empty) {
                        relatedSlot = new VideoRelatedHandler(activity, 21, video);
                        composer.updateRememberedValue(relatedSlot);
                    }
                    NoArgFunction relatedHandler = (NoArgFunction) relatedSlot;
                    boolean favoriteStale = composer.changed(activity);
                    Object favoriteSlot = composer.rememberedValue();
                    if (favoriteStale || favoriteSlot == empty) {
                        favoriteSlot = new VideoFavoriteHandler(activity);
                        composer.updateRememberedValue(favoriteSlot);
                    }
                    NoArgFunction favoriteHandler = (NoArgFunction) favoriteSlot;
                    boolean shareStale = composer.changed(activity);
                    Object shareSlot = composer.rememberedValue();
                    if (shareStale || shareSlot == empty) {
                        shareSlot = new VideoShareHandler(activity);
                        composer.updateRememberedValue(shareSlot);
                    }
                    NoArgFunction shareHandler = (NoArgFunction) shareSlot;
                    boolean callbackStale2 = composer.changed(activity);
                    Object callbackSlot2 = composer.rememberedValue();
                    if (callbackStale2 || callbackSlot2 == empty) {
                        callbackSlot2 = new VideoPlayCallback(activity, 2);
                        composer.updateRememberedValue(callbackSlot2);
                    }
                    OneArgFunction callback2 = (OneArgFunction) callbackSlot2;
                    Assertions.showVideoPlayer(title, playedCount, this.videos, selectedIndex, expanded, videoList, recommendList, playerReady, this.scale, aspectRatio, posterView, firstLoad,
                            player, callback0, bannerContainer, handler, callback1, relatedHandler, favoriteHandler, shareHandler, callback2, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
