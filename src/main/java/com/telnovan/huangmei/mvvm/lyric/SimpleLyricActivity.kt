/*
 * Shows lyric lines passed in through the launch intent and lets the user copy them all to the
 * clipboard, with a note naming the app appended. When AdUtil's interstitial flag is on, the copy
 * row starts hidden and a reward ad is loaded. The row and a lock icon appear once the ad is
 * ready. Granting the reward hides the lock and turns the copy label green. copyContent chooses
 * between asking the user to watch the video first and copying straight away, and copyLyrics does
 * the actual copy.
 */
package com.telnovan.huangmei.mvvm.lyric

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.animation.SlideInBottomAnimation
import com.telnovan.huangmei.R
import com.telnovan.huangmei.ads.AdUtil
import com.telnovan.huangmei.ads.BaseAdFrameActivity
import com.telnovan.huangmei.ads.BaseAwardAdActivity
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter
import com.telnovan.huangmei.utils.ToastUtil
import com.telnovan.huangmei.utils.copyToClipboard

class SimpleLyricActivity : BaseAwardAdActivity() {

    private val lyricList by lazy { findViewById<RecyclerView>(R.id.rv_lyric) }
    private val lockIcon by lazy { findViewById<ImageView>(R.id.iv_lock) }
    private val copyText by lazy { findViewById<TextView>(R.id.tv_copy) }
    private val copyLayout by lazy { findViewById<LinearLayout>(R.id.ll_copy) }

    /**
     * Assigned only from the "lyrics" extra that launch puts in. Without that extra this stays
     * unassigned, and reading it when the adapter is built throws.
     */
    lateinit var lyrics: ArrayList<String>

    lateinit var adapter: SimpleBrvahAdapter

    var copyDialog: AlertDialog? = null


    override fun onAdReady() {
        super.onAdReady()
        copyLayout.visibility = View.VISIBLE
        lockIcon.visibility = View.VISIBLE
    }

    override fun onRewardGiven() {
        super.onRewardGiven()
        lockIcon.visibility = View.GONE
        copyText.setTextColor(resources.getColor(R.color.green500))
    }

    fun copyLyrics() {
        // joinToString("") adds no separator, so line breaks come only from the strings
        // themselves. For example, ["a\n", "b\n"] becomes "a\nb\n", followed by a newline and the
        // bracketed app note.
        val text = lyrics.joinToString("") + "\n 【唱词来源于" + getString(R.string.app_name) + "App】"
        copyToClipboard(this, text)
        ToastUtil.showShortOnMain(mContext, getString(R.string.copied_to_clipboard))
    }

    /**
     * 复制歌词
     */
    fun copyContent(view: View) {
        //奖励模式开启，且没看广告的情况下弹窗提示，看了广告后才能复制
        if (AdUtil.getInterstitialCodeId(this) && getRewardAdState() == BaseAdFrameActivity.RewardAdState.READY) {
            // The dialog appears only while the flag is on and the reward ad reports READY. In
            // every other state, including an ad not yet ready, the method falls through to
            // copyLyrics. The positive button is labelled cancel and only closes the dialog, while
            // the negative button starts the video.
            copyDialog = AlertDialog.Builder(mContext)
                .setTitle(getString(R.string.tip))
                .setMessage(getString(R.string.will_copy_after_watch_video))
                .setCancelable(true)
                .setPositiveButton(getString(R.string.cancel)) { dialog: DialogInterface, i: Int ->

                }
                .setNegativeButton(getString(R.string.watch_video)) { dialog: DialogInterface, i: Int ->
                    showRewardVideoAd()
                    if (copyDialog != null) {
                        copyDialog!!.dismiss()
                    };
                }
                .create()
                .also {
                    it?.show()
                }
            return
        }
        copyLyrics()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //沉浸式的状态栏
        transparentNavigationbar()

        setContentView(R.layout.activity_simple_lyric)
        window.statusBarColor = ContextCompat.getColor(mContext, R.color.transparent)


        intent.getStringArrayListExtra("lyrics")?.let {
            lyrics = it
        }

        adapter = SimpleBrvahAdapter(R.layout.item_simple_lyric, lyrics)
        adapter.openLoadAnimation(SlideInBottomAnimation())

        lyricList.adapter = adapter
        lyricList.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)

        // INVISIBLE rather than GONE keeps the row's space in the layout, and onAdReady later
        // switches it to VISIBLE.
        if (AdUtil.getInterstitialCodeId(this)) {
            copyLayout.visibility = View.INVISIBLE
            loadRewardAd()
        } else {
            copyLayout.visibility = View.VISIBLE
        }

    }

    companion object {
        @JvmStatic
        fun launch(ctx: Context, lyrics: ArrayList<String>) {
            Intent(ctx, SimpleLyricActivity::class.java)
                .apply {
                    putExtra("lyrics", lyrics)
                }
                .also { ctx.startActivity(it) }
        }
    }

}
