/*
 * Builds the profile tab of the home screen: it inflates the layout, binds views and click
 * handlers once in onViewCreated, and refreshes user-dependent state in each onResume. Login state
 * comes from BmobUser, and the flower icons come from a Bmob query for today's ratings by that
 * user. The youth-mode switch, the rating switch and the "youth" and "rKey" preferences are kept
 * in step through SharedPreferencesUtil. onViewCreated must run before onResume because the
 * lateinit views used there are assigned only in onViewCreated.
 */
package com.telnovan.huangmei.mvvm.profile

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.BmobUser
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.telnovan.huangmei.R
import com.telnovan.huangmei.entity.User
import com.telnovan.huangmei.framework.HomeBaseFragment
import com.telnovan.huangmei.framework.KBaseActivity
import com.telnovan.huangmei.framework.loadImageWithOptions
import com.telnovan.huangmei.gather.SInfoGatherer
import com.telnovan.huangmei.mvvm.artist.ArtistListActivity
import com.telnovan.huangmei.mvvm.history.ResHistoryActivity
import com.telnovan.huangmei.mvvm.opera.CachedOperasActivity
import com.telnovan.huangmei.mvvm.rating.CplRating
import com.telnovan.huangmei.mvvm.user.UserInfoActivity
import com.telnovan.huangmei.mvvm.video.VideoListActivity
import com.telnovan.huangmei.mvvm.youth.PswActivity
import com.telnovan.huangmei.ui.AppInfoActivity
import com.telnovan.huangmei.ui.HomeActivity
import com.telnovan.huangmei.ui.SharePendingActivity
import com.telnovan.huangmei.utils.BizUtil
import com.telnovan.huangmei.utils.Channel
import com.telnovan.huangmei.utils.DateTimeUtil
import com.telnovan.huangmei.utils.GlobalSettings
import com.telnovan.huangmei.utils.NotificationPermissionUtil
import com.telnovan.huangmei.utils.ScreenUtils
import com.telnovan.huangmei.utils.SharedPreferencesUtil
import com.telnovan.huangmei.utils.UpdateUtil
import com.telnovan.huangmei.utils.isChannelAllowed
import com.telnovan.huangmei.utils.isReviewingVersion
import com.telnovan.huangmei.utils.isTraditionalMode
import com.telnovan.huangmei.utils.rateApp
import com.telnovan.huangmei.utils.requireLogin
import com.telnovan.huangmei.utils.shouldShowArtistFlower
import com.telnovan.huangmei.wxapi.checkWxShare
import com.telnovan.huangmei.wxapi.openMina

import io.reactivex.rxjava3.disposables.Disposable

class PFragment : HomeBaseFragment() {

    /**
     * These views are assigned in onViewCreated, and reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fabProfile: FloatingActionButton
    lateinit var avatarImage: ImageView
    lateinit var flowerIcon0: ImageView
    lateinit var flowerIcon1: ImageView
    lateinit var flowerIcon2: ImageView
    lateinit var flowerLayout: LinearLayout
    lateinit var operaDownloadedLayout: LinearLayout
    lateinit var operaHistoryLayout: LinearLayout
    lateinit var userLayout: LinearLayout
    lateinit var languageSpinner: AppCompatSpinner
    lateinit var notificationSwitch: SwitchCompat
    lateinit var notificationFrame: FrameLayout
    lateinit var ratingSwitch: SwitchCompat
    lateinit var userNameText: TextView
    lateinit var versionText: TextView
    lateinit var versionStatusText: TextView
    lateinit var versionRedDot: ImageView

    companion object {
        fun newInstance() = PFragment()
    }

    /**
     * Each lookup runs on first access and is cached afterwards; requireView throws if the
     * fragment has no view at that moment.
     */
    val youthFrame by lazy { requireView().findViewById<FrameLayout>(R.id.fl_youth) }
    val youthLine by lazy { requireView().findViewById<View>(R.id.line_youth) }
    val youthSwitch by lazy { requireView().findViewById<SwitchCompat>(R.id.switch_youth) }
    val youthText by lazy { requireView().findViewById<TextView>(R.id.tv_youth) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_p, container, false)

    /**
     * Runs whenever the youth switch is toggled, so the switch has already flipped visually by the
     * time the dialog opens. The title comes from the stored "youth" flag, not from the switch.
     */
    fun showYouthDialog() {
        val on = SharedPreferencesUtil.getBoolean("youth")
        val title = if (on) "关闭青少年模式" else "开启青少年模式"
        var d = AlertDialog.Builder(mContext)
            .setTitle(title)
            .setCancelable(true)
            .setNegativeButton("取消") { dialog, which ->
                SharedPreferencesUtil.putBoolean2("youth", on)//取消默认不处理
                youthSwitch.setOnCheckedChangeListener(null)
                youthSwitch.isChecked = SharedPreferencesUtil.getBoolean("youth")
                youthSwitch.setOnCheckedChangeListener { _, _ ->
                    showYouthDialog()
                }

            }
            .setPositiveButton("确定") { dialog, which ->
                PswActivity.start(mContext, !on)
            }
            .create()
        // Confirming only starts PswActivity with the requested state (!on); the flag itself is
        // not written here, so the label and switch pick up any change in the next onResume.
        d.show()
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume so a change made in PswActivity shows up when the user returns.
        youthText.text = "青少年模式(${if (SharedPreferencesUtil.getBoolean("youth")) "已开启" else "未开启"})"
        // Detaching the listener before setting isChecked keeps this sync from triggering
        // showYouthDialog. The listener is reattached only for the allowed channel, matching
        // onViewCreated, which hides the youth row otherwise.
        youthSwitch.setOnCheckedChangeListener(null)
        youthSwitch.isChecked = SharedPreferencesUtil.getBoolean("youth")
        if (mContext.isChannelAllowed(Channel.OPPO)) {
            youthSwitch.setOnCheckedChangeListener { _, _ ->
                showYouthDialog()
            }
        }

        val user = BmobUser.getCurrentUser(User::class.java)
        // A non-null disposable only marks that a user was found and a query was started; it is
        // the signal used below to show the login label instead.
        var disposable: Disposable? = null
        if (user != null) {
            val nickname = user.nickName
            // A blank nickname falls back to a placeholder text rather than an empty label.
            userNameText.text = if (nickname.isBlank()) "未设置昵称" else nickname
            val avatarUrl = user.avatarUrl
            if (avatarUrl.isNotEmpty()) {
                avatarImage.loadImageWithOptions(avatarUrl)
            }

            // Fetches today's non-deleted ratings with status 0 for this user, capped at 5
            // results, since any count of three or more looks the same.
            disposable = BmobQuery<CplRating>()
                .addWhereEqualTo("user", user.objectId)
                .addWhereEqualTo("isDeleted", false)
                .addWhereEqualTo("date", DateTimeUtil.today())
                .addWhereEqualTo("status", 0)
                .setLimit(5)
                .findObjects(object : FindListener<CplRating>() {
                    // Each rating greys out one flower from the right. With 0 results all three
                    // are coloured; with 1, icons 0 and 1 stay coloured and icon 2 turns grey;
                    // with 2, only icon 0 stays coloured; with 3 to 5, all are grey. On an error
                    // or a null list the icons keep whatever they showed before.
                    override fun done(list: MutableList<CplRating>?, e: BmobException?) {
                        if (list != null && e == null) {
                            if (list.isEmpty()) {//没有评论
                                flowerIcon0.setImageResource(R.drawable.ic_flower)
                                flowerIcon1.setImageResource(R.drawable.ic_flower)
                                flowerIcon2.setImageResource(R.drawable.ic_flower)
                            } else
                                if (list.size == 1) {//只有一个
                                    flowerIcon0.setImageResource(R.drawable.ic_flower)
                                    flowerIcon1.setImageResource(R.drawable.ic_flower)
                                    flowerIcon2.setImageResource(R.drawable.ic_flower_gray)
                                } else if (list.size == 2) {
                                    flowerIcon0.setImageResource(R.drawable.ic_flower)
                                    flowerIcon1.setImageResource(R.drawable.ic_flower_gray)
                                    flowerIcon2.setImageResource(R.drawable.ic_flower_gray)
                                } else {
                                    flowerIcon0.setImageResource(R.drawable.ic_flower_gray)
                                    flowerIcon1.setImageResource(R.drawable.ic_flower_gray)
                                    flowerIcon2.setImageResource(R.drawable.ic_flower_gray)
                                }
                        }
                    }
                })
        }

        // Reached with null only when there is no current user, so the name label reads as a login
        // prompt.
        if (disposable == null) {
            userNameText.text = getString(R.string.login)
        }

        operaDownloadedLayout.setOnClickListener { activity?.let { CachedOperasActivity.start(it) } }
        operaHistoryLayout.setOnClickListener { activity?.let { ResHistoryActivity.start(it) } }

        // The local copy avoids reading the fragment's activity property twice while it could
        // change.
        val activity = activity
        if (activity != null) {
            // When notifications are already enabled the whole row is hidden. Otherwise the switch
            // is forced off, and that can fire its listener, which requests permission only while
            // tab index 2 is showing.
            val enabled = NotificationPermissionUtil.areNotificationsEnabled2(activity)
            if (enabled) {
                notificationFrame.visibility = View.GONE
            } else {
                notificationSwitch.isChecked = false
            }
        }

        // Restores the stored rating preference. The listener set in onViewCreated writes the same
        // value straight back.
        ratingSwitch.isChecked = SharedPreferencesUtil.getBoolean("rKey")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Header height is screen width times 300 divided by the factor. For example, a
        // 1080-pixel-wide phone gives 1080 × 300 / 500 = 648, and a 1600-pixel tablet gives 1600 ×
        // 300 / 1000 = 480.
        val factor = if (ScreenUtils.isTablet(mContext)) 1000 else 500
        val view1: ImageView = view.findViewById(R.id.iv_profile_header)
        view1.layoutParams.apply {
            height = (ScreenUtils.getScreenWidth(mContext) * 300f / factor).toInt()
        }

        // The mini-program row is optional in the layout, so a null lookup skips it entirely.
        val rlMina: RelativeLayout? = view.findViewById(R.id.rl_mina)
        if (rlMina != null) {
            // The row is shown only when isReviewingVersion is true and checkWxShare(true) passes;
            // both the row and its button call openMina.
            if (activity != null && requireActivity().isReviewingVersion() &&
                    requireActivity().checkWxShare(true)
            ) {
                rlMina.visibility = View.VISIBLE
                rlMina.setOnClickListener {
                    activity?.openMina()
                }
                val btnMina: Button = view.findViewById(R.id.btn_mina)
                btnMina.setOnClickListener {
                    activity?.openMina()
                }
            } else {
                rlMina.visibility = View.GONE
            }
        }

        // Binding happens here, before any handler below or any later onResume uses these fields.
        fabProfile = view.findViewById(R.id.fab_profile)
        avatarImage = view.findViewById(R.id.iv_avatar)
        flowerIcon0 = view.findViewById(R.id.iv_f_0)
        flowerIcon1 = view.findViewById(R.id.iv_f_1)
        flowerIcon2 = view.findViewById(R.id.iv_f_2)
        flowerLayout = view.findViewById(R.id.ll_flower)
        operaDownloadedLayout = view.findViewById(R.id.ll_opera_downloaded)
        operaHistoryLayout = view.findViewById(R.id.ll_opera_history)
        userLayout = view.findViewById(R.id.ll_user)
        languageSpinner = view.findViewById(R.id.sp_lan)
        notificationSwitch = view.findViewById(R.id.switch_notification)
        notificationFrame = view.findViewById(R.id.fl_notification)
        ratingSwitch = view.findViewById(R.id.switch_notification_r)
        userNameText = view.findViewById(R.id.tv_user_name)
        versionText = view.findViewById(R.id.tv_version)
        versionStatusText = view.findViewById(R.id.tv_version_status)
        versionRedDot = view.findViewById(R.id.v_version_red_dot)

        // The current user is read on every click, so the same row opens login or the user info
        // screen depending on state at that moment.
        userLayout.setOnClickListener {
            val user = BmobUser.getCurrentUser(User::class.java)
            if (user == null) {
                val mContext = mContext
                BizUtil.openLogin(mContext)
            } else {
                val mContext = mContext
                UserInfoActivity.start(mContext)
            }
        }

        // The click assumes the host activity is a KBaseActivity, because the cast is unchecked.
        val feedbackLayout = view.findViewById<View>(R.id.fl_feedback)
        feedbackLayout.setOnClickListener {
            (activity as KBaseActivity).showErrorDialog()
        }

        val aboutLayout: LinearLayout? = view.findViewById(R.id.ll_about)
        if (aboutLayout != null) {
            aboutLayout.setOnClickListener {
                AppInfoActivity.start(mContext)
            }
            // A long press on About runs the same update check as the check-update row; returning
            // true consumes the event so no click follows.
            aboutLayout.setOnLongClickListener {
                activity?.let { UpdateUtil.checkForUpdate(activity = it) }
                true
            }
        }


        fabProfile.setOnClickListener {
            AppInfoActivity.start(mContext)
        }

        val rate: FrameLayout = view.findViewById(R.id.fl_rate_us)
        rate.setOnClickListener {
            rateApp(mContext)
        }


        // A long press on the floating button calls SInfoGatherer.gather instead of opening the
        // app info screen.
        fabProfile.setOnLongClickListener {
            SInfoGatherer.gather(mContext)
            true
        }

        // The share link comes from GlobalSettings.shareUrl, with the slogan as title and the
        // description as summary.
        val ll_share: View = view.findViewById(R.id.ll_share)
        ll_share.setOnClickListener {
            val shareUrl: String = GlobalSettings.shareUrl
            val title = getString(R.string.app_slogan)
            val summary = getString(R.string.app_desc)
            val icon = ""
            SharePendingActivity.share(mContext, shareUrl, title, icon, summary)
        }

        avatarImage.setOnLongClickListener {
            BizUtil.openShareLink(mContext)
            true
        }


        // The agreement and privacy labels are optional in the layout. When present they are
        // underlined through their paint flags and open their pages on click.
        val agreement = view.findViewById<TextView>(R.id.tv_agreement)
        if (agreement != null) {
            agreement.setOnClickListener { mContext.openUserAgreement() }
            agreement.paint.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
        }
        val privacy = view.findViewById<TextView>(R.id.tv_privacy)
        if (privacy != null) {
            privacy.setOnClickListener { mContext.openPrivacy() }
            privacy.paint.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
        }
        val checkUpdate: LinearLayout = view.findViewById(R.id.ll_check_update)
        checkUpdate.setOnClickListener {
            activity?.let { UpdateUtil.checkForUpdate(activity = it) }
        }
        // The displayed version label is fixed text and is not read from package info.
        versionText.text = "v3.1.6✨"
        // The update hint depends only on the stored "latest_version_code" being above 5030;
        // otherwise the red dot stays hidden and the status text keeps its layout default.
        if (SharedPreferencesUtil.getInt("latest_version_code") > 5030) {
            versionStatusText.text = "有更新版本,点击升级"
            versionStatusText.setTextColor(ContextCompat.getColor(mContext, R.color.logo_blue))
            versionRedDot.visibility = View.VISIBLE
        } else {
            versionRedDot.visibility = View.GONE
        }

        // Videos are hidden when reviewing, or when "should_show_videos" is 0, which includes an
        // unset value if getInt defaults to 0. Otherwise the entry opens the list only after
        // requireLogin succeeds.
        if (mContext.isReviewingVersion() || SharedPreferencesUtil.getInt("should_show_videos") == 0) {
            view.findViewById<View>(R.id.fl_mine_video).visibility = View.GONE
            view.findViewById<View>(R.id.line_fl_mine_video).visibility = View.VISIBLE
        } else {
            val mineVideoLayout = view.findViewById<View>(R.id.fl_mine_video)
            mineVideoLayout.setOnClickListener {
                if (requireLogin(mContext, showToast = true)) {
                    VideoListActivity.start(mContext, true)
                }
            }
        }

        // Visibility is decided once per view creation by shouldShowArtistFlower; the click
        // handler is attached either way.
        if (shouldShowArtistFlower()) {
            flowerLayout.visibility = View.VISIBLE
        } else {
            flowerLayout.visibility = View.GONE
        }
        flowerLayout.setOnClickListener {
            activity?.let { ArtistListActivity.start(it) }
        }

        // The activity is cast to HomeActivity before the null checks, and a permission request is
        // made only when its current tab index is 2.
        notificationSwitch.setOnCheckedChangeListener { _, _ ->
            if ((activity as HomeActivity).currentTabIndex() == 2 && activity != null && activity != null) {
                NotificationPermissionUtil.requestNotificationPermission(
                    requireActivity()
                )
            }
        }

        // Opens the system display settings, where font size is changed, rather than an in-app
        // screen.
        val displayLayout = view.findViewById<View>(R.id.fl_font)
        displayLayout.setOnClickListener {
            startActivity(Intent(Settings.ACTION_DISPLAY_SETTINGS))
        }

        // Every change, whether from the user or from onResume, is saved under "rKey".
        ratingSwitch.setOnCheckedChangeListener { _, checked ->
            SharedPreferencesUtil.putBoolean2("rKey", checked)
        }

        // Position 0 is the cn_s string and position 1 is cn_t. The selection below relies on this
        // order to mirror isTraditionalMode.
        val list = listOf(
            getString(R.string.cn_s),
            getString(R.string.cn_t)
        )
        val adapter = ArrayAdapter<String>(
            mContext,
            android.R.layout.simple_spinner_item,
            list
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        languageSpinner.adapter = adapter
        if (isTraditionalMode()) {
            languageSpinner.setSelection(1)
        } else {
            languageSpinner.setSelection(0)
        }
        // The selection is set before this listener is attached; what a selection does is handled
        // by PFragmentOnViewCreatedClosure18.
        languageSpinner.onItemSelectedListener = PFragmentOnViewCreatedClosure18()


        // The youth row, its divider and its switch appear only when isChannelAllowed passes. The
        // label and switch take their initial state from the "youth" flag, and onResume re-syncs
        // them afterwards.
        if (mContext.isChannelAllowed(Channel.OPPO)) {
            youthFrame.visibility = View.VISIBLE
            youthLine.visibility = View.VISIBLE
            youthText.text =
                "青少年模式(${if (SharedPreferencesUtil.getBoolean("youth")) "已开启" else "未开启"})"
            youthSwitch.isChecked = SharedPreferencesUtil.getBoolean("youth")
            youthSwitch.setOnCheckedChangeListener { _, _ ->
                showYouthDialog()
            }
        } else {
            youthFrame.visibility = View.GONE
            youthLine.visibility = View.GONE
        }
    }
}
