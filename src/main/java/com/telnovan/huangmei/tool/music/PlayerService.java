package com.telnovan.huangmei.tool.music;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.session.MediaSessionService;

import com.bumptech.glide.a;
import com.prinolio.yue.R;
import com.google.common.collect.g;
import com.umeng.analytics.MobclickAgent;
import com.telnovan.huangmei.data.model.Acc;
import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.ui.acc.AccActivity;
import com.telnovan.huangmei.ui.opera.OperaActivity;
import com.telnovan.huangmei.ui.opera.OperasActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.ActionRunner;
import unnamed.ArtworkLoader;
import unnamed.Assertions;
import unnamed.AudioCache;
import unnamed.AudioSettings;
import unnamed.CacheDatabase;
import unnamed.CacheKeyFactory;
import unnamed.CacheSourceFactory;
import unnamed.CachingArtworkLoader;
import unnamed.CallbackBase;
import unnamed.ClipBuilder;
import unnamed.ClipSettings;
import unnamed.CollectionsUtil;
import unnamed.CollectorScope;
import unnamed.ComposeKt;
import unnamed.ControllerInfo;
import unnamed.CoverImageTarget;
import unnamed.DisplayBoundArtworkLoader;
import unnamed.DramaNoResultKt;
import unnamed.DrmBuilder;
import unnamed.DrmSettings;
import unnamed.EmptyMarker2;
import unnamed.EmptyQueue;
import unnamed.ExtractorFactory;
import unnamed.FactoryLoader;
import unnamed.FactorySupplier;
import unnamed.GestureMath;
import unnamed.GsonHolder;
import unnamed.HandlerUtil;
import unnamed.HttpSourceFactory;
import unnamed.ImageRequest;
import unnamed.ItemMetadata;
import unnamed.ItemSourceFactory;
import unnamed.LaunchIntents;
import unnamed.ListUtil;
import unnamed.LiveSettings;
import unnamed.LiveSettingsBuilder;
import unnamed.LocalSourceFactory;
import unnamed.LoopMode;
import unnamed.MediaMetadataBuilder;
import unnamed.MiniPlayerWidget;
import unnamed.NoEvictor;
import unnamed.NotificationBuilder;
import unnamed.NotificationProvider;
import unnamed.NotificationProviderBuilder;
import unnamed.PendingIntentChecks;
import unnamed.PlayQueue;
import unnamed.PlayableItem;
import unnamed.PlaybackConfig;
import unnamed.PlaybackEvents;
import unnamed.PlaybackResetEvent;
import unnamed.PlaybackSession;
import unnamed.PlaybackStateEvent;
import unnamed.PlayerPosition;
import unnamed.PlayerStateListener;
import unnamed.QueueState;
import unnamed.RequestInfo;
import unnamed.SafeArtworkLoader;
import unnamed.ScheduledTask;
import unnamed.SessionBuilder;
import unnamed.SessionImpl;
import unnamed.SizePair;
import unnamed.SizedArtworkLoader;
import unnamed.StateFlow;
import unnamed.StringMatch;
import unnamed.SyncRunner;
import unnamed.WhenErrors;
import unnamed.WidgetRefresh;

public final class PlayerService extends MediaSessionService {
    @NonNull
    public static final HashMap<String, Object> mediaInfo = new HashMap<>();
    /**
     * The static flags are shared process-wide and are reset only in onDestroy or
     * updateRepeatMode.
     */
    public static boolean isRunning = false;
    public static boolean repeatSingle = true;
    public String currentUrl;
    public PlaybackSession mediaSession;
    public PlayerPosition player;

    @NonNull
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ActionRunner periodicTask = new ActionRunner(this, 18);
    public int retryCount = 0;
    /**
     * This is true while the player holds a queue built from PlayQueue. It is cleared when a
     * single opera is played outside the queue.
     */
    public boolean queueDirty = false;


    @Override
    @Nullable
    public final PlaybackSession onGetSession(@NonNull ControllerInfo controllerInfo) {
        return mediaSession;
    }

    /**
     * Maps the queue's loop mode onto the player. Shuffle is on only for SHUFFLE. ORDERED gives
     * repeat mode 0, SINGLE gives 1, and SEQUENTIAL and SHUFFLE give 2. The static repeatSingle
     * flag mirrors the SINGLE case.
     */
    public final void updateRepeatMode() {
        LoopMode mode = ((QueueState) PlayQueue.state.flow.getValue()).loopMode;
        repeatSingle = mode == LoopMode.SINGLE;

        PlayerPosition player = this.player;
        if (player == null) {
            ComposeKt.throwUninitialized("player");
            throw null;
        }
        player.setShuffleEnabled(mode == LoopMode.SHUFFLE);

        PlayerPosition player2 = this.player;
        if (player2 == null) {
            ComposeKt.throwUninitialized("player");
            throw null;
        }
        int repeatMode;
        switch (mode) {
            case ORDERED:
                repeatMode = 0;
                break;
            case SINGLE:
                repeatMode = 1;
                break;
            case SEQUENTIAL:
            case SHUFFLE:
                repeatMode = 2;
                break;
            default:
                WhenErrors.noBranchMatched();
                return;
        }
        player2.setRepeatMode(repeatMode);
    }


    /**
     * Builds a player item for a queued opera. The play URL comes from resolvePlayUrl, falling
     * back to opera.url and then to an empty string. The media id is the object id, else the URL,
     * else an empty string.
     */
    @NonNull
    public final PlayableItem buildMediaItem(@NonNull Opera opera) {
        String playUrl = Assertions.resolvePlayUrl(this, opera);
        String mediaId = "";
        if (playUrl == null) {
            playUrl = opera.url;
            if (playUrl == null) {
                playUrl = "";
            }
        }
        // 构建 MediaMetadata
        MediaMetadataBuilder metaBuilder = new MediaMetadataBuilder();
        metaBuilder.title = opera.getTitle();
        metaBuilder.artist = opera.artist;
        String avatar = opera.avatar;
        // The artwork URI is set only for a non-empty avatar, so an empty string is never parsed
        // into a URI.
        if (avatar != null && avatar.length() != 0) {
            String avatar2 = opera.avatar;
            Uri parse = avatar2 != null ? Uri.parse(avatar2) : null;
            metaBuilder.artworkUri = parse;
        }

        // 构建 MediaItem
        ClipBuilder clipBuilder = new ClipBuilder();
        DrmBuilder drmBuilder = new DrmBuilder();
        List streamKeys = Collections.EMPTY_LIST;
        g subtitles = g.of();
        LiveSettingsBuilder liveBuilder = new LiveSettingsBuilder();
        RequestInfo requestInfo = RequestInfo.EMPTY;
        String objectId = opera.getObjectId();
        if (objectId == null) {
            String url = opera.url;
            if (url != null) {
                mediaId = url;
            }
        } else {
            mediaId = objectId;
        }
        Uri uri = Uri.parse(playUrl);
        ItemMetadata metadata = new ItemMetadata(metaBuilder);
        Assertions.checkState(drmBuilder.licenseUri == null || drmBuilder.schemeUuid != null);
        // Long.MIN_VALUE + 1 is passed as the last value and no DRM settings are built, because
        // the DRM builder is never given a scheme.
        PlaybackConfig playbackConfig = uri != null
                ? new PlaybackConfig(uri, null, drmBuilder.schemeUuid != null ? new DrmSettings(drmBuilder) : null,
                null, streamKeys, null, subtitles, -9223372036854775807L)
                : null;
        return new PlayableItem(
                mediaId,
                new ClipSettings(clipBuilder),
                playbackConfig,
                new LiveSettings(liveBuilder),
                metadata,
                requestInfo
        );
    }

    public final void setSessionActivity(@NonNull Opera opera) {
        Intent intent = new Intent(this, OperaActivity.class);
        intent.putExtra("opera_id", opera.getObjectId());
        intent.putExtra("opera_avatar", opera.avatar);
        // The flags are PendingIntent.FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT. Request code 0 is
        // shared with the other session intents, so each call replaces the extras of the previous
        // one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 67108864 | 134217728);
        PlaybackSession session = mediaSession;
        if (session != null) {
            session.setSessionActivity(pendingIntent);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        new WeakReference<>(this);
        // 创建 ExoPlayer
        LocalSourceFactory dataSourceFactory = new LocalSourceFactory(this);
        ExtractorFactory extractorsFactory = new ExtractorFactory();
        ItemSourceFactory mediaSourceFactory = new ItemSourceFactory(dataSourceFactory, extractorsFactory);
        EmptyMarker2 cacheLock = EmptyMarker2.INSTANCE;
        Context applicationContext = getApplicationContext();
        HttpSourceFactory httpFactory = new HttpSourceFactory();
        httpFactory.allowCrossProtocolRedirects = true;
        httpFactory.connectTimeoutMs = 15000;
        httpFactory.readTimeoutMs = 15000;
        LocalSourceFactory upstreamFactory = new LocalSourceFactory(applicationContext, httpFactory);
        CacheSourceFactory cacheFactory = new CacheSourceFactory();
        cacheFactory.cacheKeyFactory = new CacheKeyFactory(6);
        AudioCache cache;
        // The audio cache is created once per process under a shared lock and reused across
        // service instances. A second cache on the same directory would conflict.
        synchronized (cacheLock) {
            cache = EmptyMarker2.cache;
            if (cache == null) {
                File cacheDir = new File(applicationContext.getApplicationContext().getCacheDir(), "audio_cache");
                NoEvictor evictor = new NoEvictor();
                CacheDatabase dbProvider = new CacheDatabase(
                        applicationContext.getApplicationContext().getApplicationContext(),
                        "exoplayer_internal.db",
                        null,
                        1,
                        1
                );
                cache = EmptyMarker2.cache = new AudioCache(cacheDir, evictor, dbProvider);
            }
        }
        cacheFactory.cache = cache;
        cacheFactory.upstreamFactory = upstreamFactory;
        // The factory is swapped in only when it differs, and the cached per-type factories are
        // cleared so they are rebuilt from the new cache-backed source.
        cacheFactory.flags = 2;
        mediaSourceFactory.dataSourceFactory = cacheFactory;
        FactoryLoader loader = mediaSourceFactory.factoryLoader;
        if (cacheFactory != loader.dataSourceFactory) {
            loader.dataSourceFactory = cacheFactory;
            ((HashMap) loader.factories).clear();
            ((HashMap) loader.suppliers).clear();
        }
        AudioSettings audioAttributes = new AudioSettings(2, 0, 1, 1, 0, false, true);
        PlayerBuilder playerBuilder = new PlayerBuilder(this);
        // Each setter is guarded so that the builder is not changed after build. Build is marked
        // before the player is constructed.
        Assertions.checkState(!playerBuilder.buildCalled);
        playerBuilder.mediaSourceFactory = new FactorySupplier(mediaSourceFactory, 2);
        Assertions.checkState(!playerBuilder.buildCalled);
        playerBuilder.audioAttributes = audioAttributes;
        playerBuilder.handleAudioFocus = true;
        Assertions.checkState(!playerBuilder.buildCalled);
        playerBuilder.handleAudioBecomingNoisy = true;
        Assertions.checkState(!playerBuilder.buildCalled);
        playerBuilder.buildCalled = true;
        this.player = new PlayerPosition(playerBuilder);
        // The repeat mode is applied immediately, so the first playback already honours the stored
        // loop mode.
        updateRepeatMode();

        // 监听播放状态
        PlayerPosition playerRef = this.player;
        if (playerRef == null) {
            ComposeKt.throwUninitialized("player");
            throw null;
        }
        PlayerStateListener listener = new PlayerStateListener(this);
        playerRef.listeners.add(listener);

        // 创建通知渠道
        android.app.NotificationManager notificationManager =
            (android.app.NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The channel is created only when it is missing. onStartCommand repeats this, because it
        // can run its startForeground path first.
        if (notificationManager.getNotificationChannel("music_playback_channel") == null) {
            android.app.NotificationChannel channel = new android.app.NotificationChannel(
                "music_playback_channel",
                getString(R.string.app_name),
                android.app.NotificationManager.IMPORTANCE_LOW
            );
            channel.setDescription("黄梅戏播放控制");
            channel.setShowBadge(false);
            channel.setLockscreenVisibility(android.app.Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);
        }

        // 构建 MediaSession（点击通知跳转）
        Intent sessionIntent = new Intent(this, OperasActivity.class);
        PendingIntent sessionActivity = PendingIntent.getActivity(
                this, 0, sessionIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        Object sizeCache = SessionBuilder.displaySizeCache;
        PlayerPosition sessionPlayer = this.player;
        if (sessionPlayer == null) {
            ComposeKt.throwUninitialized("player");
            throw null;
        }
        SessionBuilder sessionBuilder = new SessionBuilder(this, sessionPlayer);
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 31 and later the session activity must be an activity PendingIntent, and the
        // check fails fast otherwise.
        if (sdkInt >= 31) {
            Assertions.checkArgument(PendingIntentChecks.isActivity(sessionActivity));
        }
        sessionBuilder.sessionActivity = sessionActivity;
        Assertions.checkState(!sessionBuilder.built);
        sessionBuilder.built = true;
        Context context = sessionBuilder.context;
        Object sessionLock = PlaybackSession.LOCK;
        int maxBitmapSize = (Integer) SessionImpl.maxBitmapSize.get();
        // Below API 27 the bitmap limit is raised to at least 320 dp in pixels.
        if (sdkInt < 27) {
            maxBitmapSize = Math.max(maxBitmapSize,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 320.0F,
                            context.getResources().getDisplayMetrics()));
        }
        ArtworkLoader baseLoader = sessionBuilder.bitmapLoader;
        if (baseLoader == null) {
            SizedArtworkLoader sizedLoader = new SizedArtworkLoader(context, 2);
            // The inner loader's limit is twice the size minus one; for example, 512 becomes 1023.
            sizedLoader.maxBitmapSize = maxBitmapSize * 2 - 1;
            baseLoader = sessionBuilder.bitmapLoader = new CachingArtworkLoader(sizedLoader);
        }
        ArtworkLoader artworkLoader = new SizedArtworkLoader(maxBitmapSize, 10, baseLoader);
        sessionBuilder.bitmapLoader = artworkLoader;
        // Only on API 29 the artwork is further bounded by a display size computed once and cached
        // statically. Each dimension is a sixth of the larger screen side, for both the current
        // and the rotated orientation.
        if (sdkInt == 29) {
            AtomicReference displaySizeCache = SessionBuilder.displaySizeCache;
            SizePair displaySize = (SizePair) displaySizeCache.get();
            if (displaySize == null) {
                Display defaultDisplay = context.getSystemService(WindowManager.class).getDefaultDisplay();
                Point size = new Point();
                defaultDisplay.getSize(size);
                Point realSize = new Point();
                defaultDisplay.getRealSize(realSize);
                int y = realSize.y;
                int x = realSize.x;
                // The rotated size swaps the real dimensions and subtracts the same decor insets.
                // For example, size 1080x2200 with a real size of 1080x2340 gives 2340x940.
                Point rotatedSize = new Point(y - (x - size.x), x - (y - size.y));
                displaySize = SizePair.of(Math.max(size.x / 6, size.y / 6),
                        Math.max(rotatedSize.x / 6, rotatedSize.y / 6));
                displaySizeCache.set(displaySize);
            }
            artworkLoader = sessionBuilder.bitmapLoader =
                    new DisplayBoundArtworkLoader(artworkLoader, 4, displaySize, false);
        }
        sessionBuilder.bitmapLoader = new SafeArtworkLoader(artworkLoader);
        mediaSession = new PlaybackSession(
                sessionBuilder.context,
                sessionBuilder.player,
                sessionBuilder.sessionActivity,
                sessionBuilder.customLayout,
                sessionBuilder.mediaButtonPreferences,
                sessionBuilder.commandButtons,
                sessionBuilder.callback,
                sessionBuilder.tokenExtras,
                sessionBuilder.sessionExtras,
                sessionBuilder.bitmapLoader
        );
        addSession(mediaSession);

        // 配置媒体通知
        NotificationProviderBuilder notificationProviderBuilder = new NotificationProviderBuilder(this, 1);
        notificationProviderBuilder.channelId = "music_playback_channel";
        notificationProviderBuilder.channelNameResId = R.string.app_name;
        notificationProviderBuilder.idProvider = new DramaNoResultKt(6);
        Assertions.checkState(!notificationProviderBuilder.built);
        NotificationProvider notificationProvider = new NotificationProvider(notificationProviderBuilder);
        notificationProviderBuilder.built = true;
        notificationProvider.smallIconResId = com.telnovan.huangmei.R.drawable.ic_noti_small;
        // The notification provider is installed through a posted task rather than directly inside
        // onCreate.
        HandlerUtil.postOrRun(this.c, new ScheduledTask(this, 29, notificationProvider));
    }

    @Override
    public final void onDestroy() {
        // The periodic task is removed first, so it cannot run against a released session.
        mainHandler.removeCallbacks(periodicTask);
        StateFlow queueFlow = PlayQueue.mutableState;
        PlayQueue.setActive(false);
        mediaInfo.clear();
        PlaybackSession session = mediaSession;
        if (session != null) {
            removeSession(session);
            // 释放会话
            SessionImpl internalSession = session.impl;
            internalSession.stopCallbacks();
            internalSession.legacyStub.platformSession.release();
            // Release failures are swallowed, so onDestroy still resets the flags, events and
            // widget state below.
            try {
                synchronized (PlaybackSession.LOCK) {
                    PlaybackSession.SESSIONS.remove(session.impl.sessionId);
                }
                internalSession.release();
            } catch (Exception e) {
                // 忽略
            }
            mediaSession = null;
        }
        isRunning = false;

        // Both a state event and a reset event are emitted so that collectors see playback
        // stopped. tryEmit may drop them when the buffer is full.
        PlaybackStateEvent resetEvent = new PlaybackStateEvent(true);
        CollectorScope scope = PlaybackEvents.events;
        scope.tryEmit(resetEvent);
        scope.tryEmit(PlaybackResetEvent.INSTANCE);

        // 更新 widget 的播放状态
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("mini_player_widget", 0);
        prefs.getClass();
        // The widget state is marked as not playing so it does not show a stale playing state
        // after the service ends.
        prefs.edit().putBoolean("is_playing", false).apply();

        // 刷新 widget
        MiniPlayerWidget glanceWidget = MiniPlayerWidget.INSTANCE;
        MiniPlayerWidget.updateAll(this, new WidgetRefresh(1));

        super.onDestroy();
    }

    @Override
    public final int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        String action = intent != null ? intent.getAction() : null;

        // 播放相关操作先以前台服务显示通知
        if ("action_play_queue".equals(action) || "action_opera_pause".equals(action)
                || "action_play_next".equals(action) || "action_opera_play".equals(action)) {
            try {
                android.app.NotificationManager nm =
                    (android.app.NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                android.app.NotificationChannel ch =
                    nm.getNotificationChannel("music_playback_channel");
                if (ch == null) {
                    ch = new android.app.NotificationChannel(
                        "music_playback_channel",
                        getString(R.string.app_name),
                        android.app.NotificationManager.IMPORTANCE_LOW
                    );
                    ch.setDescription("黄梅戏播放控制");
                    ch.setShowBadge(false);
                    ch.setLockscreenVisibility(android.app.Notification.VISIBILITY_PUBLIC);
                    nm.createNotificationChannel(ch);
                }
                NotificationBuilder builder = new NotificationBuilder(this, "music_playback_channel");
                builder.notification.icon = com.telnovan.huangmei.R.drawable.ic_noti_small;
                builder.contentTitle = NotificationBuilder.limitLength(getString(R.string.app_name));
                builder.setFlag(2, true);
                builder.silent = true;
                Notification notification = builder.build();
                notification.getClass();
                // Notification id 4201 is used only for this placeholder notification.
                this.startForeground(4201, notification);
            } catch (Exception e) {
                Log.e(">>>>>>>>>>>>", "unexpected exception", e);
            }
        }
        if (action != null) {
            switch (action) {
                case "action_play_previous": {
                    PlayerPosition player = this.player;
                    if (player == null) {
                        ComposeKt.throwUninitialized("player");
                        throw null;
                    }
                    // Skipping back is ignored unless there is more than one item.
                    if (player.getItemCount() > 1) {
                        PlayerPosition player2 = this.player;
                        if (player2 == null) {
                            ComposeKt.throwUninitialized("player");
                            throw null;
                        }
                        player2.seekToPrevious();
                    }
                    break;
                }
                case "action_play_next": {
                    PlayerPosition player = this.player;
                    if (player == null) {
                        ComposeKt.throwUninitialized("player");
                        throw null;
                    }
                    int i = player.getItemCount();
                    PlayerPosition player2 = this.player;
                    if (i > 1) {
                        if (player2 == null) {
                            ComposeKt.throwUninitialized("player");
                            throw null;
                        }
                        player2.seekToNext();
                    } else if (player2 == null) {
                        ComposeKt.throwUninitialized("player");
                        throw null;
                    } else if (player2.getItemCount() == 0) {
                        // A next request with no items at all stops the service, since there is
                        // nothing to show. With exactly one item nothing happens.
                        stopForeground(1);
                        stopSelf(startId);
                        return Service.START_NOT_STICKY;
                    }
                    break;
                }
                case "action_opera_play": {
                    // 重置重试计数器
                    retryCount = 0;
                    String url = intent.getStringExtra("opera_play_url");
                    // A play request without a URL only keeps the service alive if something is
                    // already loaded.
                    if (url == null || url.length() == 0) {
                        PlayerPosition player = this.player;
                        if (player == null) {
                            ComposeKt.throwUninitialized("player");
                            throw null;
                        }
                        if (player.getItemCount() == 0) {
                            stopForeground(1);
                            stopSelf(startId);
                            return Service.START_NOT_STICKY;
                        }
                        break;
                    }

                    // 相同 URL 且播放器未处于空闲或结束状态时，只恢复播放
                    if (url.equals(currentUrl)) {
                        PlayerPosition player = this.player;
                        if (player == null) {
                            ComposeKt.throwUninitialized("player");
                            throw null;
                        }
                        // A state of 1 or 4 is treated as idle or ended, where resuming would play
                        // nothing, so the item is rebuilt and prepared again. Any other state only
                        // needs play-when-ready set.
                        if (player.getPlaybackState() == 1 || player.getPlaybackState() == 4) {
                            // 空闲或已结束 — 走下面的完整播放流程
                        } else {
                            if (!player.isPlaying()) {
                                player.setPlayWhenReady(true);
                            }
                            break;
                        }
                    }
                    // 队列播放中且 opera 已在队列内时，只恢复播放
                    Opera operaCheck = (Opera) GestureMath.getExtra(intent, "opera_info", Opera.class);
                    // The quick resume only applies while queue playback is active (queueDirty)
                    // and the opera is already queued. Otherwise the single-item flow below
                    // replaces what is playing.
                    if (operaCheck != null && queueDirty) {
                        StateFlow queueFlow = PlayQueue.mutableState;
                        if (PlayQueue.contains(operaCheck)) {
                            PlayerPosition player = this.player;
                            if (player == null) {
                                ComposeKt.throwUninitialized("player");
                                throw null;
                            }
                            if (player.getPlaybackState() == 1 || player.getPlaybackState() == 4) {
                                // 空闲或已结束 — 继续播放流程
                            } else {
                                if (!player.isPlaying()) {
                                    player.setPlayWhenReady(true);
                                }
                                break;
                            }
                        }
                    }
                    // 退出队列播放状态
                    queueDirty = false;

                    // 记录当前播放信息
                    mediaInfo.clear();

                    Opera opera = (Opera) GestureMath.getExtra(intent, "opera_info", Opera.class);
                    Acc acc = (Acc) GestureMath.getExtra(intent, "acc_info", Acc.class);
                    NowPlayingInfo playInfo;
                    if (opera != null) {
                        mediaInfo.put("opera", opera);
                        playInfo = new NowPlayingInfo(new Intent(this, OperaActivity.class).putExtra("opera_id", opera.getObjectId()), opera.getTitle(), opera.artist + "《" + opera.getPlayName() + "》", opera.avatar, opera.headerPic);
                    } else if (acc != null) {
                        mediaInfo.put("acc", acc);
                        String s = this.getString(R.string.accompany);
                        playInfo = new NowPlayingInfo(new Intent(this, AccActivity.class).putExtra("acc_id", acc.getObjectId()), acc.getTitle(), s, acc.getAvatar(), acc.getAvatar());
                    } else {
                        playInfo = new NowPlayingInfo((Intent) null, "", "", "", "");
                    }

                    // 网络地址需要可用的 WiFi、蜂窝或以太网连接
                    boolean networkReady = true;
                    // Only URLs starting with "http" (case-insensitive) need a network check;
                    // local paths always pass. With no active network, or one without Wi-Fi,
                    // cellular or Ethernet transport, nothing is loaded and currentUrl stays
                    // unchanged.
                    if (StringMatch.startsWith(url, "http", false)) {
                        ConnectivityManager connectivityManager =
                                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                        Network activeNetwork = connectivityManager.getActiveNetwork();
                        NetworkCapabilities capabilities = activeNetwork != null
                                ? connectivityManager.getNetworkCapabilities(activeNetwork) : null;
                        networkReady = capabilities != null
                                && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
                    }
                    if (networkReady) {
                        currentUrl = url;
                        // 设置会话 activity
                        Intent sessionActivityIntent = playInfo.intent;
                        if (sessionActivityIntent == null) {
                            sessionActivityIntent = new Intent(this, OperasActivity.class);
                        }
                        PendingIntent sessionActivity = PendingIntent.getActivity(
                                this, 0, sessionActivityIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                        );
                        PlaybackSession session = this.mediaSession;
                        if (session != null) {
                            session.setSessionActivity(sessionActivity);
                        }

                        // 构建带元数据的 MediaItem
                        MediaMetadataBuilder metaBuilder = new MediaMetadataBuilder();
                        String title = playInfo.title;
                        metaBuilder.title = title != null ? title : "";
                        metaBuilder.artist = playInfo.subtitle;
                        String avatar = playInfo.avatar;
                        if (avatar != null && avatar.length() != 0) {
                            Uri parse = Uri.parse(avatar);
                            metaBuilder.artworkUri = parse;
                        }

                        ClipBuilder clipBuilder = new ClipBuilder();
                        DrmBuilder drmBuilder = new DrmBuilder();
                        List streamKeys = Collections.EMPTY_LIST;
                        g subtitles = g.of();
                        LiveSettingsBuilder liveBuilder = new LiveSettingsBuilder();
                        RequestInfo requestInfo = RequestInfo.EMPTY;
                        Uri uri = Uri.parse(url);
                        ItemMetadata metadata = new ItemMetadata(metaBuilder);
                        Assertions.checkState(drmBuilder.licenseUri == null || drmBuilder.schemeUuid != null);
                        PlaybackConfig playbackConfig = uri != null
                                ? new PlaybackConfig(uri, null,
                                drmBuilder.schemeUuid != null ? new DrmSettings(drmBuilder) : null, null,
                                streamKeys, null, subtitles, -9223372036854775807L)
                                : null;
                        // The item is given an empty media id, unlike buildMediaItem, which uses
                        // the object id or the URL.
                        PlayableItem mediaItem = new PlayableItem(
                                "",
                                new ClipSettings(clipBuilder),
                                playbackConfig,
                                new LiveSettings(liveBuilder),
                                metadata,
                                requestInfo
                        );
                        PlayerPosition player1 = this.player;
                        if (player1 == null) {
                            ComposeKt.throwUninitialized("player");
                            throw null;
                        }
                        player1.setItem(mediaItem);
                        PlayerPosition player2 = this.player;
                        if (player2 == null) {
                            ComposeKt.throwUninitialized("player");
                            throw null;
                        }
                        player2.prepare();
                        PlayerPosition player3 = this.player;
                        if (player3 == null) {
                            ComposeKt.throwUninitialized("player");
                            throw null;
                        }
                        player3.setPlayWhenReady(true);
                        updateMiniPlayerWidget();
                        // 异步加载头像封面
                        String artworkUri = avatar;
                        if (artworkUri != null && !artworkUri.isEmpty()) {
                            ImageRequest coverRequest = a.b(this).d(this).g().load(artworkUri);
                            coverRequest.into(
                                    new CoverImageTarget(mediaItem, this),
                                    null,
                                    coverRequest,
                                    SyncRunner.mainExecutor
                            );
                        }
                    }
                    // 不在队列中的 opera 作为新的队列
                    if (operaCheck != null) {
                        StateFlow queueFlow = PlayQueue.mutableState;
                        if (!PlayQueue.contains(operaCheck)) {
                            List queueList = ListUtil.listOf(operaCheck);
                            PlayQueue.replace(operaCheck, queueList);
                        }
                    }
                    // The analytics event is sent for every play request with a URL, including
                    // ones skipped for lack of network.
                    MobclickAgent.onEvent(this, "play_play", url);
                    break;
                }
                case "action_opera_pause": {
                    PlayerPosition player = this.player;
                    if (player == null) {
                        ComposeKt.throwUninitialized("player");
                        throw null;
                    }
                    // With an empty player, a pause toggle stops the service instead of toggling.
                    if (player.getItemCount() == 0) {
                        stopForeground(1);
                        stopSelf(startId);
                        return Service.START_NOT_STICKY;
                    }
                    PlayerPosition player2 = this.player;
                    if (player2 == null) {
                        ComposeKt.throwUninitialized("player");
                        throw null;
                    }
                    boolean wasPlaying = player2.isPlaying();
                    PlayerPosition player3 = this.player;
                    if (wasPlaying) {
                        if (player3 == null) {
                            ComposeKt.throwUninitialized("player");
                            throw null;
                        }
                        player3.setPlayWhenReady(false);
                    } else {
                        if (player3 == null) {
                            ComposeKt.throwUninitialized("player");
                            throw null;
                        }
                        player3.setPlayWhenReady(true);
                    }
                    // Records the new state: "true" means playback was resumed.
                    String eventValue = String.valueOf(!wasPlaying);
                    MobclickAgent.onEvent(this, "play_pause", eventValue);
                    break;
                }
                // Unlike action_opera_pause, this only pauses and never resumes.
                case "action_opera_pause_force": {
                    PlayerPosition player = this.player;
                    if (player == null) {
                        ComposeKt.throwUninitialized("player");
                        throw null;
                    }
                    player.setPlayWhenReady(false);
                    break;
                }
                case "action_play_queue": {
                    retryCount = 0;
                    StateFlow queueFlow = PlayQueue.mutableState;
                    QueueState state = (QueueState) PlayQueue.state.flow.getValue();
                    List items = state.items;
                    if (!items.isEmpty()) {
                        // The stored index is clamped into the list range, so a stale index still
                        // selects a valid item. For example, index 7 in a 3-item list picks item
                        // 2.
                        int index = CallbackBase.coerceIn(state.currentIndex, 0, items.size() - 1);
                        Opera opera = (Opera) items.get(index);
                        String playUrl = Assertions.resolvePlayUrl(this, opera);
                        // When the URL cannot be resolved or the network is not ready, control
                        // falls through to the empty-player check below. The service stops only if
                        // the player holds no items.
                        if (playUrl != null) {
                            // 网络地址需要可用的 WiFi、蜂窝或以太网连接
                            boolean networkReady = true;
                            if (StringMatch.startsWith(playUrl, "http", false)) {
                                ConnectivityManager connectivityManager =
                                        (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                                Network activeNetwork = connectivityManager.getActiveNetwork();
                                NetworkCapabilities capabilities = activeNetwork != null
                                        ? connectivityManager.getNetworkCapabilities(activeNetwork) : null;
                                networkReady = capabilities != null
                                        && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
                            }
                            if (networkReady) {
                                queueDirty = true;
                                currentUrl = playUrl;
                                mediaInfo.clear();
                                mediaInfo.put("opera", opera);
                                PlayQueue.select(index);
                                setSessionActivity(opera);
                                ArrayList mediaItems = new ArrayList(CollectionsUtil.sizeOf(items));
                                for (Object item : items) {
                                    mediaItems.add(buildMediaItem((Opera) item));
                                }
                                PlayerPosition player = this.player;
                                if (player == null) {
                                    ComposeKt.throwUninitialized("player");
                                    throw null;
                                }
                                // The whole queue is loaded, starting at the selected index at
                                // position 0. The repeat and shuffle mode is reapplied afterwards,
                                // before preparing.
                                player.setItems(mediaItems, index, 0L);
                                updateRepeatMode();
                                PlayerPosition player2 = this.player;
                                if (player2 == null) {
                                    ComposeKt.throwUninitialized("player");
                                    throw null;
                                }
                                player2.prepare();
                                PlayerPosition player3 = this.player;
                                if (player3 == null) {
                                    ComposeKt.throwUninitialized("player");
                                    throw null;
                                }
                                player3.setPlayWhenReady(true);
                                break;
                            }
                        }
                    }
                    PlayerPosition player = this.player;
                    if (player == null) {
                        ComposeKt.throwUninitialized("player");
                        throw null;
                    }
                    if (player.getItemCount() == 0) {
                        stopForeground(1);
                        stopSelf(startId);
                        return Service.START_NOT_STICKY;
                    }
                    break;
                }
                case "action_opera_seek_to": {
                    int seekTo = intent.getIntExtra("seek_to", 0);
                    PlayerPosition player = this.player;
                    if (player == null) {
                        ComposeKt.throwUninitialized("player");
                        throw null;
                    }
                    long duration = player.getDuration();
                    if (duration > 0) {
                        // The percentage is multiplied in long before dividing, so a large
                        // duration times seekTo cannot overflow int; for example seekTo 25 with a
                        // 200000 ms duration seeks to 50000 ms. When the duration is zero or
                        // negative the seek is skipped, so no seek happens before the length is
                        // known.
                        long targetPos = ((long) seekTo) * duration / 100;
                        PlayerPosition player2 = this.player;
                        if (player2 == null) {
                            ComposeKt.throwUninitialized("player");
                            throw null;
                        }
                        player2.seekTo(targetPos);
                    }
                    break;
                }
                case "action_select_queue_index": {
                    int selectIdx = intent.getIntExtra("queue_index", -1);
                    if (selectIdx >= 0) {
                        PlayerPosition player = this.player;
                        if (player == null) {
                            ComposeKt.throwUninitialized("player");
                            throw null;
                        }
                        if (selectIdx < player.getItemCount()) {
                            StateFlow queueFlow = PlayQueue.mutableState;
                            PlayQueue.select(selectIdx);
                            queueDirty = true;
                            PlayerPosition player2 = this.player;
                            if (player2 == null) {
                                ComposeKt.throwUninitialized("player");
                                throw null;
                            }
                            player2.seekToItem(selectIdx, 0, false);
                            PlayerPosition player3 = this.player;
                            if (player3 == null) {
                                ComposeKt.throwUninitialized("player");
                                throw null;
                            }
                            player3.prepare();
                            PlayerPosition player4 = this.player;
                            if (player4 == null) {
                                ComposeKt.throwUninitialized("player");
                                throw null;
                            }
                            player4.setPlayWhenReady(true);
                        }
                    }
                    break;
                }
                case "action_queue_add": {
                    java.util.List items = (java.util.List) GestureMath.getExtra(intent, "extra_queue_items", java.util.ArrayList.class);
                    // A missing or empty list leaves the queue untouched.
                    if (items == null) return Service.START_STICKY;
                    if (items.isEmpty()) return Service.START_STICKY;
                    queueDirty = true;
                    PlayerPosition player = this.player;
                    if (player == null) {
                        ComposeKt.throwUninitialized("player");
                        throw null;
                    }
                    java.util.ArrayList mediaItems = new java.util.ArrayList(CollectionsUtil.sizeOf(items));
                    for (Object it : items) {
                        Opera opera = (Opera) it;
                        mediaItems.add(buildMediaItem(opera));
                    }
                    player.addItems(mediaItems);
                    updateRepeatMode();
                    break;
                }
                case "action_queue_remove": {
                    int removeIdx = intent.getIntExtra("queue_index", -1);
                    if (removeIdx >= 0) {
                        PlayerPosition player = this.player;
                        if (player == null) {
                            ComposeKt.throwUninitialized("player");
                            throw null;
                        }
                        if (removeIdx < player.getItemCount()) {
                            StateFlow queueFlow = PlayQueue.mutableState;
                            java.util.List queue = ((QueueState) queueFlow.getValue()).items;
                            if (removeIdx >= 0 && removeIdx < queue.size()) {
                                java.util.ArrayList newQueue = new java.util.ArrayList<>(queue);
                                newQueue.remove(removeIdx);
                                int currentIndex = ((QueueState) queueFlow.getValue()).currentIndex;
                                // The current index is shifted so it keeps pointing at the same
                                // item after removal. For example, removing index 1 while index 3
                                // plays gives 2. Removing the playing item keeps its index, so the
                                // next item becomes current, clamped to the new last index. An
                                // empty queue resets it to 0.
                                int safeIndex = newQueue.isEmpty()
                                        ? 0
                                        : (removeIdx < currentIndex
                                        ? currentIndex - 1
                                        : (currentIndex < newQueue.size() ? currentIndex : newQueue.size() - 1));
                                Object before;
                                // The queue state is replaced with compare-and-set in a retry
                                // loop, so a concurrent writer's change is retried rather than
                                // lost. The new list and index were computed from the value read
                                // before the loop.
                                do {
                                    before = queueFlow.getValue();
                                } while (!queueFlow.compareAndSet(before, QueueState.copy((QueueState) before, newQueue, safeIndex, null, false, 12)));
                            }
                            PlayerPosition player2 = this.player;
                            if (player2 == null) {
                                ComposeKt.throwUninitialized("player");
                                throw null;
                            }
                            player2.removeItem(removeIdx);
                        }
                    }
                    break;
                }
                case "action_queue_move": {
                    int fromIdx = intent.getIntExtra("queue_move_from", -1);
                    int toIdx = intent.getIntExtra("queue_move_to", -1);
                    if (fromIdx >= 0) {
                        PlayerPosition player = this.player;
                        if (player == null) {
                            ComposeKt.throwUninitialized("player");
                            throw null;
                        }
                        if (fromIdx < player.getItemCount() && toIdx >= 0) {
                            PlayerPosition player1 = this.player;
                            if (player1 == null) {
                                ComposeKt.throwUninitialized("player");
                                throw null;
                            }
                            if (toIdx < player1.getItemCount()) {
                                StateFlow queueFlow = PlayQueue.mutableState;
                                java.util.List queue = ((QueueState) queueFlow.getValue()).items;
                                // The queue state is checked again because its size can differ
                                // from the player's item count. Only the player is moved when the
                                // state list does not match.
                                if (fromIdx >= 0 && fromIdx < queue.size() && toIdx >= 0 && toIdx < queue.size() && fromIdx != toIdx) {
                                    java.util.ArrayList newQueue = new java.util.ArrayList(queue);
                                    newQueue.add(toIdx, (Opera) newQueue.remove(fromIdx));
                                    int currentIndex = ((QueueState) queueFlow.getValue()).currentIndex;
                                    int newIndex = currentIndex;
                                    // The current index follows the moved item. Moving an item
                                    // from before the current one to at or after it shifts the
                                    // current one down by one. Moving from after it to at or
                                    // before it shifts it up by one. Example: current 2, move 0 to
                                    // 3, and the current index becomes 1.
                                    if (fromIdx == currentIndex) {
                                        newIndex = toIdx;
                                    } else if (fromIdx < currentIndex && toIdx >= currentIndex) {
                                        newIndex = currentIndex - 1;
                                    } else if (fromIdx > currentIndex && toIdx <= currentIndex) {
                                        newIndex = currentIndex + 1;
                                    }
                                    Object before;
                                    do {
                                        before = queueFlow.getValue();
                                    } while (!queueFlow.compareAndSet(before, QueueState.copy((QueueState) before, newQueue, newIndex, null, false, 12)));
                                }
                                PlayerPosition player2 = this.player;
                                if (player2 == null) {
                                    ComposeKt.throwUninitialized("player");
                                    throw null;
                                }
                                player2.moveItem(fromIdx, toIdx);
                                break;
                            }
                            // These early returns skip the shared final return, but they still
                            // give START_STICKY, so invalid indexes leave the service running
                            // unchanged.
                            return Service.START_STICKY;
                        }
                        return Service.START_STICKY;
                    }
                    return Service.START_STICKY;
                }
                case "action_queue_clear": {
                    PlayerPosition player = this.player;
                    if (player == null) {
                        ComposeKt.throwUninitialized("player");
                        throw null;
                    }
                    // With nothing playing, clearing is ignored. Otherwise only the current item
                    // is kept, and playback continues from the position captured before the items
                    // were replaced.
                    PlayableItem currentItem = player.getCurrentItem();
                    if (currentItem == null) return Service.START_STICKY;
                    PlayerPosition player1 = this.player;
                    if (player1 == null) {
                        ComposeKt.throwUninitialized("player");
                        throw null;
                    }
                    long pos = player1.getCurrentPosition();
                    StateFlow queueFlow = PlayQueue.mutableState;
                    Opera current = ((QueueState) queueFlow.getValue()).currentOpera();
                    Object before;
                    // When the state has no current opera, the queue becomes empty. Otherwise it
                    // becomes a one-item list at index 0, matching the single item given to the
                    // player.
                    if (current == null) {
                        do {
                            before = queueFlow.getValue();
                        } while (!queueFlow.compareAndSet(before, QueueState.copy((QueueState) before, EmptyQueue.INSTANCE, 0, null, false, 12)));
                    } else {
                        do {
                            before = queueFlow.getValue();
                        } while (!queueFlow.compareAndSet(before, QueueState.copy((QueueState) before, ListUtil.listOf(current), 0, null, false, 12)));
                    }
                    queueDirty = true;
                    PlayerPosition player2 = this.player;
                    if (player2 == null) {
                        ComposeKt.throwUninitialized("player");
                        throw null;
                    }
                    player2.setItems(ListUtil.listOf(currentItem), 0, pos);
                    PlayerPosition player3 = this.player;
                    if (player3 == null) {
                        ComposeKt.throwUninitialized("player");
                        throw null;
                    }
                    player3.prepare();
                    PlayerPosition player4 = this.player;
                    if (player4 == null) {
                        ComposeKt.throwUninitialized("player");
                        throw null;
                    }
                    player4.setPlayWhenReady(true);
                    break;
                }
                case "action_open_opera_page": {
                    Intent openIntent = LaunchIntents.mainIntent(this);
                    // The flag 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed when
                    // starting an activity from a service context.
                    openIntent.setFlags(268435456);
                    startActivity(openIntent);
                    break;
                }
                case "action_set_loop_mode": {
                    updateRepeatMode();
                    break;
                }
                case "action_stop_service": {
                    stopSelf();
                    break;
                }
                default:
                    break;
            }
        }

        // Unhandled or null actions also return START_STICKY, so the system may restart the
        // service with a null intent, which the null check above allows.
        return Service.START_STICKY;
    }

    /**
     * Writes the now-playing info for the widget and refreshes it. Nothing is written when neither
     * an opera nor an accompaniment is recorded. last_opera_json is stored only for an opera and
     * is written as null otherwise.
     */
    public final void updateMiniPlayerWidget() {
        Object opera = mediaInfo.get("opera");
        Opera op = opera instanceof Opera ? (Opera) opera : null;
        Object acc = mediaInfo.get("acc");
        Acc ac = acc instanceof Acc ? (Acc) acc : null;

        String title;
        String subtitle;
        String avatar;
        boolean isPlaying;
        String lastOperaJson = null;

        if (op != null) {
            title = op.getTitle();
            subtitle = op.artist + "《" + op.getPlayName() + "》";
            avatar = op.avatar != null ? op.avatar : "";
            PlayerPosition p = this.player;
            if (p == null) {
                ComposeKt.throwUninitialized("player");
                throw null;
            }
            isPlaying = p.isPlaying();
            lastOperaJson = GsonHolder.gson().toJson(op);
        } else if (ac != null) {
            // Accompaniment titles are prefixed with "[伴奏]" to tell them apart in the widget.
            title = "[伴奏]" + ac.getTitle();
            subtitle = getString(R.string.accompany);
            avatar = ac.getAvatar() != null ? ac.getAvatar() : "";
            PlayerPosition p = this.player;
            if (p == null) {
                ComposeKt.throwUninitialized("player");
                throw null;
            }
            isPlaying = p.isPlaying();
        } else {
            return;
        }

        SharedPreferences prefs = getApplicationContext().getSharedPreferences("mini_player_widget", 0);
        prefs.getClass();
        prefs.edit()
                .putString("title", title)
                .putString("subtitle", subtitle)
                .putString("avatar", avatar)
                .putBoolean("is_playing", isPlaying)
                .putString("last_opera_json", lastOperaJson)
                .apply();

        MiniPlayerWidget glanceWidget = MiniPlayerWidget.INSTANCE;
        MiniPlayerWidget.updateAll(this, new WidgetRefresh(1));
    }
}
