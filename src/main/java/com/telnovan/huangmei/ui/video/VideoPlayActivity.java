package com.telnovan.huangmei.ui.video;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.prinolio.yue.R;
import com.google.common.collect.ImmutableList;
import com.umeng.analytics.MobclickAgent;
import com.telnovan.huangmei.data.model.HmVideo;
import com.telnovan.huangmei.data.model.User;
import com.telnovan.huangmei.tool.music.PlayerService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import unnamed.ActivityExtensions;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.Checks;
import unnamed.ClassRef;
import unnamed.ClickListener;
import unnamed.ClippingSettings;
import unnamed.ComposeHost;
import unnamed.Coroutines;
import unnamed.DefaultMediaFlags;
import unnamed.DetailMediaBuilder;
import unnamed.DrmSettings;
import unnamed.EventBus;
import unnamed.ImageHelper;
import unnamed.ListUtils;
import unnamed.LiveSettings;
import unnamed.LiveSettingsBuilder;
import unnamed.LocalMediaConfig;
import unnamed.LogFactory;
import unnamed.MapUtils;
import unnamed.MediaItemBuilder;
import unnamed.MediaSourceConfig;
import unnamed.MediaSourceHolder;
import unnamed.MutableState;
import unnamed.PlayerBuilder;
import unnamed.PlayerListener;
import unnamed.PlayerPosition;
import unnamed.ServiceStarter;
import unnamed.ShowBannerRunnable;
import unnamed.StateChecks;
import unnamed.StateFactory;
import unnamed.StatefulActivity;
import unnamed.StringUtils;
import unnamed.StyleConfig;
import unnamed.ToastStyle;
import unnamed.ToastUtils;
import unnamed.UrlUtils;
import unnamed.ValuePair;
import unnamed.VideoBmobQueries;
import unnamed.VideoCacheKt;
import unnamed.VideoDetailViewModel;
import unnamed.VideoPlayValueProvider;
import unnamed.VideoPlayedEvent;
import unnamed.VideoPlayerContent;
import unnamed.VideoRelatedLoad;
import unnamed.VideoResumeLoad;
import unnamed.VideoTagFilter;
import unnamed.ViewModelLazy;
import unnamed.ViewModelScopes;

public final class VideoPlayActivity extends StatefulActivity {
    public static final VideoBmobQueries logTag = LogFactory.create();
    /**
     * The view model comes from a lazy provider and is built only on first access through
     * getViewModel.
     */
    public final ViewModelLazy viewModelDelegate = new ViewModelLazy(ClassRef.of(VideoDetailViewModel.class), new VideoPlayValueProvider(this, 1), new VideoPlayValueProvider(this, 0), new VideoPlayValueProvider(this, 2));
    public PlayerPosition player;
    public FrameLayout bannerContainer;
    public ImageView posterView;
    public final MutableState isPlayerReady = StateFactory.mutableStateOf(Boolean.FALSE);
    public final MutableState isFirstLoad = StateFactory.mutableStateOf(Boolean.TRUE);

    public final VideoDetailViewModel getViewModel() {
        return (VideoDetailViewModel) viewModelDelegate.getValue();
    }

    public static final BaseActivity contextOf(VideoPlayActivity activity) {
        return activity.mContext;
    }

    public static final void handleText(VideoPlayActivity activity, String text) {
        Checks.handleText(activity.mContext, text);
    }

    public static final void showObjectId(VideoPlayActivity activity, HmVideo video) {
        BaseActivity context = activity.mContext;
        String objectId = video.getObjectId();
        if (context != null) {
            ToastUtils.show(context, objectId, ToastStyle.of(context));
        }
        AppUtils.handleObjectId(activity, video.getObjectId());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a "video_info" extra there is nothing to play, so the activity closes at once
        // and skips all setup.
        HmVideo video = (HmVideo) ActivityExtensions.getExtra(getIntent(), "video_info", HmVideo.class);
        if (video == null) {
            finish();
            return;
        }
        getViewModel().video = video;
        // Tags are normalized first, and the rest of this block reads them back from the video. An
        // empty string gives no tags, a comma gives a split list, and anything else is a single
        // tag.
        video.setTags(AppUtils.normalizeTags(video.getTags()));
        String tagText = video.getTags();
        ArrayList tags;
        if (tagText.length() == 0) {
            tags = new ArrayList<>();
        } else if (StringUtils.contains(tagText, ",", false)) {
            tags = new ArrayList<>(StringUtils.split(tagText, new String[]{","}, 6));
        } else {
            tags = ListUtils.arrayListOf(new String[]{tagText});
        }
        initWindow();
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.posterView = imageView;
        ImageHelper.bindPoster(this, imageView, null, 12);
        // The poster view must exist before the player is built, because its click listener and
        // the Glide load below both target it.
        PlayerBuilder playerBuilder = new PlayerBuilder(this);
        // a builder may only be used for a single player
        StateChecks.checkState(!playerBuilder.buildCalled);
        playerBuilder.buildCalled = true;
        PlayerPosition playerPosition = new PlayerPosition(playerBuilder);
        this.player = playerPosition;
        PlayerListener playerListener = new PlayerListener(this);
        playerPosition.listeners.add(playerListener);
        View view = this.posterView;
        view.setOnClickListener(new ClickListener(this, 3));
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setId(R.id.bannerContainer);
        this.bannerContainer = frameLayout;
        // height capped at 4/5 of the screen, 0.625 ratio when the video size is unknown
        float min = Math.min((int) (getResources().getDisplayMetrics().heightPixels * 4.0F / 5.0F), (int) ((video.getWidth() > 0 && video.getHeight() > 0 ? (float) video.getHeight() / video.getWidth() : 0.625F) * (float) getResources().getDisplayMetrics().widthPixels)) / getResources().getDisplayMetrics().density;
        Glide.b(this).c(this).l(video.getCoverImage()).into(this.posterView);
        // Only http(s) URLs that are not blank are handed to the player. Any other URL leaves
        // isPlayerReady false, so only the poster is shown.
        if (UrlUtils.startsWith(video.getUrl(), "http", false)) {
            String url = video.getUrl();
            if (url != null && !StringUtils.isBlank(url)) {
                this.isPlayerReady.setValue(Boolean.TRUE);
                PlayerPosition playerPosition2 = this.player;
                DetailMediaBuilder detailMediaBuilder = new DetailMediaBuilder();
                MediaItemBuilder mediaItemBuilder = new MediaItemBuilder();
                List emptyList = Collections.EMPTY_LIST;
                ImmutableList subtitles = ImmutableList.of();
                LiveSettingsBuilder liveSettingsBuilder = new LiveSettingsBuilder();
                DefaultMediaFlags requestFlags = DefaultMediaFlags.DEFAULT;
                Uri uri = Uri.parse(url);
                // a license URI is only allowed together with a DRM scheme
                StateChecks.checkState(mediaItemBuilder.licenseUri == null || mediaItemBuilder.scheme != null);
                LocalMediaConfig localConfig = uri != null
                        ? new LocalMediaConfig(uri, null, mediaItemBuilder.scheme != null ? new DrmSettings(mediaItemBuilder) : null, null, emptyList, null, subtitles,
                        -9223372036854775807L) : null;
                // No media id and no DRM scheme are set, so DrmSettings is skipped and the item
                // plays from the plain URI.
                MediaSourceHolder build = new MediaSourceHolder("", new ClippingSettings(detailMediaBuilder), localConfig, new LiveSettings(liveSettingsBuilder), MediaSourceConfig.DEFAULT, requestFlags);
                playerPosition2.setMediaSource(build);
                this.player.prepare();
                // Playback starts automatically once preparation finishes.
                this.player.setPlayWhenReady(true);
            }
        }
        ComposeHost.setContent(this, new StyleConfig(new VideoPlayerContent(this, video, tags, min, 0), -603033041, true));
        VideoDetailViewModel viewModel = getViewModel();
        // Both loads use the tag list parsed above and run in the view model's scope, so they
        // outlive configuration changes.
        Coroutines.launch(ViewModelScopes.of(viewModel), null, null, new VideoTagFilter(viewModel, tags, null), 3);
        VideoDetailViewModel viewModel2 = getViewModel();
        Coroutines.launch(ViewModelScopes.of(viewModel2), null, null, new VideoRelatedLoad(viewModel2, null), 3);
        // requireNonNull throws here if the video has no object id, after the player has already
        // been set up.
        EventBus.bus.post(new VideoPlayedEvent(Objects.requireNonNull(video.getObjectId())));
        BaseActivity context = this.mContext;
        // Any music already playing in PlayerService is force-paused so that its audio does not
        // overlap the video.
        if (PlayerService.isRunning) {
            Intent intent = new Intent(context, PlayerService.class);
            intent.setAction("action_opera_pause_force");
            ServiceStarter.start(context, intent);
        }
        BaseActivity eventContext = this.mContext;
        ValuePair[] pairs = new ValuePair[]{new ValuePair("vType", String.valueOf(video.getVType()))};
        HashMap<String, String> params = new HashMap<>(MapUtils.capacity(1));
        MapUtils.putAll(params, pairs);
        if (eventContext != null) {
            MobclickAgent.onEvent(eventContext, "open_video", params);
        }
        VideoCacheKt.record(video, null, 3);
        // Posting to the banner container delays showing the banner until after the container's
        // first layout pass.
        this.bannerContainer.post(new ShowBannerRunnable(this, 19));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The user is re-read on every resume, so logging in or out on another screen is picked up
        // when the user returns.
        getViewModel().user = User.Companion.getCurrentUser(User.class);
        VideoDetailViewModel viewModel = getViewModel();
        Coroutines.launch(ViewModelScopes.of(viewModel), null, null, new VideoResumeLoad(viewModel, null), 3);
    }

    @Override
    public final void onPause() {
        super.onPause();
        PlayerPosition player = this.player;
        // Pausing only clears playWhenReady, so the player keeps its media and position and can
        // continue later. It is released only in onDestroy.
        if (player != null && player.isPlaying()) {
            this.player.setPlayWhenReady(false);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        PlayerPosition player = this.player;
        // The player is null when onCreate finished early without a video, so there is nothing to
        // release in that case.
        if (player != null) {
            player.release();
        }
    }
}
