/*
 * Runs audio playback as a media session service: one player, reading through a shared on-disk
 * cache, is driven by intent actions sent to onStartCommand and is exposed to system controllers
 * through a MediaSession and its media notification. Playback comes either from a single url (an
 * opera or an accompaniment) or from the whole PlayQueue, whose items, current index and loop mode
 * are kept in step with the player's playlist by the queue actions. Static fields (mediaInfo,
 * isRunning, repeatSingle) and a shared-preferences file carry the current item and play state to
 * other components, and the mini player widget is told to redraw after changes. onCreate must
 * build the player before any action runs, and onDestroy releases it and resets the shared state.
 */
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
import androidx.core.app.NotificationCompat;
import androidx.core.content.IntentCompat;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.session.DefaultMediaNotificationProvider;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionService;

import com.bumptech.glide.Glide;
import com.prinolio.yue.R;
import com.google.gson.Gson;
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

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import unnamed.CoverImageTarget;
import unnamed.MediaStoreHelper;
import unnamed.SelectionFactory;
import unnamed.PlaybackProgressTask;
import unnamed.LoopMode;
import unnamed.PlayQueue;
import unnamed.EventHub;
import unnamed.PlaybackResetEvent;
import unnamed.PlaybackStateEvent;
import unnamed.PlayerStateListener;
import unnamed.QueueState;

public final class PlayerService extends MediaSessionService {
    /**
     * Holds what is playing now under the key "opera" or "acc"; each new play request clears it
     * before filling it, onDestroy clears it, and updateMiniPlayerWidget reads it to fill the
     * widget.
     */
    @NonNull
    public static final HashMap<String, Object> mediaInfo = new HashMap<>();
    /**
     * Reset to false in onDestroy.
     */
    public static boolean isRunning = false;
    public static boolean repeatSingle = true;
    /**
     * The url last handed to the player by a play action; action_opera_play compares the requested
     * url against it so the same url can be resumed instead of reloaded.
     */
    public String currentUrl;
    /**
     * Created in onCreate, returned to every connecting controller by onGetSession, and set back
     * to null once released in onDestroy.
     */
    public MediaSession mediaSession;
    /**
     * Built once in onCreate; every method here that reads it fails with an uninitialized-property
     * error if it is still null.
     */
    public ExoPlayer player;

    /**
     * Bound to the main looper; onDestroy removes periodicTask from it so the task cannot run
     * after the player is released.
     */
    @NonNull
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Runnable periodicTask = new PlaybackProgressTask(this);
    /**
     * Reset to 0 by each action_opera_play and action_play_queue request.
     */
    public int retryCount = 0;
    /**
     * True while the player holds the PlayQueue's items (set by queue playback, index selection,
     * add and clear); a single-url play sets it back to false. action_opera_play uses it to decide
     * whether an opera already in the queue only needs resuming.
     */
    public boolean queueDirty = false;

    /** Id of the media notification and of the placeholder notification in onStartCommand. */
    public static final int NOTIFICATION_ID = 4201;
    /**
     * Guards creation of sharedCache, since a SimpleCache folder may be opened by only one
     * instance per process and a second instance on the same directory throws.
     */
    private static final Object CACHE_LOCK = new Object();
    /** The audio cache, created once per process and shared by all service instances. */
    public static SimpleCache sharedCache;


    /**
     * Every controller that connects gets the same session; the value is null before onCreate or
     * after onDestroy, which Media3 treats as rejecting the connection.
     */
    @Override
    @Nullable
    public final MediaSession onGetSession(@NonNull MediaSession.ControllerInfo controllerInfo) {
        return mediaSession;
    }

    /**
     * Maps the queue's loop mode onto the player. Shuffle is on only for SHUFFLE. ORDERED gives
     * REPEAT_MODE_OFF, SINGLE gives REPEAT_MODE_ONE, and SEQUENTIAL and SHUFFLE give REPEAT_MODE_ALL. The static repeatSingle
     * flag mirrors the SINGLE case.
     */
    public final void updateRepeatMode() {
        // The mode is read from the PlayQueue state flow, so callers must store a new mode there
        // before calling; the player must already exist, which is why onCreate calls this only
        // after building it.
        LoopMode mode = ((QueueState) PlayQueue.state.flow.getValue()).loopMode;
        repeatSingle = mode == LoopMode.SINGLE;

        ExoPlayer player = this.player;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        player.setShuffleModeEnabled(mode == LoopMode.SHUFFLE);

        ExoPlayer player2 = this.player;
        if (player2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        int repeatMode;
        switch (mode) {
            case ORDERED:
                repeatMode = Player.REPEAT_MODE_OFF;
                break;
            case SINGLE:
                repeatMode = Player.REPEAT_MODE_ONE;
                break;
            case SEQUENTIAL:
            case SHUFFLE:
                repeatMode = Player.REPEAT_MODE_ALL;
                break;
            // Unreachable for the four modes above; a LoopMode value without a branch throws here.
            default:
                throw new NoWhenBranchMatchedException();
        }
        player2.setRepeatMode(repeatMode);
    }


    /**
     * Builds one playlist entry for queue playback. The uri comes from resolvePlayUrl and becomes
     * "" only when there is no local copy and opera.url is null; the media id is the object id,
     * else the url, else "". For example an opera with no object id, no local copy and url U gets
     * U as both uri and media id.
     */
    @NonNull
    public final MediaItem buildMediaItem(@NonNull Opera opera) {
        String playUrl = resolvePlayUrl(this, opera);
        String mediaId = "";
        if (playUrl == null) {
            playUrl = opera.url;
            if (playUrl == null) {
                playUrl = "";
            }
        }
        // 构建 MediaMetadata
        MediaMetadata.Builder metaBuilder = new MediaMetadata.Builder();
        metaBuilder.setTitle(opera.getTitle());
        metaBuilder.setArtist(opera.artist);
        // Artwork is set only for a non-empty avatar, so an empty string never becomes an artwork
        // uri.
        String avatar = opera.avatar;
        if (avatar != null && avatar.length() != 0) {
            String avatar2 = opera.avatar;
            metaBuilder.setArtworkUri(avatar2 != null ? Uri.parse(avatar2) : null);
        }

        // 构建 MediaItem
        String objectId = opera.getObjectId();
        if (objectId == null) {
            String url = opera.url;
            if (url != null) {
                mediaId = url;
            }
        } else {
            mediaId = objectId;
        }
        // A plain file path parses as a uri with no scheme, which DefaultDataSource reads as a
        // local file, so download paths and http urls both work here.
        Uri uri = Uri.parse(playUrl);
        return new MediaItem.Builder()
                .setMediaId(mediaId)
                .setUri(uri)
                .setMediaMetadata(metaBuilder.build())
                .build();
    }

    /**
     * The url to play for an opera: its downloaded copy when there is one (MediaStore from API 29,
     * else the download path), otherwise opera.url, which may be null.
     */
    @Nullable
    public static String resolvePlayUrl(@NonNull Context context, @NonNull Opera opera) {
        // From Android 10 (API 29) the download is looked up in MediaStore by a file name derived
        // from the opera; a hit returns its content uri as a string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri local = MediaStoreHelper.query(context, MediaStoreHelper.fileNameOf(opera));
            if (local != null) {
                return local.toString();
            }
        } else {
            // Before API 29 the copy is a file whose name is the title, "-", the artist and ".mp3"
            // with all spaces removed before sanitizing; for title "A B" and artist "C" the name
            // starts as "AB-C.mp3".
            File file = new File(SelectionFactory.sanitize(
                    (opera.getTitle() + "-" + opera.artist + ".mp3").replace(" ", "")));
            // An empty file counts as no download, so the method falls through to opera.url.
            if (file.exists() && SelectionFactory.length(file) > 0L) {
                return file.getAbsolutePath();
            }
        }
        return opera.url;
    }

    /**
     * Points the session activity, which a tap on the media notification opens, at this opera's
     * page. With request code 0, FLAG_UPDATE_CURRENT reuses the existing PendingIntent for the
     * same activity and replaces its extras, and FLAG_IMMUTABLE keeps the receiver from changing
     * the intent.
     */
    public final void setSessionActivity(@NonNull Opera opera) {
        Intent intent = new Intent(this, OperaActivity.class);
        intent.putExtra("opera_id", opera.getObjectId());
        intent.putExtra("opera_avatar", opera.avatar);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        MediaSession session = mediaSession;
        if (session != null) {
            session.setSessionActivity(pendingIntent);
        }
    }

    /**
     * Builds the playback stack in a fixed order: data sources and cache, then the player, its
     * listener, the notification channel, the session, and last the notification provider. The
     * session builder takes the player, so the player must exist before it runs.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        new WeakReference<>(this);
        // 创建 ExoPlayer
        Context applicationContext = getApplicationContext();
        // Connect and read each time out after 15 seconds, and redirects between http and https
        // are followed.
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true)
                .setConnectTimeoutMs(15000)
                .setReadTimeoutMs(15000);
        // DefaultDataSource serves file paths and content uris as well as http, which items
        // resolved to local downloads need.
        DefaultDataSource.Factory upstreamFactory = new DefaultDataSource.Factory(applicationContext, httpFactory);
        SimpleCache audioCache;
        synchronized (CACHE_LOCK) {
            audioCache = sharedCache;
            if (audioCache == null) {
                // The cache sits in the app cache directory, which the system may clear when
                // storage runs low; NoOpCacheEvictor never removes entries by size.
                File cacheDir = new File(applicationContext.getCacheDir(), "audio_cache");
                audioCache = sharedCache = new SimpleCache(cacheDir, new NoOpCacheEvictor(),
                        new StandaloneDatabaseProvider(applicationContext));
            }
        }
        // On a cache error the request goes straight to the upstream source (FLAG_IGNORE_CACHE_ON_ERROR).
        CacheDataSource.Factory cacheFactory = new CacheDataSource.Factory()
                .setCache(audioCache)
                .setUpstreamDataSourceFactory(upstreamFactory)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
        // Every item the player loads is read through the cache factory built above.
        DefaultMediaSourceFactory mediaSourceFactory =
                new DefaultMediaSourceFactory(cacheFactory, new DefaultExtractorsFactory());
        // Music content with media usage; the true flag passed with these attributes to the
        // builder makes the player request and handle audio focus itself, and becoming-noisy
        // handling pauses playback when headphones are unplugged.
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                .setFlags(0)
                .setUsage(C.USAGE_MEDIA)
                .setAllowedCapturePolicy(C.ALLOW_CAPTURE_BY_ALL)
                .setSpatializationBehavior(C.SPATIALIZATION_BEHAVIOR_AUTO)
                .build();
        this.player = new ExoPlayer.Builder(this)
                .setMediaSourceFactory(mediaSourceFactory)
                .setAudioAttributes(audioAttributes, true)
                .setHandleAudioBecomingNoisy(true)
                .build();
        // Applies the queue's stored loop mode to the new player before anything plays.
        updateRepeatMode();

        // 监听播放状态
        ExoPlayer playerRef = this.player;
        if (playerRef == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        playerRef.addListener(new PlayerStateListener(this));

        // 创建通知渠道
        android.app.NotificationManager notificationManager =
            (android.app.NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Created only when missing; IMPORTANCE_LOW posts without sound, and public lockscreen
        // visibility shows the notification in full on the lock screen.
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
        ExoPlayer sessionPlayer = this.player;
        if (sessionPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        mediaSession = new MediaSession.Builder(this, sessionPlayer)
                .setSessionActivity(sessionActivity)
                .build();
        // Registering the session lets MediaSessionService manage its media notification and
        // foreground state.
        addSession(mediaSession);

        // 配置媒体通知
        DefaultMediaNotificationProvider notificationProvider = new DefaultMediaNotificationProvider.Builder(this)
                .setChannelId("music_playback_channel")
                .setChannelName(R.string.app_name)
                .setNotificationIdProvider(session -> NOTIFICATION_ID)
                .build();
        notificationProvider.setSmallIcon(com.telnovan.huangmei.R.drawable.ic_noti_small);
        // Posted to the main looper, so the provider is installed after onCreate has returned.
        mainHandler.post(() -> setMediaNotificationProvider(notificationProvider));
    }

    /**
     * Tears down in order: stop the periodic task, mark the queue inactive, drop the current item,
     * release the session and then the player, and finally tell event listeners and the widget
     * that nothing is playing.
     */
    @Override
    public final void onDestroy() {
        mainHandler.removeCallbacks(periodicTask);
        PlayQueue.setActive(false);
        mediaInfo.clear();
        MediaSession session = mediaSession;
        if (session != null) {
            removeSession(session);
            // 释放会话
            // Release failures are swallowed, so onDestroy still resets the flags, events and
            // widget state below.
            try {
                session.release();
            } catch (Exception e) {
                // 忽略
            }
            mediaSession = null;
        }
        ExoPlayer releasedPlayer = this.player;
        // Null only if onCreate never got as far as building the player.
        if (releasedPlayer != null) {
            releasedPlayer.release();
        }
        isRunning = false;

        // tryEmit does not suspend, so it can be called from this callback; when the flow cannot
        // take a value it returns false instead of waiting.
        PlaybackStateEvent resetEvent = new PlaybackStateEvent(true);
        MutableSharedFlow events = EventHub.events;
        events.tryEmit(resetEvent);
        events.tryEmit(PlaybackResetEvent.INSTANCE);

        // 更新 widget 的播放状态
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("mini_player_widget", Context.MODE_PRIVATE);
        prefs.getClass();
        // Only is_playing is reset; the stored title, subtitle, avatar and opera json stay in the
        // preferences.
        prefs.edit().putBoolean("is_playing", false).apply();

        // 刷新 widget
        // AppWidgetProvider redraws (onUpdate) only the widget ids the broadcast names.
        sendBroadcast(new Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setClassName(this, "com.telnovan.huangmei.widget.MiniPlayerWidgetProvider")
                .putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_IDS, android.appwidget.AppWidgetManager.getInstance(this)
                        .getAppWidgetIds(new android.content.ComponentName(this, "com.telnovan.huangmei.widget.MiniPlayerWidgetProvider"))));

        super.onDestroy();
    }

    /**
     * Dispatches on the intent action. Play-type actions first put the service in the foreground,
     * then each action works on the player and, for queue actions, on PlayQueue so both lists keep
     * the same order. Paths that find nothing loaded stop the service and return START_NOT_STICKY;
     * every other path returns START_STICKY.
     */
    @Override
    public final int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // The super call keeps Media3's own handling of intents it sends to the service, such as
        // media button events.
        super.onStartCommand(intent, flags, startId);
        // A restart after the process was killed delivers a null intent under START_STICKY; the
        // action is then null and the switch is skipped.
        String action = intent != null ? intent.getAction() : null;

        // 播放相关操作先以前台服务显示通知
        if ("action_play_queue".equals(action) || "action_opera_pause".equals(action)
                || "action_play_next".equals(action) || "action_opera_play".equals(action)) {
            // A service started through startForegroundService must call startForeground within a
            // few seconds, so these actions enter the foreground before any work, with a silent
            // ongoing placeholder that the media notification later replaces under the same id.
            try {
                android.app.NotificationManager nm =
                    (android.app.NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                android.app.NotificationChannel ch =
                    nm.getNotificationChannel("music_playback_channel");
                // Same channel setup as in onCreate, so the placeholder always has a channel to
                // post to.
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
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "music_playback_channel");
                builder.setSmallIcon(com.telnovan.huangmei.R.drawable.ic_noti_small);
                builder.setContentTitle(getString(R.string.app_name));
                builder.setOngoing(true);
                builder.setSilent(true);
                Notification notification = builder.build();
                notification.getClass();
                // startForeground can throw, for example when newer Android refuses to start
                // foreground work from the background; the catch logs it and the action below
                // still runs.
                this.startForeground(NOTIFICATION_ID, notification);
            } catch (Exception e) {
                Log.e(">>>>>>>>>>>>", "unexpected exception", e);
            }
        }
        if (action != null) {
            switch (action) {
                case "action_play_previous": {
                    ExoPlayer player = this.player;
                    if (player == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("player");
                        throw null;
                    }
                    // With one or no items the request is ignored.
                    if (player.getMediaItemCount() > 1) {
                        ExoPlayer player2 = this.player;
                        if (player2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("player");
                            throw null;
                        }
                        player2.seekToPrevious();
                    }
                    break;
                }
                case "action_play_next": {
                    ExoPlayer player = this.player;
                    if (player == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("player");
                        throw null;
                    }
                    // Several items skip to the next one; with exactly one nothing happens, and
                    // with none there is nothing to show, so the foreground notification is
                    // removed and the service stops.
                    int itemCount = player.getMediaItemCount();
                    ExoPlayer player2 = this.player;
                    if (itemCount > 1) {
                        if (player2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("player");
                            throw null;
                        }
                        player2.seekToNext();
                    } else if (player2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("player");
                        throw null;
                    } else if (player2.getMediaItemCount() == 0) {
                        stopForeground(Service.STOP_FOREGROUND_REMOVE);
                        // stopSelf(startId) stops only if no newer start request has arrived
                        // since, so a later command is not cut off.
                        stopSelf(startId);
                        return Service.START_NOT_STICKY;
                    }
                    break;
                }
                case "action_opera_play": {
                    // 重置重试计数器
                    retryCount = 0;
                    // A missing or empty url only checks whether anything is loaded: with nothing
                    // loaded the service stops, otherwise nothing changes.
                    String url = intent.getStringExtra("opera_play_url");
                    if (url == null || url.length() == 0) {
                        ExoPlayer player = this.player;
                        if (player == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("player");
                            throw null;
                        }
                        if (player.getMediaItemCount() == 0) {
                            stopForeground(Service.STOP_FOREGROUND_REMOVE);
                            stopSelf(startId);
                            return Service.START_NOT_STICKY;
                        }
                        break;
                    }

                    // 相同 URL 且播放器未处于空闲或结束状态时，只恢复播放
                    if (url.equals(currentUrl)) {
                        ExoPlayer player = this.player;
                        if (player == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("player");
                            throw null;
                        }
                        // In STATE_IDLE or STATE_ENDED resuming would play
                        // nothing, so the item is rebuilt and prepared again. Any other state only
                        // needs play-when-ready set.
                        if (player.getPlaybackState() == Player.STATE_IDLE || player.getPlaybackState() == Player.STATE_ENDED) {
                            // 空闲或已结束 — 走下面的完整播放流程
                        } else {
                            if (!player.isPlaying()) {
                                player.setPlayWhenReady(true);
                            }
                            break;
                        }
                    }
                    // 队列播放中且 opera 已在队列内时，只恢复播放
                    Opera operaCheck = IntentCompat.getSerializableExtra(intent, "opera_info", Opera.class);
                    // The opera extra is consulted only while the player holds the queue; outside
                    // queue mode an opera that is not on the same url is always loaded again
                    // below.
                    if (operaCheck != null && queueDirty) {
                        if (PlayQueue.contains(operaCheck)) {
                            ExoPlayer player = this.player;
                            if (player == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("player");
                                throw null;
                            }
                            if (player.getPlaybackState() == Player.STATE_IDLE || player.getPlaybackState() == Player.STATE_ENDED) {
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

                    // The extras are read again here; an opera takes precedence over an
                    // accompaniment, and with neither the now-playing info is empty and the
                    // session falls back to the opera list page.
                    Opera opera = IntentCompat.getSerializableExtra(intent, "opera_info", Opera.class);
                    Acc acc = IntentCompat.getSerializableExtra(intent, "acc_info", Acc.class);
                    NowPlayingInfo playInfo;
                    if (opera != null) {
                        mediaInfo.put("opera", opera);
                        // The subtitle is the artist followed by the play name in 《》: artist "X"
                        // and play name "Y" give "X《Y》".
                        playInfo = new NowPlayingInfo(new Intent(this, OperaActivity.class).putExtra("opera_id", opera.getObjectId()), opera.getTitle(), opera.artist + "《" + opera.getPlayName() + "》", opera.avatar, opera.headerPic);
                    } else if (acc != null) {
                        mediaInfo.put("acc", acc);
                        String s = this.getString(R.string.accompany);
                        playInfo = new NowPlayingInfo(new Intent(this, AccActivity.class).putExtra("acc_id", acc.getObjectId()), acc.getTitle(), s, acc.getAvatar(), acc.getAvatar());
                    } else {
                        playInfo = new NowPlayingInfo(null, "", "", "", "");
                    }

                    // 网络地址需要可用的 WiFi、蜂窝或以太网连接
                    boolean networkReady = true;
                    // The prefix test is case-sensitive and also matches https, while local paths
                    // and content uris skip it. With no WiFi, cellular or ethernet transport
                    // nothing is loaded, but the queue replacement and the event below still run.
                    if (StringsKt.startsWith(url, "http", false)) {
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
                        // With request code 0, FLAG_UPDATE_CURRENT reuses one PendingIntent per
                        // target activity and replaces its extras.
                        PendingIntent sessionActivity = PendingIntent.getActivity(
                                this, 0, sessionActivityIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                        );
                        MediaSession session = this.mediaSession;
                        if (session != null) {
                            session.setSessionActivity(sessionActivity);
                        }

                        // 构建带元数据的 MediaItem
                        MediaMetadata.Builder metaBuilder = new MediaMetadata.Builder();
                        String title = playInfo.title;
                        metaBuilder.setTitle(title != null ? title : "");
                        metaBuilder.setArtist(playInfo.subtitle);
                        String avatar = playInfo.avatar;
                        if (avatar != null && avatar.length() != 0) {
                            metaBuilder.setArtworkUri(Uri.parse(avatar));
                        }

                        Uri uri = Uri.parse(url);
                        // This single item has an empty media id, unlike queue items built by
                        // buildMediaItem.
                        MediaItem mediaItem = new MediaItem.Builder()
                                .setMediaId("")
                                .setUri(uri)
                                .setMediaMetadata(metaBuilder.build())
                                .build();
                        ExoPlayer player1 = this.player;
                        if (player1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("player");
                            throw null;
                        }
                        // setMediaItem replaces the whole playlist, so any queue items the player
                        // held are dropped, matching queueDirty having been set to false.
                        player1.setMediaItem(mediaItem);
                        ExoPlayer player2 = this.player;
                        if (player2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("player");
                            throw null;
                        }
                        player2.prepare();
                        ExoPlayer player3 = this.player;
                        if (player3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("player");
                            throw null;
                        }
                        // The widget is refreshed from the mediaInfo filled above as soon as
                        // playback is requested.
                        player3.setPlayWhenReady(true);
                        updateMiniPlayerWidget();
                        // 异步加载头像封面
                        if (avatar != null && !avatar.isEmpty()) {
                            // Glide loads the avatar as a bitmap asynchronously and hands it to
                            // CoverImageTarget together with this item.
                            Glide.with(this).asBitmap().load(avatar)
                                    .into(new CoverImageTarget(mediaItem, this));
                        }
                    }
                    // 不在队列中的 opera 作为新的队列
                    if (operaCheck != null) {
                        // An opera not yet in PlayQueue becomes a one-item queue, even when the
                        // network check failed and nothing was loaded.
                        if (!PlayQueue.contains(operaCheck)) {
                            PlayQueue.replace(operaCheck, Collections.singletonList(operaCheck));
                        }
                    }
                    // The url is attached to a "play_play" event whether or not it was loaded.
                    MobclickAgent.onEvent(this, "play_play", url);
                    break;
                }
                case "action_opera_pause": {
                    ExoPlayer player = this.player;
                    if (player == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("player");
                        throw null;
                    }
                    // Toggles between play and pause; with nothing loaded the service stops
                    // instead.
                    if (player.getMediaItemCount() == 0) {
                        stopForeground(Service.STOP_FOREGROUND_REMOVE);
                        stopSelf(startId);
                        return Service.START_NOT_STICKY;
                    }
                    ExoPlayer player2 = this.player;
                    if (player2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("player");
                        throw null;
                    }
                    // isPlaying is false while the player buffers, so a toggle during buffering
                    // requests play rather than pause. The event value is "true" when the toggle
                    // resumed playback.
                    boolean wasPlaying = player2.isPlaying();
                    ExoPlayer player3 = this.player;
                    if (wasPlaying) {
                        if (player3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("player");
                            throw null;
                        }
                        player3.setPlayWhenReady(false);
                    } else {
                        if (player3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("player");
                            throw null;
                        }
                        player3.setPlayWhenReady(true);
                    }
                    MobclickAgent.onEvent(this, "play_pause", String.valueOf(!wasPlaying));
                    break;
                }
                case "action_opera_pause_force": {
                    ExoPlayer player = this.player;
                    if (player == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("player");
                        throw null;
                    }
                    // Pauses without toggling, and does not stop the service even when nothing is
                    // loaded.
                    player.setPlayWhenReady(false);
                    break;
                }
                case "action_play_queue": {
                    // Loads the whole PlayQueue into the player, starting at its current index.
                    retryCount = 0;
                    QueueState state = (QueueState) PlayQueue.state.flow.getValue();
                    List items = state.items;
                    if (!items.isEmpty()) {
                        // The stored index is clamped into the list: with three items an index of
                        // 7 becomes 2 and -1 becomes 0.
                        int index = RangesKt.coerceIn(state.currentIndex, 0, items.size() - 1);
                        Opera opera = (Opera) items.get(index);
                        // Only the starting item is resolved and network-checked here; the other
                        // items are resolved inside buildMediaItem.
                        String playUrl = resolvePlayUrl(this, opera);
                        if (playUrl != null) {
                            // 网络地址需要可用的 WiFi、蜂窝或以太网连接
                            boolean networkReady = true;
                            if (StringsKt.startsWith(playUrl, "http", false)) {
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
                                // Stores the clamped index back so PlayQueue and the player start
                                // on the same item.
                                PlayQueue.select(index);
                                setSessionActivity(opera);
                                // One media item per queue entry in queue order, so player indices
                                // equal PlayQueue indices, which the select, remove and move
                                // actions depend on.
                                ArrayList mediaItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                                for (Object item : items) {
                                    mediaItems.add(buildMediaItem((Opera) item));
                                }
                                ExoPlayer player = this.player;
                                if (player == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("player");
                                    throw null;
                                }
                                // The player starts at the chosen index at position 0, and the
                                // loop mode is applied once the list is in place.
                                player.setMediaItems(mediaItems, index, 0L);
                                updateRepeatMode();
                                ExoPlayer player2 = this.player;
                                if (player2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("player");
                                    throw null;
                                }
                                player2.prepare();
                                ExoPlayer player3 = this.player;
                                if (player3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("player");
                                    throw null;
                                }
                                player3.setPlayWhenReady(true);
                                break;
                            }
                        }
                    }
                    // Reached when the queue is empty, the starting item has no url, or the
                    // network check failed; the service then stops only if the player holds
                    // nothing.
                    ExoPlayer player = this.player;
                    if (player == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("player");
                        throw null;
                    }
                    if (player.getMediaItemCount() == 0) {
                        stopForeground(Service.STOP_FOREGROUND_REMOVE);
                        stopSelf(startId);
                        return Service.START_NOT_STICKY;
                    }
                    break;
                }
                case "action_opera_seek_to": {
                    // seek_to is a percentage of the duration: with seek_to 25 and a duration of
                    // 200000 ms the target is 50000 ms. The value is cast to long before the
                    // multiply, so the product is computed in long.
                    int seekTo = intent.getIntExtra("seek_to", 0);
                    ExoPlayer player = this.player;
                    if (player == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("player");
                        throw null;
                    }
                    long duration = player.getDuration();
                    // An unknown duration is C.TIME_UNSET, which is negative, so no seek happens
                    // until the duration is known.
                    if (duration > 0) {
                        long targetPos = ((long) seekTo) * duration / 100;
                        ExoPlayer player2 = this.player;
                        if (player2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("player");
                            throw null;
                        }
                        player2.seekTo(targetPos);
                    }
                    break;
                }
                case "action_select_queue_index": {
                    // The index is bounds-checked only against the player's item count, which
                    // relies on that list matching PlayQueue.
                    int selectIdx = intent.getIntExtra("queue_index", -1);
                    if (selectIdx >= 0) {
                        ExoPlayer player = this.player;
                        if (player == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("player");
                            throw null;
                        }
                        if (selectIdx < player.getMediaItemCount()) {
                            PlayQueue.select(selectIdx);
                            queueDirty = true;
                            ExoPlayer player2 = this.player;
                            if (player2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("player");
                                throw null;
                            }
                            // Seeks to the start of the chosen item; prepare restarts loading if
                            // the player is idle, as after an error or a stop, and has no effect
                            // otherwise.
                            player2.seekTo(selectIdx, 0);
                            ExoPlayer player3 = this.player;
                            if (player3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("player");
                                throw null;
                            }
                            player3.prepare();
                            ExoPlayer player4 = this.player;
                            if (player4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("player");
                                throw null;
                            }
                            player4.setPlayWhenReady(true);
                        }
                    }
                    break;
                }
                case "action_queue_add": {
                    // The extra must be a serializable list of Opera, which is appended to the end
                    // of the player's playlist. A missing or empty list returns at once without
                    // changing anything.
                    java.util.List items = IntentCompat.getSerializableExtra(intent, "extra_queue_items", java.util.ArrayList.class);
                    if (items == null) return Service.START_STICKY;
                    if (items.isEmpty()) return Service.START_STICKY;
                    queueDirty = true;
                    ExoPlayer player = this.player;
                    if (player == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("player");
                        throw null;
                    }
                    java.util.ArrayList mediaItems = new java.util.ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                    for (Object it : items) {
                        mediaItems.add(buildMediaItem((Opera) it));
                    }
                    // The items are added to the player only here, and the loop mode is applied
                    // again afterwards.
                    player.addMediaItems(mediaItems);
                    updateRepeatMode();
                    break;
                }
                case "action_queue_remove": {
                    int removeIdx = intent.getIntExtra("queue_index", -1);
                    if (removeIdx >= 0) {
                        ExoPlayer player = this.player;
                        if (player == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("player");
                            throw null;
                        }
                        if (removeIdx < player.getMediaItemCount()) {
                            // The PlayQueue copy changes only when the index is also valid for its
                            // own list, while the player's item is removed whenever the index is
                            // valid for the player.
                            MutableStateFlow queueFlow = PlayQueue.mutableState;
                            java.util.List queue = ((QueueState) queueFlow.getValue()).items;
                            if (removeIdx >= 0 && removeIdx < queue.size()) {
                                java.util.ArrayList newQueue = new java.util.ArrayList<>(queue);
                                newQueue.remove(removeIdx);
                                int currentIndex = ((QueueState) queueFlow.getValue()).currentIndex;
                                // The current index follows the playing item: with five items and
                                // current 3, removing 1 gives 2; removing 3 keeps 3, now the item
                                // that moved up; with current 4, removing 4 gives 3; an emptied
                                // list gives 0.
                                int safeIndex = newQueue.isEmpty()
                                        ? 0
                                        : (removeIdx < currentIndex
                                        ? currentIndex - 1
                                        : (currentIndex < newQueue.size() ? currentIndex : newQueue.size() - 1));
                                Object before;
                                // compareAndSet retries until no other write lands between the
                                // read and the set; the new list and index still come from the
                                // snapshot read above.
                                do {
                                    before = queueFlow.getValue();
                                } while (!queueFlow.compareAndSet(before, QueueState.copy((QueueState) before, newQueue, safeIndex, null, false, 12)));
                            }
                            ExoPlayer player2 = this.player;
                            if (player2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("player");
                                throw null;
                            }
                            player2.removeMediaItem(removeIdx);
                        }
                    }
                    break;
                }
                case "action_queue_move": {
                    int fromIdx = intent.getIntExtra("queue_move_from", -1);
                    int toIdx = intent.getIntExtra("queue_move_to", -1);
                    if (fromIdx >= 0) {
                        ExoPlayer player = this.player;
                        if (player == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("player");
                            throw null;
                        }
                        if (fromIdx < player.getMediaItemCount() && toIdx >= 0) {
                            ExoPlayer player1 = this.player;
                            if (player1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("player");
                                throw null;
                            }
                            if (toIdx < player1.getMediaItemCount()) {
                                MutableStateFlow queueFlow = PlayQueue.mutableState;
                                java.util.List queue = ((QueueState) queueFlow.getValue()).items;
                                if (fromIdx >= 0 && fromIdx < queue.size() && toIdx >= 0 && toIdx < queue.size() && fromIdx != toIdx) {
                                    java.util.ArrayList newQueue = new java.util.ArrayList(queue);
                                    // The move is remove-then-insert, the same meaning as the
                                    // player's moveMediaItem, so both lists end in the same order.
                                    newQueue.add(toIdx, (Opera) newQueue.remove(fromIdx));
                                    int currentIndex = ((QueueState) queueFlow.getValue()).currentIndex;
                                    int newIndex = currentIndex;
                                    // The current index tracks the playing item: with current 2,
                                    // moving 2 to 4 gives 4; moving 0 to 3 shifts it down to 1;
                                    // moving 4 to 1 shifts it up to 3; moves that stay on one side
                                    // of it leave 2.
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
                                ExoPlayer player2 = this.player;
                                if (player2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("player");
                                    throw null;
                                }
                                player2.moveMediaItem(fromIdx, toIdx);
                                break;
                            }
                            // Out-of-range or missing indices return START_STICKY directly, the
                            // same value the normal end of the method returns.
                            return Service.START_STICKY;
                        }
                        return Service.START_STICKY;
                    }
                    return Service.START_STICKY;
                }
                case "action_queue_clear": {
                    ExoPlayer player = this.player;
                    if (player == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("player");
                        throw null;
                    }
                    // Keeps only the playing item; with nothing loaded the action returns without
                    // change.
                    MediaItem currentItem = player.getCurrentMediaItem();
                    if (currentItem == null) return Service.START_STICKY;
                    ExoPlayer player1 = this.player;
                    if (player1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("player");
                        throw null;
                    }
                    long pos = player1.getCurrentPosition();
                    MutableStateFlow queueFlow = PlayQueue.mutableState;
                    // PlayQueue keeps just its current opera at index 0, or becomes empty when it
                    // has none, while the player keeps its current item in both cases.
                    Opera current = ((QueueState) queueFlow.getValue()).currentOpera();
                    Object before;
                    if (current == null) {
                        do {
                            before = queueFlow.getValue();
                        } while (!queueFlow.compareAndSet(before, QueueState.copy((QueueState) before, Collections.emptyList(), 0, null, false, 12)));
                    } else {
                        do {
                            before = queueFlow.getValue();
                        } while (!queueFlow.compareAndSet(before, QueueState.copy((QueueState) before, Collections.singletonList(current), 0, null, false, 12)));
                    }
                    queueDirty = true;
                    ExoPlayer player2 = this.player;
                    if (player2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("player");
                        throw null;
                    }
                    // Reusing the existing item with the saved position lets playback continue
                    // from the same point after the playlist is replaced.
                    player2.setMediaItems(Collections.singletonList(currentItem), 0, pos);
                    ExoPlayer player3 = this.player;
                    if (player3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("player");
                        throw null;
                    }
                    player3.prepare();
                    ExoPlayer player4 = this.player;
                    if (player4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("player");
                        throw null;
                    }
                    player4.setPlayWhenReady(true);
                    break;
                }
                case "action_open_opera_page": {
                    // Opens the app's launcher activity, not a specific opera page.
                    Intent openIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                    // Intent.FLAG_ACTIVITY_NEW_TASK is needed when
                    // starting an activity from a service context.
                    openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(openIntent);
                    break;
                }
                case "action_set_loop_mode": {
                    // Re-reads the loop mode from PlayQueue, so the sender must store the new mode
                    // there before sending this action.
                    updateRepeatMode();
                    break;
                }
                case "action_stop_service": {
                    // stopSelf without a start id stops regardless of later requests; onDestroy
                    // then releases everything.
                    stopSelf();
                    break;
                }
                default:
                    break;
            }
        }

        return Service.START_STICKY;
    }

    /**
     * Writes the current item and play state for the mini player widget and asks it to redraw. An
     * opera takes precedence over an accompaniment; with neither in mediaInfo nothing is written
     * or sent.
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
            ExoPlayer player = this.player;
            if (player == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                throw null;
            }
            // isPlaying is read when this runs, so it reflects the player's state at that moment,
            // not the requested play-when-ready.
            isPlaying = player.isPlaying();
            lastOperaJson = new Gson().toJson(op);
        } else if (ac != null) {
            // Accompaniments get a "[伴奏]" title prefix and no opera json.
            title = "[伴奏]" + ac.getTitle();
            subtitle = getString(R.string.accompany);
            avatar = ac.getAvatar() != null ? ac.getAvatar() : "";
            ExoPlayer player = this.player;
            if (player == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                throw null;
            }
            isPlaying = player.isPlaying();
        } else {
            return;
        }

        SharedPreferences prefs = getApplicationContext().getSharedPreferences("mini_player_widget", Context.MODE_PRIVATE);
        prefs.getClass();
        // Passing null for last_opera_json, as for an accompaniment, removes the stored key rather
        // than writing a value.
        prefs.edit()
                .putString("title", title)
                .putString("subtitle", subtitle)
                .putString("avatar", avatar)
                .putBoolean("is_playing", isPlaying)
                .putString("last_opera_json", lastOperaJson)
                .apply();

        // AppWidgetProvider redraws (onUpdate) only the widget ids the broadcast names.
        sendBroadcast(new Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setClassName(this, "com.telnovan.huangmei.widget.MiniPlayerWidgetProvider")
                .putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_IDS, android.appwidget.AppWidgetManager.getInstance(this)
                        .getAppWidgetIds(new android.content.ComponentName(this, "com.telnovan.huangmei.widget.MiniPlayerWidgetProvider"))));
    }
}
