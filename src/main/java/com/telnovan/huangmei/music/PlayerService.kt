/*
 * Runs a started Android service that owns a single MediaPlayer and plays one URL or content URI
 * at a time. The companion helpers send it action Intents through startService. A play request
 * clears the source map, builds notification data from the extras, sets the data source and
 * prepares asynchronously. The prepared listener then starts playback, and a weakly-referencing
 * Handler broadcasts progress through LocalBroadcastManager about once a second. The service stays
 * in the foreground with a custom RemoteViews notification, and state shared with the rest of the
 * app lives in companion fields (isPlaying, playbackSources, canReplay). A player error is retried
 * twice; on the third error the player is reset and a toast is shown.
 */
package com.telnovan.huangmei.music

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Message
import android.os.Parcelable
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import cn.bmob.v3.BmobObject

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.NotificationTarget
import com.umeng.analytics.MobclickAgent
import com.telnovan.huangmei.R
import com.telnovan.huangmei.entity.Opera
import com.telnovan.huangmei.mvvm.acc.Acc
import com.telnovan.huangmei.mvvm.acc.AccActivity
import com.telnovan.huangmei.mvvm.opera.OperasActivity
import com.telnovan.huangmei.mvvm.xmly.XMLYTrackListActivity
import com.telnovan.huangmei.mvvm.xmly.XmlyAlbumActivity
import com.telnovan.huangmei.mvvm.xmly.holder.Album
import com.telnovan.huangmei.mvvm.xmly.holder.Track
import com.telnovan.huangmei.ui.OperaActivity
import com.telnovan.huangmei.utils.BizUtil
import com.telnovan.huangmei.utils.NetworkUtils
import com.telnovan.huangmei.utils.ToastUtil

import java.lang.ref.WeakReference

import kotlin.math.max

/**
 * Play the music
 *
 * @property isPlaying is playing or not
 * @property mediaPlayer the [MediaPlayer]
 * @property notificationChannelId the notification channel id
 * @property notificationChannelName the notification channel name
 * @property broadcastIntent acticity and service communicate to each other
 * @property currentUrl current music url
 * @property retryCount number of playback retries after an error
 */
class PlayerService : Service() {

    /**
     * Created once in onCreate and released only in onDestroy; every play request reuses it
     * through stop and reset rather than creating a new player.
     */
    private lateinit var mediaPlayer: MediaPlayer

    /**
     * One Intent is reused for the progress, buffering and play/pause broadcasts. Its action is
     * reassigned before each send, but its extras accumulate, so a "pause" extra stays on later
     * progress broadcasts.
     */
    private lateinit var broadcastIntent: Intent
    /**
     * Collapsed notification layout; each text, icon and click binding is applied to both this and
     * remoteBigView.
     */
    private lateinit var remoteView: RemoteViews
    /**
     * Expanded notification layout; its background image is loaded into the iv_avatar view rather
     * than the small icon view.
     */
    private lateinit var remoteBigView: RemoteViews

    /**
     * Rebuilt for each new play request in onStartCommand, so it is only initialized once a first
     * track has been requested.
     */
    private lateinit var notificationBuilder: NotificationCompat.Builder
    private lateinit var notificationManager: NotificationManager

    /**
     * Used both as the channel id and in createNotificationBuilder, so the builder and the channel
     * it posts to always match.
     */
    private val notificationChannelId = "1983"

    private val notificationChannelName = "1983"

    /**
     * Null until showNotification first runs; updatePlayPauseIcon and the Glide targets rely on it
     * being set by then.
     */
    private var notification: Notification? = null

    /**
     * Used by onStartCommand to ignore a repeated play request for the URL already loaded.
     * handleLoadFailure sets it to an empty string so the same URL can be requested again after a
     * failure.
     */
    private var currentUrl: String? = null

    /**
     * Reset to zero on each play request and incremented by retryOnError; it counts errors, not
     * successful retries.
     */
    private var retryCount: Int = 0

    /**
     * Called from retryOnError for the first and second error. It reloads currentUrl from scratch,
     * and the OnPreparedListener starts playback once preparation succeeds.
     */
    private fun retryPlayback() {
        try {
            mediaPlayer.stop()
            mediaPlayer.reset()
            // A null or empty currentUrl leaves the player reset and idle, with nothing prepared.
            currentUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                if (url.startsWith("http")) {
                    // Any "http" prefix, https included, goes in as a plain path string; anything
                    // else is parsed as a Uri and resolved with this Context.
                    mediaPlayer.setDataSource(url)
                } else {
                    mediaPlayer.setDataSource(this, Uri.parse(url))
                }
                mediaPlayer.prepareAsync()
            }
        } catch (e: Throwable) {
            // a failed retry is ignored
        }
    }

    /**
     * Sends the shared broadcast with "pause" set to true when playback is now paused, so
     * listeners can sync their own play/pause buttons.
     */
    private fun broadcastPlayPause(paused: Boolean) {
        broadcastIntent.action = "hmm_play_pause"
        broadcastIntent.putExtra("pause", paused)
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(broadcastIntent)
    }

    private fun setDataSourceFor(url: String) {
        if (url.startsWith("http")) {
            mediaPlayer.setDataSource(url)
        } else {
            mediaPlayer.setDataSource(this, Uri.parse(url))
        }
    }

    /**
     * Null or empty fields are skipped, so the fallback PlaybackInfo with empty strings leaves the
     * previous track's text in the notification.
     */
    private fun updateNotificationText(playbackInfo: PlaybackInfo) {
        val title = playbackInfo.title
        if (!title.isNullOrEmpty()) {
            remoteView.setCharSequence(R.id.txt_notifySongName, "setText", title)
            remoteBigView.setCharSequence(R.id.txt_notifySongName, "setText", title)
        }
        if (playbackInfo.content.isNotEmpty()) {
            remoteView.setCharSequence(R.id.txt_notifyArtistName, "setText", playbackInfo.content)
            remoteBigView.setCharSequence(R.id.txt_notifyArtistName, "setText", playbackInfo.content)
        }
    }

    /**
     * Both buttons fire broadcasts rather than start activities. The icon is reset to "pause"
     * because a freshly requested track is about to play.
     */
    private fun bindNotificationActions() {
        // Both actions use request code 0 but different actions, so Intent.filterEquals treats
        // them as separate PendingIntents.
        val playPauseIntent = createBroadcastPendingIntent("com.prinolio.yue.play_pause")
        remoteView.setOnClickPendingIntent(R.id.img_notifyPlayOrPause, playPauseIntent)
        remoteBigView.setOnClickPendingIntent(R.id.img_notifyPlayOrPause, playPauseIntent)

        val closeIntent = createBroadcastPendingIntent("com.prinolio.yue.close")
        remoteView.setOnClickPendingIntent(R.id.img_notifyClose, closeIntent)
        remoteBigView.setOnClickPendingIntent(R.id.img_notifyClose, closeIntent)

        remoteView.setImageViewResource(R.id.img_notifyPlayOrPause, R.drawable.notify_btn_light_pause_selector)
        remoteBigView.setImageViewResource(R.id.img_notifyPlayOrPause, R.drawable.notify_btn_light_pause_selector)
    }

    /**
     * Must run after createNotificationBuilder, because it reads notificationBuilder. It also
     * needs the notification built before loadNotificationImages, which passes that object into
     * each Glide NotificationTarget.
     */
    private fun showNotification(playbackInfo: PlaybackInfo) {
        // With FLAG_UPDATE_CURRENT and a fixed request code, each new track replaces the extras of
        // the earlier PendingIntent, so tapping the notification opens the page for the latest
        // track.
        val contentIntent = createActivityPendingIntent(playbackInfo.targetIntent)
        notificationBuilder.setContentIntent(contentIntent)
        notificationBuilder.setTicker("正在播放:${playbackInfo.title}")

        notification = notificationBuilder.build().also {
            it.priority = Notification.PRIORITY_HIGH
        }

        loadNotificationImages(playbackInfo)
        updateNotificationText(playbackInfo)
        bindNotificationActions()
        // On Android O and above, the channel must exist before startForeground posts to it.
        // Creating an existing channel again updates only its user-visible fields.
        createNotificationChannel()

        // Posting with the shared notificationId keeps the service in the foreground and replaces
        // any earlier notification with that id.
        notification?.let {
            startForeground(notificationId, it)
        }
    }

    /**
     * Assigned in onCreate to a MyHandler bound to the main thread's Looper; onDestroy clears its
     * pending messages.
     */
    private lateinit var progressHandler: Handler

    /**
     * Calling startForeground again with the same id reposts the notification so the changed
     * RemoteViews icon becomes visible.
     */
    private fun updatePlayPauseIcon(playing: Boolean) {
        val iconRes = if (playing)
            R.drawable.notify_btn_light_pause_selector
        else
            R.drawable.notify_btn_light_play_selector
        remoteView.setImageViewResource(R.id.img_notifyPlayOrPause, iconRes)
        remoteBigView.setImageViewResource(R.id.img_notifyPlayOrPause, iconRes)
        notification?.let {
            startForeground(notificationId, it)
        }
    }

    /**
     * targetIntent is null for the fallback PlaybackInfo, when none of the known extras were
     * present.
     */
    private fun createActivityPendingIntent(targetIntent: Intent?): PendingIntent =
        PendingIntent.getActivity(
            this,
            0,
            targetIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    /**
     * Both custom layouts are attached here. setAutoCancel(false) keeps the notification after the
     * user taps it.
     */
    private fun createNotificationBuilder(): NotificationCompat.Builder =
        NotificationCompat.Builder(this, notificationChannelId)
            .setAutoCancel(false)
            .setContent(remoteView)
            .setCustomBigContentView(remoteBigView)
            .setSmallIcon(R.drawable.ic_noti_small)

    /**
     * On versions below Android O, channels do not exist and this does nothing.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                notificationChannelId,
                notificationChannelName,
                NotificationManager.IMPORTANCE_LOW
            )
            channel.apply {
                setBypassDnd(true)
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                description = "播放中"
                lightColor = Color.GREEN
                setName(getString(R.string.app_name))
                setShowBadge(true)
                vibrationPattern =
                    longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                enableVibration(true)
            }
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * setPackage limits delivery to receivers inside this app's own package.
     */
    private fun createBroadcastPendingIntent(action: String): PendingIntent =
        Intent(action).apply {
            setPackage(packageName)
        }.let { intent ->
            PendingIntent.getBroadcast(
                this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

    /**
     * The order matters: remote views must exist before notification code uses them, and the
     * handler and broadcast Intent must exist before the player callbacks can fire.
     */
    override fun onCreate() {
        super.onCreate()
        remoteView = RemoteViews(packageName, R.layout.view_notify_play)
        remoteBigView = RemoteViews(packageName, R.layout.view_notify_play_big_new)
        initMediaPlayer()
        initBroadcastAndHandler()
        initNotificationManager()
        registerNoisyReceiver()
    }

    /**
     * A single receiver handles both headphone unplugging and phone state changes; it is
     * unregistered in onDestroy.
     */
    private fun registerNoisyReceiver() {
        val filter = IntentFilter()
        filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
        registerReceiver(noisyReceiver, filter)
    }

    private fun initBroadcastAndHandler() {
        broadcastIntent = Intent("hmm_play_progress")
        progressHandler = MyHandler(this)
    }

    /**
     * The listeners set here drive the whole play cycle: prepared leads to startPlayback,
     * completion to resumePlayback, an error to retryOnError, and buffering to a broadcast.
     */
    private fun initMediaPlayer() {
        mediaPlayer = MediaPlayer().apply {
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            setOnCompletionListener { resumePlayback() }
            // Returning true tells MediaPlayer the error was handled, so the completion listener
            // is not called after an error.
            setOnErrorListener { _, _, _ -> retryOnError() }
            setOnBufferingUpdateListener { _, percent -> broadcastBufferingUpdate(percent) }
            setOnPreparedListener { startPlayback() }
        }
    }

    private fun initNotificationManager() {
        notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Each image loads asynchronously, and NotificationTarget reposts the notification under
     * notificationId when its bitmap arrives. A null or empty URL skips that image.
     */
    private fun loadNotificationImages(playbackInfo: PlaybackInfo) {
        playbackInfo.avatar?.takeIf { it.isNotEmpty() }?.let { url ->
            val notifyTarget = NotificationTarget(
                this,
                R.id.img_notifyIcon,
                remoteView,
                notification,
                notificationId
            )
            Glide.with(this).asBitmap().load(url).into(notifyTarget)
        }

        playbackInfo.bg?.takeIf { it.isNotEmpty() }?.let { url ->
            val notifyBigTarget = NotificationTarget(
                this,
                R.id.iv_avatar,
                remoteBigView,
                notification,
                notificationId
            )
            Glide.with(this).asBitmap().load(url).into(notifyBigTarget)
        }
    }

    /**
     * Either event pauses the player only while the shared isPlaying flag is true. Unlike the
     * pause actions in onStartCommand, this path changes only the player and the flag.
     */
    private val noisyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (
                    (intent.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY
                                    || intent.action == TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                    && isPlaying
            ) {
                mediaPlayer.pause()
                isPlaying = false
            }
        }
    }

    /**
     * Releasing the player before removing handler messages is safe because
     * removeCallbacksAndMessages drops any pending tick before it can touch the released player.
     */
    override fun onDestroy() {
        mediaPlayer.apply {
            stop()
            release()
        }
        unregisterReceiver(noisyReceiver)
        notificationManager.cancel(notificationId)
        progressHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * A null intent or an unknown action falls through to the base implementation. Every
     * recognized action returns START_STICKY.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "action_opera_play" -> {
                retryCount = 0
                val playUrl = intent.getStringExtra("opera_play_url")
                // A null URL, or the URL already in currentUrl, is ignored entirely: the player,
                // the notification and playbackSources are all left unchanged.
                if (playUrl != null && playUrl != currentUrl) {
                    // Cleared before buildPlaybackInfo, so at most one of the "opera", "acc",
                    // "album" or "keyword" keys describes the current track.
                    playbackSources.clear()
                    notificationBuilder = createNotificationBuilder()
                    val playbackInfo = buildPlaybackInfo(intent)
                    playUrl(playUrl)
                    showNotification(playbackInfo)
                    MobclickAgent.onEvent(this@PlayerService, "play_play", playUrl)
                }
                return START_STICKY
            }
            "action_opera_pause" -> {
                // Toggles by reading the shared flag. If it was set to false elsewhere, for
                // example by noisyReceiver, this call resumes playback with start.
                val wasPlaying = isPlaying
                if (wasPlaying) {
                    mediaPlayer.pause()
                } else {
                    mediaPlayer.start()
                }
                isPlaying = !wasPlaying
                updatePlayPauseIcon(isPlaying)
                broadcastPlayPause(!isPlaying)
                // The event value is the new state: "true" means playback has just resumed.
                MobclickAgent.onEvent(this, "play_pause", (!wasPlaying).toString())
                return START_STICKY
            }
            "action_opera_pause_force" -> {
                // Unlike the toggle, this always ends paused, even if the player is already
                // paused.
                mediaPlayer.pause()
                broadcastPlayPause(true)
                isPlaying = false
                updatePlayPauseIcon(false)
                return START_STICKY
            }
            "action_opera_seek_to" -> {
                val progress = intent.getIntExtra("seek_to", 0)
                // progress is a percentage of the duration in milliseconds. For example, 50 with a
                // duration of 200000 gives 100000.
                val seekTime = progress * mediaPlayer.duration / 100
                mediaPlayer.seekTo(seekTime)
                return START_STICKY
            }
            "action_open_opera_page" -> {
                val openIntent = Intent()
                // Keys are checked in a fixed priority order (opera, acc, album, keyword); with no
                // source recorded, the general list activity opens.
                when {
                    playbackSources.containsKey("opera") -> {
                        openIntent.setClass(this@PlayerService, OperaActivity::class.java)
                        openIntent.putExtra("opera_id", (playbackSources["opera"] as? Opera)?.objectId)
                    }
                    playbackSources.containsKey("acc") -> {
                        openIntent.setClass(this@PlayerService, AccActivity::class.java)
                        openIntent.putExtra("acc_id", (playbackSources["acc"] as? Acc)?.objectId)
                    }
                    playbackSources.containsKey("album") -> {
                        openIntent.setClass(this@PlayerService, XmlyAlbumActivity::class.java)
                        openIntent.putExtra("album_info", playbackSources["album"] as Parcelable?)
                    }
                    playbackSources.containsKey("keyword") -> {
                        openIntent.setClass(this@PlayerService, XMLYTrackListActivity::class.java)
                        openIntent.putExtra("keyword", playbackSources["keyword"] as String?)
                    }
                    else -> openIntent.setClass(this, OperasActivity::class.java)
                }
                // Needed because the activity is started from a Service Context rather than from
                // an Activity.
                openIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(openIntent)
                return START_STICKY
            }
            "action_stop_service" -> {
                // onDestroy then stops and releases the player, unregisters the receiver and
                // cancels the notification.
                stopSelf()
                return START_STICKY
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Also records the chosen source in playbackSources, which later drives
     * action_open_opera_page, the progress broadcast and getPlaybackMetadata.
     */
    private fun buildPlaybackInfo(intent: Intent): PlaybackInfo {
        val operaInfo = intent.getSerializableExtra("opera_info")
        val accInfo = intent.getSerializableExtra("acc_info")
        val albumInfo = intent.getParcelableExtra<Parcelable>("album_info")
        val trackInfo = intent.getParcelableExtra<Track>("track_info")
        val keyword = intent.getStringExtra("keyword")

        // The first match wins. An album needs track_info as well, because its title comes from
        // the track. A keyword search needs both keyword and track_info. Without a match, an empty
        // PlaybackInfo with no target Intent is returned.
        return when {
            operaInfo != null -> {
                playbackSources["opera"] = operaInfo
                val targetIntent = Intent(this, OperaActivity::class.java)
                val opera = operaInfo as Opera
                targetIntent.putExtra("opera_id", opera.objectId)
                // The second line reads as the artist followed by the play name in brackets. For
                // example, artist "A" and play "B" give "A《B》".
                PlaybackInfo(targetIntent, opera.title, opera.artist + "《" + opera.playName + "》", opera.avatar, opera.headerPic)
            }
            accInfo != null -> {
                playbackSources["acc"] = accInfo
                val targetIntent = Intent(this, AccActivity::class.java)
                val acc = accInfo as Acc
                targetIntent.putExtra("acc_id", acc.objectId)
                PlaybackInfo(targetIntent, acc.title, getString(R.string.accompany), acc.avatar, acc.avatar)
            }
            albumInfo != null -> {
                playbackSources["album"] = albumInfo
                val targetIntent = Intent(this, XmlyAlbumActivity::class.java)
                targetIntent.putExtra("album_info", albumInfo)
                // The album's large cover serves as both the small icon and the expanded
                // background.
                PlaybackInfo(targetIntent, trackInfo!!.trackTitle, "专辑:《" + (albumInfo as Album).albumTitle + "》", albumInfo.coverUrlLarge, albumInfo.coverUrlLarge)
            }
            // playTrack may send a null keyword, and such a request reaches the empty fallback
            // even though track_info is present.
            keyword != null && trackInfo != null -> {
                playbackSources["keyword"] = keyword
                val targetIntent = Intent(this, XMLYTrackListActivity::class.java)
                targetIntent.putExtra("keyword", keyword)
                PlaybackInfo(targetIntent, trackInfo.trackTitle, "专辑:《" + trackInfo.album!!.albumTitle + "》", trackInfo.coverUrlMiddle, trackInfo.coverUrlMiddle)
            }
            else -> PlaybackInfo(null, "", "", "", "")
        }
    }

    /**
     * Reached on the third consecutive error. It clears currentUrl so the user can request the
     * same URL again.
     */
    private fun handleLoadFailure() {
        mediaPlayer.stop()
        mediaPlayer.reset()
        currentUrl = ""
        ToastUtil.showShortOnMain(this, "播放失败，请稍后重试")
    }

    /**
     * Binding is not supported; all control goes through startService Intents.
     */
    override fun onBind(intent: Intent?): Nothing? {
        return null
    }

    private fun broadcastBufferingUpdate(percent: Int) {
        broadcastIntent.action = "hmm_buffering_update"
        broadcastIntent.putExtra("buffering_progress", percent)
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(broadcastIntent)
    }

    /**
     * Runs when a track finishes. Calling start on a completed MediaPlayer replays from the
     * beginning, so with canReplay set the track loops.
     */
    private fun resumePlayback() {
        if (canReplay) {
            mediaPlayer.start()
            MobclickAgent.onEvent(this, "play_replay", currentUrl)
        }
    }

    /**
     * With retryCount reset to 0, errors 1 and 2 call retryPlayback (1 < 3 and 2 < 3), and error 3
     * calls handleLoadFailure.
     */
    private fun retryOnError(): Boolean {
        if (++retryCount < 3) {
            retryPlayback()
        } else {
            handleLoadFailure()
        }
        return true
    }

    /**
     * Called by playUrl after the data source is set; playback itself starts later in the
     * OnPreparedListener.
     */
    private fun preparePlaybackAsync(url: String) {
        // currentUrl is assigned on the calling thread before prepareAsync is called on a new
        // thread, so a second play request for the same URL is caught by the duplicate check in
        // onStartCommand. A failing prepareAsync shows the same toast as playUrl.
        currentUrl = url
        Thread {
            try {
                mediaPlayer.prepareAsync()
            } catch (e: Throwable) {
                ToastUtil.showShortOnMain(this, "播放失败，请稍后重试或给我们留言，感谢您!")
            }
        }.start()
    }

    /**
     * Each successful prepare, including one from a retry, posts a new progress tick.
     */
    private fun startPlayback() {
        mediaPlayer.start()
        isPlaying = true
        progressHandler.sendEmptyMessageDelayed(1, 1000)
    }

    /**
     * The WeakReference lets the service be collected even while a delayed tick is still queued.
     */
    private class MyHandler(playerService: PlayerService) : Handler() {
        private val serviceRef = WeakReference(playerService)
        override fun handleMessage(msg: Message) {
            // A zero duration stops the loop, because no further tick is posted in that case.
            serviceRef.get()?.takeIf { it.mediaPlayer.duration != 0 }?.apply {
                // Percentage of the track played. For example, a position of 30000 ms in a 120000
                // ms track gives 25; max(…, 1) guards the division.
                val playProgress = (100 * mediaPlayer.currentPosition /
                        max(mediaPlayer.duration, 1))
                with(broadcastIntent) {
                    action = "hmm_play_progress"
                    putExtra("opera_play_progress", playProgress)
                    putExtra("opera_play_url", currentUrl)
                    putExtra("opera_play_time_played", mediaPlayer.currentPosition)
                    putExtra("opera_play_time_total", mediaPlayer.duration)
                    // Only opera and acc sources are treated as BmobObject, so only those add a
                    // "play_id" extra.
                    val playableObject: BmobObject? = when {
                        playbackSources.containsKey("opera") ->
                            playbackSources["opera"] as BmobObject?
                        playbackSources.containsKey("acc") ->
                            playbackSources["acc"] as BmobObject?
                        else -> null
                    }
                    playableObject?.let { putExtra("play_id", it.objectId) }
                }
                LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent)
                // Reposting from inside the handler keeps the roughly one-second loop running
                // until the duration check fails or onDestroy clears the queue.
                progressHandler.sendEmptyMessageDelayed(0, 1000)
            }
        }
    }

    /**
     * Plays the URL.
     * If playing fails, a toast is shown.
     */
    private fun playUrl(url: String) {
        // An empty URL returns at once and leaves currentUrl unchanged.
        if (url.isEmpty()) return
        // Local sources play without a network. An http URL with no connection is dropped without
        // a toast, and currentUrl stays unchanged.
        if (!url.startsWith("http") || NetworkUtils.isNetworkConnected(this)) {
            try {
                mediaPlayer.run {
                    stop()
                    reset()
                    setDataSourceFor(url)
                    // Setting the data source here can throw; such an error is caught below before
                    // currentUrl is assigned.
                    preparePlaybackAsync(url)
                }
            } catch (e: Throwable) {
                ToastUtil.showShortOnMain(this, "播放失败，请稍后重试或给我们留言，感谢您!")
            }
        }
    }

    /**
     * Carries the values for one notification: the Intent opened when the notification is tapped,
     * the two text lines, and the image URLs for the collapsed and expanded layouts.
     */
    data class PlaybackInfo(
        val targetIntent: Intent?,
        val title: String?,
        val content: String,
        val avatar: String?,
        val bg: String?
    )

    companion object {
        /**
         * Process-wide play state read by pauseIfPlaying and noisyReceiver. It is set true only
         * when prepared playback starts.
         */
        @JvmField
        var isPlaying = false

        /**
         * Holds the object that describes the current track under one key: "opera", "acc", "album"
         * or "keyword".
         */
        @JvmField
        var playbackSources = HashMap<String, Any>()

        /**
         * Shared by startForeground, the Glide targets and cancel in onDestroy, so all of them
         * address the same notification.
         */
        @JvmField
        var notificationId: Int = 4201

        /**
         * Checked on completion; when false, a finished track stays stopped.
         */
        @JvmField
        var canReplay = true

        /**
         * Starts the service if it is not running, and otherwise delivers the toggle to
         * onStartCommand.
         */
        @JvmStatic
        fun togglePlayPause(context: Context) {
            val intent = Intent(context, PlayerService::class.java)
            intent.action = "action_opera_pause"
            context.startService(intent)
        }

        fun pauseIfPlaying(context: Context, isForce: Boolean) {
            // Does nothing unless the shared flag says playback is active. isForce picks the
            // unconditional pause over the toggle.
            if (!isPlaying) return
            val intent = Intent(context, PlayerService::class.java)
            if (isForce) {
                intent.action = "action_opera_pause_force"
            } else {
                intent.action = "action_opera_pause"
            }
            context.startService(intent)
        }

        /**
         * The playUrl string must differ from the current URL, or onStartCommand ignores the
         * request.
         */
        fun playAcc(context: Context, playUrl: String, playAcc: Acc) {
            val intent = Intent(context, PlayerService::class.java)
            intent.action = "action_opera_play"
            intent.putExtra("opera_play_url", playUrl)
            intent.putExtra("acc_info", playAcc)
            context.startService(intent)
        }

        @JvmStatic
        fun playOpera(context: Context, playUrl: String, playOpera: Opera) {
            val intent = Intent(context, PlayerService::class.java)
            intent.action = "action_opera_play"
            intent.putExtra("opera_play_url", playUrl)
            intent.putExtra("opera_info", playOpera)
            context.startService(intent)
        }

        /**
         * playIndex must be a valid index into album.tracks. An empty playable URL shows a toast
         * and sends nothing to the service.
         */
        fun playAlbumTrack(context: Context, album: Album, playIndex: Int) {
            val url = BizUtil.getPlayableUrl(album.tracks[playIndex])
            if (TextUtils.isEmpty(url)) {
                ToastUtil.showShortOnMain(context, "播放失败")
            } else {
                val intent = Intent(context, PlayerService::class.java)
                intent.action = "action_opera_play"
                intent.putExtra("opera_play_url", url)
                intent.putExtra("track_info", album.tracks[playIndex])
                // The copy carries only the title and large cover, which are the only album fields
                // buildPlaybackInfo reads.
                intent.putExtra("album_info", copyAlbum(album))
                intent.putExtra("album_play_index", playIndex)
                context.startService(intent)
            }
        }

        /**
         * The URL is not checked here; a null one is dropped by onStartCommand.
         */
        fun playTrack(context: Context, track: Track, keyword: String?) {
            val intent = Intent(context, PlayerService::class.java)
            intent.action = "action_opera_play"
            intent.putExtra("opera_play_url", BizUtil.getPlayableUrl(track))
            intent.putExtra("track_info", track)
            intent.putExtra("keyword", keyword)
            context.startService(intent)
        }

        /**
         * progress is a 0–100 percentage, converted to milliseconds in onStartCommand.
         */
        @JvmStatic
        fun seekTo(context: Context, progress: Int) {
            val intent = Intent(context, PlayerService::class.java)
            intent.action = "action_opera_seek_to"
            intent.putExtra("seek_to", progress)
            context.startService(intent)
        }

        /**
         * The service picks the page from playbackSources, so the caller needs to know nothing
         * about the current track.
         */
        fun openPlaybackPage(context: Context) {
            val openIntent = Intent(context, PlayerService::class.java)
            openIntent.action = "action_open_opera_page"
            context.startService(openIntent)
        }

        /**
         * Routed through onStartCommand so the service calls stopSelf on itself.
         */
        fun stopService(context: Context) {
            val intent = Intent(context, PlayerService::class.java)
            intent.action = "action_stop_service"
            context.startService(intent)
        }

        /**
         * Builds a new Album that has only its title and large cover set.
         */
        fun copyAlbum(album: Album): Album =
            Album().apply {
                albumTitle = album.getAlbumTitle()
                coverUrlLarge = album.coverUrlLarge
            }

        /**
         * Returns "avatar" and "title" for the current source. A keyword source, or no source at
         * all, gives an empty map.
         */
        fun getPlaybackMetadata(): HashMap<String, String?> {
            val metadata = HashMap<String, String?>()
            // For acc, the title gets a fixed prefix, and null fields become empty strings. For
            // opera, the values are copied as they are and may be null.
            when {
                playbackSources.containsKey("opera") -> {
                    val operaInfo = playbackSources["opera"] as Opera
                    metadata["avatar"] = operaInfo.avatar
                    metadata["title"] = operaInfo.title
                }
                playbackSources.containsKey("acc") -> {
                    val accInfo = playbackSources["acc"] as Acc?
                    metadata["avatar"] = accInfo?.avatar ?: ""
                    metadata["title"] = "[伴奏]" + (accInfo?.title ?: "")
                }
                playbackSources.containsKey("album") -> {
                    val albumInfo = playbackSources["album"] as Album?
                    metadata["avatar"] = albumInfo?.coverUrlLarge ?: ""
                    metadata["title"] = albumInfo?.albumTitle ?: ""
                }
            }
            return metadata
        }
    }
}
