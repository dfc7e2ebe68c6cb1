/*
 * Plays one HmVideo passed in the intent under "video_info" with ExoPlayer, and shows it through
 * Compose content with its tags, a poster and a banner slot. onCreate normalizes the tags, builds
 * the poster view, player and banner container, works out the player height in dp, and prepares
 * the player when the video has an http URL. It then starts tag-filtered and recommended loads on
 * the view model, reports the play and pauses the music service if it runs. onPause and onResume
 * hold and restart a video that was still buffering, onResume also refreshes the logged-in user,
 * and onDestroy releases the player.
 */
package com.telnovan.huangmei.ui.video;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.compose.ComponentActivityKt;
import androidx.core.content.IntentCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import com.bumptech.glide.Glide;
import com.prinolio.yue.R;
import com.umeng.analytics.MobclickAgent;
import com.telnovan.huangmei.data.model.HmVideo;
import com.telnovan.huangmei.data.model.User;
import com.telnovan.huangmei.tool.music.PlayerService;
import com.telnovan.huangmei.wxapi.MinaUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import unnamed.BannerAdLoader;
import unnamed.BaseActivity;
import unnamed.ContextRunner;
import unnamed.EventHub;
import unnamed.PlayerListener;
import unnamed.StatefulActivity;
import unnamed.VideoBmobQueries;
import unnamed.VideoDetailViewModel;
import unnamed.VideoPlayValueProvider;
import unnamed.VideoPlayedEvent;
import unnamed.VideoPlayerContent;
import unnamed.VideoScreenLoadsKt;
import unnamed.VideoTagFilterKt;

public final class VideoPlayActivity extends StatefulActivity {
    public static final VideoBmobQueries logTag = new VideoBmobQueries();
    /**
     * ViewModelLazy takes the class, then the store, factory and extras producers in that order;
     * the view model is created or fetched on the first getViewModel call.
     */
    public final ViewModelLazy viewModelDelegate = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(VideoDetailViewModel.class), new VideoPlayValueProvider(this, 1), new VideoPlayValueProvider(this, 0), new VideoPlayValueProvider(this, 2));
    public ExoPlayer player;
    public FrameLayout bannerContainer;
    public ImageView posterView;
    /**
     * Set by onPause when playback was wanted but had not started yet; onResume reads it and
     * clears it.
     */
    private boolean resumePlayback;
    /**
     * Becomes true only once a media item has been set on the player in onCreate.
     */
    public final MutableState isPlayerReady = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Starts true and is cleared by onFirstFrame.
     */
    public final MutableState isFirstLoad = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());

    public final VideoDetailViewModel getViewModel() {
        return (VideoDetailViewModel) viewModelDelegate.getValue();
    }

    public static final BaseActivity contextOf(VideoPlayActivity activity) {
        return activity.mContext;
    }

    /**
     * Places the text on the primary clip as plain text labelled "text", replacing whatever was
     * there.
     */
    public static final void handleText(VideoPlayActivity activity, String text) {
        ((ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * The id is shown in a short toast when the context is set, and is copied to the clipboard
     * either way.
     */
    public static final void showObjectId(VideoPlayActivity activity, HmVideo video) {
        BaseActivity context = activity.mContext;
        String objectId = video.getObjectId();
        if (context != null) {
            Toast.makeText(context, objectId, Toast.LENGTH_SHORT).show();
        }
        handleText(activity, video.getObjectId());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HmVideo video = IntentCompat.getSerializableExtra(getIntent(), "video_info", HmVideo.class);
        // Without a video the activity finishes before the view model, player or content are set
        // up.
        if (video == null) {
            finish();
            return;
        }
        getViewModel().video = video;
        // A full-width comma becomes ',' and a null value becomes ""; the result is written back,
        // so later getTags calls see the same normalized text.
        video.setTags(video.getTags() == null ? "" : video.getTags().replace('，', ',').trim());
        String tagText = video.getTags();
        ArrayList tags;
        // Splitting is by ',' only and the pieces are not trimmed: "a，b" becomes "a,b" and gives
        // [a, b], but "a, b" gives "a" and " b", and text with no comma gives a list holding that
        // single tag.
        if (tagText.length() == 0) {
            tags = new ArrayList<>();
        } else if (StringsKt.contains(tagText, ",", false)) {
            tags = new ArrayList<>(StringsKt.split(tagText, new String[]{","}, false, 0));
        } else {
            tags = CollectionsKt.arrayListOf(tagText);
        }
        initWindow();
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.posterView = imageView;
        imageView.setBackgroundColor(android.graphics.Color.BLACK);
        // The player is built before the poster's click handler is set, and that handler calls
        // play on this field.
        ExoPlayer playerPosition = new ExoPlayer.Builder(this).build();
        this.player = playerPosition;
        PlayerListener playerListener = new PlayerListener(this);
        playerPosition.addListener(playerListener);
        View view = this.posterView;
        view.setOnClickListener(v -> this.player.play());
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setId(R.id.bannerContainer);
        this.bannerContainer = frameLayout;
        // height capped at 4/5 of the screen, 0.625 ratio when the video size is unknown
        float min = Math.min((int) (getResources().getDisplayMetrics().heightPixels * 4.0F / 5.0F), (int) ((video.getWidth() > 0 && video.getHeight() > 0 ? (float) video.getHeight() / video.getWidth() : 0.625F) * (float) getResources().getDisplayMetrics().widthPixels)) / getResources().getDisplayMetrics().density;
        Glide.with(this).load(video.getCoverImage()).into(this.posterView);
        // Only URLs starting with "http" are loaded; otherwise isPlayerReady stays false and no
        // media item is set.
        if (video.getUrl() != null && video.getUrl().startsWith("http")) {
            String url = video.getUrl();
            if (url != null && !StringsKt.isBlank(url)) {
                this.isPlayerReady.setValue(Boolean.TRUE);
                ExoPlayer playerPosition2 = this.player;
                // No media id and no DRM scheme are set, so the item plays from the plain URI.
                playerPosition2.setMediaItem(new MediaItem.Builder().setMediaId("").setUri(Uri.parse(url)).build());
                // prepare starts loading the media, and playWhenReady makes playback begin by
                // itself once enough is buffered.
                this.player.prepare();
                this.player.setPlayWhenReady(true);
            }
        }
        // The tag list and the computed height are handed to the content here; the loads below
        // start after the content is set.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-603033041, true, new VideoPlayerContent(this, video, tags, min, 0)));
        VideoDetailViewModel viewModel = getViewModel();
        ContextRunner.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (scope, cont) -> VideoTagFilterKt.filterVideosByTags(viewModel, tags, cont), 3);
        VideoDetailViewModel viewModel2 = getViewModel();
        ContextRunner.launch(ViewModelKt.getViewModelScope(viewModel2), null, null, (scope, cont) -> VideoScreenLoadsKt.loadRecommended(viewModel2, cont), 3);
        // requireNonNull throws if the video has no object id, so such a video ends onCreate here,
        // after the content is already set.
        EventHub.events.tryEmit(new VideoPlayedEvent(Objects.requireNonNull(video.getObjectId())));
        VideoScreenLoadsKt.countPlayed(getViewModel(), Objects.requireNonNull(video.getObjectId()));
        BaseActivity context = this.mContext;
        // When the music service is running it is sent a forced-pause action, so it does not play
        // over the video.
        if (PlayerService.isRunning) {
            Intent intent = new Intent(context, PlayerService.class);
            intent.setAction("action_opera_pause_force");
            context.startService(intent);
        }
        BaseActivity eventContext = this.mContext;
        HashMap<String, String> params = new HashMap<>();
        params.put("vType", String.valueOf(video.getVType()));
        // The analytics event carries the video type under "vType" and is skipped when the context
        // is not set.
        if (eventContext != null) {
            MobclickAgent.onEvent(eventContext, "open_video", params);
        }
        // post queues the banner load on the UI thread, so it runs only after onCreate has
        // returned.
        this.bannerContainer.post(() -> BannerAdLoader.load(this, this.bannerContainer));
    }

    /** The picture is ready: the poster over the player is taken away. */
    public final void onFirstFrame() {
        this.isFirstLoad.setValue(Boolean.FALSE);
    }

    /** The title is shown in full, or again cut to two lines. */
    public final void toggleExpanded() {
        // The view model's flag is read, negated and stored back, so each call flips it.
        getViewModel().isRefreshingState.setValue(!((Boolean) getViewModel().isRefreshingState.getValue()));
    }

    /** A tag was tapped: it is marked as the chosen one. */
    public final void selectTag(int index) {
        // The index is stored as given; no range check against the tag list is made here.
        getViewModel().pageNumberState.setValue(index);
    }

    /** Another video of the lists is opened in a new player screen. */
    public final void openVideo(HmVideo item) {
        Intent intent = new Intent(this.mContext, VideoPlayActivity.class);
        // The video goes in as a Serializable extra under the same key that onCreate reads, so the
        // new screen plays it.
        intent.putExtra("video_info", item);
        startActivity(intent);
    }

    /** Likes the video for the user who is logged in; without a user the login screen opens. */
    public final void favorite() {
        VideoDetailViewModel viewModel = getViewModel();
        // user is refreshed in onResume, so after returning from the login screen a new tap sees
        // the logged-in user.
        if (viewModel.user == null) {
            startLoginActivity(false);
            return;
        }
        ContextRunner.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (scope, cont) -> VideoScreenLoadsKt.likeVideo(viewModel, (kotlin.coroutines.Continuation) cont), 3);
    }

    /** Shares the video to WeChat; playlist streams and the listed hosts cannot be shared. */
    public final void share() {
        HmVideo video = getViewModel().video;
        // A null URL is treated as empty, so the checks below need no null test.
        String url = video.getUrl() == null ? "" : video.getUrl();
        // HLS playlists and the listed hosts are refused with a toast instead of being shared.
        if (url.contains(".m3u8") || url.contains("bdstatic") || url.contains("hls.cntv.myalicdn.com")) {
            Toast.makeText(this, "本段视频暂不支持分享", Toast.LENGTH_SHORT).show();
            return;
        }
        MinaUtil.share(ctx, null, video);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshed on each resume, so favorite sees a login made on another screen.
        getViewModel().user = User.Companion.getCurrentUser(User.class);
        // Playback is resumed only for a video that was held while still buffering; the flag is
        // cleared, so a later resume does not restart it.
        if (this.resumePlayback && this.player != null) {
            this.resumePlayback = false;
            this.player.setPlayWhenReady(true);
        }
        VideoDetailViewModel viewModel = getViewModel();
        ContextRunner.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (scope, cont) -> VideoScreenLoadsKt.reloadIfEmpty(viewModel, cont), 3);
    }

    @Override
    public final void onPause() {
        super.onPause();
        ExoPlayer player = this.player;
        // Only acts when playback was wanted; a video the user paused is left as it is.
        if (player != null && player.getPlayWhenReady()) {
            // A video still buffering would start in the background: it is held and started again
            // on resume. A playing one stays paused, for the user to continue.
            this.resumePlayback = !player.isPlaying();
            this.player.setPlayWhenReady(false);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ExoPlayer player = this.player;
        if (player != null) {
            // Releasing frees the player's resources; the field is not cleared, so the player must
            // not be used after this.
            player.release();
        }
    }
}
