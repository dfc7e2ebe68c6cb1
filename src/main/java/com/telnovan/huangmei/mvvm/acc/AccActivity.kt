/*
 * Shows one accompaniment track: it loads the record by the id in the launching intent, binds its
 * text, lyrics and links, and starts playback through PlayerService. Playback comes from the
 * downloaded copy when one exists and from the remote url otherwise. PlayerService reports
 * progress, buffering, pause state and download progress back through local broadcasts, and
 * progressReceiver applies them to the seek bar, time labels and download controls. The download
 * controls switch between a button, a progress bar and a "downloaded" panel. On Android Q and
 * later, file work goes through ScopedStorageUtils; on older versions it uses a file path in
 * localPath and DownloadService.
 */
package com.telnovan.huangmei.mvvm.acc

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bmob.v3.exception.BmobException
import com.bumptech.glide.Glide
import com.telnovan.huangmei.R
import com.telnovan.huangmei.ads.BaseAdActivity
import com.telnovan.huangmei.framework.ActivityTransitionHelper
import com.telnovan.huangmei.framework.DownloadService
import com.telnovan.huangmei.framework.loadImageWithOptions
import com.telnovan.huangmei.music.PlayerService
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter
import com.telnovan.huangmei.mvvm.lyric.SimpleLyricActivity
import com.telnovan.huangmei.mvvm.mscore.MScoreActivity
import com.telnovan.huangmei.ui.OperaActivity
import com.telnovan.huangmei.utils.BusinessUtil
import com.telnovan.huangmei.utils.FileUtils
import com.telnovan.huangmei.utils.NotificationPermissionUtil
import com.telnovan.huangmei.utils.ScopedStorageUtils
import com.telnovan.huangmei.utils.SimpleCallBack
import com.telnovan.huangmei.utils.ToastUtil
import com.telnovan.huangmei.utils.toChineseIfNeeded
import com.telnovan.huangmei.wxapi.MinaUtil
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Also acts as the seek bar listener: it records user drags and sends the seek to PlayerService
 * when the touch ends.
 */
class AccActivity : BaseAdActivity(), SeekBar.OnSeekBarChangeListener {
    val loopButton by lazy {
        findViewById<ImageView>(R.id.iv_loop)
    }
    val descView by lazy {
        findViewById<TextView>(R.id.tv_desc)
    }
    lateinit var playButton: ImageView
    lateinit var timeTotal: TextView
    lateinit var timePlayed: TextView
    lateinit var lyricsList: RecyclerView
    lateinit var downloadProgress: ProgressBar
    lateinit var downloadedPanel: LinearLayout
    lateinit var downloadButton: TextView
    lateinit var seekBar: SeekBar
    /**
     * Last position the user dragged to; onStopTrackingTouch sends it to PlayerService.
     */
    var seekProgress: Int = 0
    lateinit var viewModel: AccViewModel
    lateinit var adapter: SimpleBrvahAdapter
    /**
     * File path for the downloaded copy on pre-Q devices. It is filled in by bindData and onResume
     * before downloadMe or deleteDownloadedFile read it.
     */
    var localPath = ""

    /**
     * Registered in onCreate and unregistered in onDestroy. It reads viewModel, which onCreate
     * sets before registering it.
     */
    private val progressReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts tagged with a different play_id belong to another item and are ignored.
            // Untagged broadcasts are always handled.
            if (intent.getStringExtra("play_id") != null && intent.getStringExtra("play_id")!= viewModel.acc.objectId) {
                return
            }
            when (intent.action) {
                "hmm_play_progress" -> {
                    val progress = intent.getIntExtra("opera_play_progress", 0)
                    // The extra is a percentage, scaled to the bar's range with integer math. With
                    // max 1000 and progress 37, the bar is set to 370.
                    seekBar.progress = seekBar.max * progress / 100
                    // The extras are in milliseconds; dividing by 1000 gives whole seconds for
                    // formatElapsedTime. For example, 125000 becomes 125, shown as 02:05.
                    val played = intent.getIntExtra("opera_play_time_played", 0) / 1000
                    timePlayed.text = DateUtils.formatElapsedTime(played.toLong())
                    // Zero seconds played is treated as still buffering, so a buffering label
                    // replaces the total time.
                    if (played == 0) {
                        timeTotal.text = "缓冲中"
                    } else {
                        val total = intent.getIntExtra("opera_play_time_total", 0) / 1000
                        timeTotal.text = DateUtils.formatElapsedTime(total.toLong())
                    }
                    // The icon is refreshed on every progress tick as well as on pause events, so
                    // it follows the service's current state.
                    if (PlayerService.isPlaying) {
                        playButton.setImageResource(R.drawable.ic_pause)
                    } else {
                        playButton.setImageResource(R.drawable.ic_play)
                    }
                }

                "hmm_buffering_update" -> {
                    val percent = intent.getIntExtra("buffering_progress", 0)
                    seekBar.secondaryProgress = percent
                }

                "hmm_play_pause" -> {

                    if (PlayerService.isPlaying) {
                        playButton.setImageResource(R.drawable.ic_pause)
                    } else {
                        playButton.setImageResource(R.drawable.ic_play)
                    }
                }

                "hmm_download_progress" -> onDownloadProgress(intent)
                "action_opera_finish" -> finish()
            }
        }
    }

    /**
     * Flips PlayerService.canReplay. The branch tests the old value, so a previous false means
     * single-track looping is now on.
     */
    fun changeLoop(@Suppress("UNUSED_PARAMETER") view: View) {
        val canReplay = PlayerService.canReplay
        PlayerService.canReplay = !canReplay
        if (!canReplay) {
            loopButton.setImageResource(R.drawable.ic_loop_one)
            ToastUtil.showShortOnMain(mContext, "已设置成单曲循环")
        } else {
            loopButton.setImageResource(R.drawable.ic_loop_no)
            ToastUtil.showShortOnMain(mContext, "已取消循环")
        }
    }

    /**
     * EasyPermissions calls this again once request code 101 is granted, so the download starts
     * after the user allows storage access.
     */
    @AfterPermissionGranted(101)
    private fun downloadMe() {
        // From Q on, the file is written through scoped storage and no storage permission is
        // requested. The UI switches to the progress bar until the callback reports completion.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            downloadProgress.visibility = View.VISIBLE
            downloadedPanel.visibility = View.GONE
            downloadButton.visibility = View.GONE
            ScopedStorageUtils.downloadAcc(viewModel.acc,
                object : SimpleCallBack {
                    override fun onResult(any: Any?) {
                        // The callback may arrive off the main thread, so the view changes are
                        // posted to the UI thread.
                        runOnUiThread {
                            downloadProgress.visibility = View.GONE
                            downloadedPanel.visibility = View.VISIBLE
                            downloadButton.visibility = View.GONE
                        }
                    }
                }, getCtx())
        } else {
            if (!EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                EasyPermissions.requestPermissions(
                    this,
                    "请允许${getString(R.string.app_name)}访问存储卡以下载唱段文件",
                    101,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            } else {
                // Downloads to localPath. Progress comes back as hmm_download_progress broadcasts,
                // which progressReceiver hands to onDownloadProgress.
                DownloadService.download(
                    mContext,
                    viewModel.acc.url,
                    localPath
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun deleteDownloadedFile() {
        // Each branch restores the download button only when deletion reports success. On failure
        // the panel stays as it was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val success = ScopedStorageUtils.deleteAccFile(viewModel.acc, getCtx())
            if (success) {
                ToastUtil.showShortOnMain(mContext, "删除成功")
                downloadButton.visibility = View.VISIBLE
                downloadedPanel.visibility = View.GONE
            } else {
                ToastUtil.showShortOnMain(mContext, "删除失败")
            }
        } else {
            val deleteFile = FileUtils.deleteFile(localPath)
            if (deleteFile) {
                ToastUtil.showShortOnMain(mContext, "已删除")
                downloadedPanel.visibility = View.GONE
                downloadButton.visibility = View.VISIBLE
            } else {
                ToastUtil.showShortOnMain(mContext, "文件不存在")
            }
        }
    }

    /**
     * -1 means the download failed and 100 means it finished. Any other value, such as 42, shows
     * the progress bar at that value.
     */
    fun onDownloadProgress(intent: Intent) {
        val progress = intent.getIntExtra("download_progress", 0)
        if (progress != -1) {
            if (progress != 100) {
                downloadButton.visibility = View.GONE
                downloadProgress.visibility = View.VISIBLE
                downloadProgress.progress = progress
            } else {
                downloadProgress.visibility = View.GONE
                downloadedPanel.visibility = View.VISIBLE
                downloadButton.visibility = View.GONE
            }
        } else {
            // The button comes back with a failure label so the user can tap it to try again.
            downloadButton.text = getString(R.string.download_failed)
            downloadProgress.visibility = View.GONE
            downloadButton.visibility = View.VISIBLE
        }
    }

    /**
     * On Q and later, checks for the scoped-storage entry; on older versions, a file found by the
     * acc's text that has a non-zero length.
     */
    fun isDownloaded(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ScopedStorageUtils.hasAccFile(viewModel.acc, getCtx())
        } else {
            val accText = BusinessUtil.getAccText(viewModel.acc)
            return FileUtils.findFile(accText).length() > 0
        }
    }

    /**
     * Uses the same checks as isDownloaded; onResume calls this one and bindData calls
     * isDownloaded.
     */
    fun isDownloadReady(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ScopedStorageUtils.hasAccFile(viewModel.acc, getCtx())
        } else {
            val accText = BusinessUtil.getAccText(viewModel.acc)
            return FileUtils.findFile(accText).length() > 0
        }
    }

    /**
     * Looks up the "acc" entry among the service's playback sources. A missing or non-Acc entry
     * gives null, which does not match a set objectId.
     */
    fun isPlayingThisAcc(): Boolean {
        return (PlayerService.playbackSources?.get("acc") as? Acc)?.objectId == viewModel.acc.objectId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.let {
            it.statusBarColor = ContextCompat.getColor(mContext, R.color.colorPrimary)
            it.navigationBarColor = ContextCompat.getColor(mContext, R.color.transparent)
        }
        setContentView(R.layout.activity_acc)
        playButton = findViewById(R.id.iv_play)
        timeTotal = findViewById(R.id.tv_time_total)
        timePlayed = findViewById(R.id.tv_time_played)
        lyricsList = findViewById(R.id.rv_acc_lyrics)
        downloadProgress = findViewById(R.id.cpb)
        downloadedPanel = findViewById(R.id.ll_downloaded_in_wifi)
        downloadButton = findViewById(R.id.tv_download)
        seekBar = findViewById(R.id.seekbar)

        // 先加载传入的封面图
        if (!intent.getStringExtra("acc_avatar").orEmpty().isBlank()) {
            val avatar = intent.getStringExtra("acc_avatar").orEmpty()
            Glide.with(this)
                .load(avatar)
                .k()
                .into(findViewById<ImageView>(R.id.iv_bg))
        }

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setupToolbarPadding()

        viewModel = AccViewModel()

        val accId = intent.getStringExtra("acc_id").orEmpty()
        // A placeholder that carries only the id, so the receiver and isPlayingThisAcc can compare
        // ids before the fetch completes.
        viewModel.acc = Acc().also {
            it.objectId = accId
        }
        if (accId.isNotBlank()) {
            lifecycleScope.launch {
                try {
                    val acc = viewModel.fetchAcc()
                    // The activity may have been closed while the fetch was running, so no views
                    // are touched and finish is not called again.
                    if (isFinishing || isDestroyed) {
                        return@launch
                    }
                    // fetchAcc reports success as a Boolean. False and a BmobException both lead
                    // to the same error toast, followed by closing the screen.
                    if (acc) {
                        bindData()
                    } else {
                        ToastUtil.showShortOnMain(mContext, "数据错误，请稍后重试")
                        finish()
                    }
                } catch (e: BmobException) {
                    if (isFinishing || isDestroyed) {
                        return@launch
                    }
                    ToastUtil.showShortOnMain(mContext, "数据错误，请稍后重试")
                    finish()
                }
            }
        } else {
            // A blank id means there is nothing to load. The receiver below is still registered,
            // and onDestroy unregisters it.
            finish()
        }

        // These five actions match the cases in progressReceiver. Any action left out here never
        // reaches it.
        IntentFilter().apply {
            addAction("hmm_download_progress")
            addAction("hmm_play_progress")
            addAction("hmm_play_pause")
            addAction("hmm_buffering_update")
            addAction("action_opera_finish")
            LocalBroadcastManager.getInstance(mContext).registerReceiver(progressReceiver, this)
        }
        NotificationPermissionUtil.promptIfNeeded(getCtx())

        loadAd()
    }

    @SuppressLint("InflateParams")
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_acc, menu)
        return true
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(progressReceiver)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Any item other than share and action_ec, including the toolbar's up arrow, closes
            // the screen.
            R.id.action_share -> MinaUtil.share(getCtx(), acc = viewModel.acc)
            R.id.action_ec -> showErrorDialog(
                4,
                viewModel.acc.objectId
            )
            else -> finish()
        }
        return true
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            seekProgress = progress
        }
    }

    override fun onResume() {
        super.onResume()
        // With no url, playback is left to bindData, which runs after the fetch succeeds.
        if (TextUtils.isEmpty(viewModel.acc.url)) {
            return
        }
        // Returning to this screen restarts this acc only when the player holds something else, so
        // a track that is already playing is not interrupted.
        if (!isPlayingThisAcc()) {
            val accText = BusinessUtil.getAccText(viewModel.acc)
            localPath = FileUtils.toLocalPath(accText)
            val isDownloaded = isDownloadReady()
            if (isDownloaded) {
                downloadedPanel.visibility = View.VISIBLE
                downloadButton.visibility = View.GONE
                // On Q and later the player gets a content URI string for the scoped-storage file;
                // on older versions it gets the file path.
                val target = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ScopedStorageUtils.findAccUri(viewModel.acc, getCtx()).toString()
                } else {
                    localPath
                }
                PlayerService.playAcc(
                    mContext,
                    target,
                    viewModel.acc
                )
            } else {
                downloadedPanel.visibility = View.GONE
                downloadButton.visibility = View.VISIBLE
                PlayerService.playAcc(
                    mContext,
                    viewModel.acc.url,
                    viewModel.acc
                )
            }
        }
        // Syncs the loop icon with the service flag, which may have changed elsewhere while this
        // screen was away.
        if (PlayerService.canReplay) {
            loopButton.setImageResource(R.drawable.ic_loop_one)
        } else {
            loopButton.setImageResource(R.drawable.ic_loop_no)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Sends the stored seekProgress, the seek bar's value from the last user drag.
        PlayerService.seekTo(mContext, seekProgress)
    }

    fun setupLyrics() {
        try {
            // The lyric string is split on commas after toChineseIfNeeded. If the split result
            // cannot be cast to ArrayList, the lyrics become an empty list so the adapter still
            // gets a list.
            viewModel.acc.lyrics = toChineseIfNeeded(viewModel.acc.lyricString).split(",") as ArrayList<String>
        } catch (e: ClassCastException) {
            viewModel.acc.lyrics = ArrayList()
        }
        adapter = SimpleBrvahAdapter(R.layout.item_acc_lyric, viewModel.acc.lyrics)
        lyricsList.adapter = adapter
        lyricsList.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)

        // Tapping any line opens the full lyrics, with the title and a newline in front.
        adapter.setOnItemClickListener { adapter1, view, position ->
            viewModel.acc.lyrics?.let {
                val arrayListOf = arrayListOf(viewModel.acc.title, "\n")
                arrayListOf.addAll(it)

                SimpleLyricActivity.launch(mContext, arrayListOf)
            }
        }
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    fun bindData() {
        title = toChineseIfNeeded(viewModel.acc.title)
        (if (viewModel.acc.desc.isNotEmpty()) viewModel.acc.desc else null)?.let {
            descView.visibility = View.VISIBLE
            descView.text = toChineseIfNeeded(it)
        } ?: run {
            descView.visibility = View.GONE
        }
        setupLyrics()
        // localPath is computed even when the acc is already playing, so the download and delete
        // actions still have a path.
        var accText = BusinessUtil.getAccText(viewModel.acc)
        localPath = FileUtils.toLocalPath(accText)
        if (!isPlayingThisAcc()) {
            accText = BusinessUtil.getAccText(viewModel.acc)
            localPath = FileUtils.toLocalPath(accText)
            if (isDownloaded()) {
                findViewById<LinearLayout>(R.id.ll_downloaded_in_wifi).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_download).visibility = View.GONE
                val target = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ScopedStorageUtils.findAccUri(viewModel.acc, getCtx()).toString()
                } else {
                    localPath
                }
                PlayerService.playAcc(
                    mContext,
                    target,
                    viewModel.acc
                )
            } else {
                findViewById<LinearLayout>(R.id.ll_downloaded_in_wifi).visibility = View.GONE
                findViewById<TextView>(R.id.tv_download).visibility = View.VISIBLE
                PlayerService.playAcc(mContext, viewModel.acc.url, viewModel.acc)
            }
        }
        // The linked user's display name is shown first. Otherwise the provider text is used, and
        // if both are missing the label is left as the layout has it.
        if (viewModel.acc.user != null) {
            val textView = findViewById<TextView>(R.id.tv_provider)
            textView.text = "提供者:${viewModel.acc.user!!.displayName}"
        } else {
            if (viewModel.acc.provider.isNotEmpty()) {
                findViewById<TextView>(R.id.tv_provider).text = "提供者:${viewModel.acc.provider}"
            }
        }
        // The play button sends a pause call to PlayerService; the icon changes when the service's
        // broadcast arrives.
        findViewById<ImageView>(R.id.iv_play).setOnClickListener {
            PlayerService.pausePlayback(mContext)
        }
        findViewById<TextView>(R.id.tv_download).setOnClickListener {
            downloadMe()
        }
        val seekBar = findViewById<SeekBar>(R.id.seekbar)
        // The seek bar is wired only now, after the record is bound, so drags before loading send
        // no seek.
        seekBar.setOnSeekBarChangeListener(this)
        // Tapping the downloaded panel asks for confirmation before deleteDownloadedFile runs.
        findViewById<LinearLayout>(R.id.ll_downloaded_in_wifi).setOnClickListener {
            AlertDialog.Builder(mContext)
                .setTitle(getString(R.string.confirm_delete_downloaded))
                .setCancelable(true)
                .setNegativeButton(getString(R.string.cancel), null)
                .setPositiveButton(getString(R.string.confirm)) { _, _ ->
                    deleteDownloadedFile()
                }.show()
        }
        val avatar = intent.getStringExtra("acc_avatar") ?: ""
        // Reloads the background only when the fetched avatar is set and differs from the one
        // already drawn in onCreate.
        if (viewModel.acc.avatar.isNotBlank()
            && viewModel.acc.avatar != avatar
        ) {
            findViewById<ImageView>(R.id.iv_bg).loadImageWithOptions(viewModel.acc.avatar)
        }
        // The original-work panel is hidden when there is no opera, when it has no objectId, or
        // when it is marked deleted.
        viewModel.acc.opera?.let { viewOpera ->
            if (viewOpera.objectId == null) {
                findViewById<LinearLayout>(R.id.ll_original_panel).visibility = View.GONE
                return@let
            }
            if (viewOpera.isDeleted) {
                findViewById<LinearLayout>(R.id.ll_original_panel).visibility = View.GONE
                return@let
            }
            findViewById<LinearLayout>(R.id.ll_original_panel).visibility = View.VISIBLE
            viewOpera.avatar?.let {
                findViewById<ImageView>(R.id.iv_original_avatar).loadImageWithOptions(it, isCircle = true)
            }
            // Playback is paused before opening the opera page. The round avatar is passed along
            // for the transition.
            findViewById<LinearLayout>(R.id.ll_original_panel).setOnClickListener {
                PlayerService.pausePlayback(mContext)
                OperaActivity.start(
                    mContext, viewModel.acc.opera!!.objectId,
                    viewModel.acc.opera!!.avatar, findViewById(R.id.iv_original_avatar)
                )
            }
        } ?: run {
            findViewById<LinearLayout>(R.id.ll_original_panel).visibility = View.GONE
        }
        // The score panel appears only when the acc has a score id, and a tap opens that score.
        if (viewModel.acc.scoreId.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.ll_msc).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_msc).setOnClickListener {
                MScoreActivity.start(mContext, viewModel.acc.scoreId)
            }
        } else {
            findViewById<LinearLayout>(R.id.ll_msc).visibility = View.GONE
        }
    }

    companion object {
        /**
         * Puts the id and avatar into the intent. The transition view is dropped when either is
         * blank, so the activity opens without a shared-element transition.
         */
        fun start(ctx: Context, accId: String, avatar: String, transitionAvatar: View?) {
            val intent = Intent(ctx, AccActivity::class.java)
            intent.putExtra("acc_id", accId)
            intent.putExtra("acc_avatar", avatar)
            val view = if (accId.isBlank() || avatar.isBlank()) null else transitionAvatar
            ActivityTransitionHelper.startActivityWithTransition(ctx, intent, view)
        }
    }
}
