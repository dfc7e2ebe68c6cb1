/*
 * Shows a swipeable full-screen gallery of HmPic items passed in the launching intent, with a
 * bottom sheet of details and actions for whichever page is current. onCreate validates the list,
 * wires the ViewPager and listeners, and binds the first page. Every page change moves
 * currentIndex and rebinds the sheet through bindPicInfo. Likes are cached in likedPics after one
 * Bmob query in onResume and then kept in step locally. Download, wallpaper and QQ sharing share
 * one on-disk path from buildLocalPath, and a local broadcast receiver resumes a pending QQ share
 * once DownloadService reports a finished download.
 */
package com.telnovan.huangmei.mvvm.image

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.BmobUser
import cn.bmob.v3.datatype.BmobPointer
import cn.bmob.v3.datatype.BmobRelation
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.like.LikeButton
import com.like.OnLikeListener
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.telnovan.huangmei.R
import com.telnovan.huangmei.entity.HmPic
import com.telnovan.huangmei.entity.User
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.framework.DownloadService
import com.telnovan.huangmei.mvvm.faceany.FaceAnyActivity
import com.telnovan.huangmei.utils.FileUtils
import com.telnovan.huangmei.utils.LogUtil
import com.telnovan.huangmei.utils.ScopedStorageUtils
import com.telnovan.huangmei.utils.ToastUtil
import com.telnovan.huangmei.utils.isAppInstalledCached
import com.telnovan.huangmei.utils.isReviewingVersion
import com.telnovan.huangmei.utils.setWallpaperFromFile
import com.telnovan.huangmei.utils.shouldShowFaceAi
import com.telnovan.huangmei.wxapi.WXShareCenter
import com.telnovan.huangmei.wxapi.isWechatInstalled
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import java.io.File

/**
 * 大图页面
 */
@Deprecated("")
class PicPagerActivity : BaseActivity() {

    private lateinit var tvPicDownload: TextView

    private lateinit var llAddress: LinearLayout
    private lateinit var llFacePattern: LinearLayout
    private lateinit var llFace: LinearLayout
    private lateinit var llUser: LinearLayout

    private lateinit var tvAddress: TextView
    private lateinit var tvArtist1: TextView
    private lateinit var tvArtist2: TextView
    private lateinit var tvDesc: TextView
    private lateinit var tvLikeCount: TextView
    private lateinit var tvUser: TextView
    private lateinit var tvFacePatternTitle: TextView
    private lateinit var tvFacePatternName: TextView

    private lateinit var ivDownload: ImageView
    private lateinit var ivReport: ImageView
    private lateinit var ivShareWechat: ImageView
    private lateinit var ivShareWechatMoment: ImageView
    private lateinit var ivShareQq: ImageView
    private lateinit var tvShareWechat: TextView
    private lateinit var tvShareWechatMoment: TextView
    private lateinit var tvShareQq: TextView
    private lateinit var viewPager: ViewPager
    private lateinit var likeButton: LikeButton
    /**
     * Fetched lazily in onResume; while null, likes are shown as off and tapping like opens login
     * instead.
     */
    var currentUser: User? = null
    /**
     * Index into images of the page on screen; every per-picture action reads
     * images[currentIndex].
     */
    var currentIndex = 0
    var images = ArrayList<HmPic>()
    private var adapter = PicPagerAdapter()
    /**
     * Pictures the user has liked, loaded once from the server and then updated locally on each
     * like or unlike so page changes need no new query.
     */
    var likedPics = ArrayList<HmPic>()

    /**
     * Saves the current picture if it is not already on disk. If the file exists and a QQ share is
     * pending (shareUrl set), the share starts at once. Otherwise the download runs in
     * DownloadService and downloadReceiver finishes the job. The path is returned in both cases,
     * so shareQQ can keep it.
     */
    private fun downloadImage(): String {
        var fileName = buildLocalPath()
        val file = File(fileName)
        if (file.exists()) {
            ToastUtil.showShortOnMain(mContext, "已保存在:$fileName")
            updateDownloadButton()
            if (shareUrl.isNotEmpty()) {
                shareImagePath = fileName
                triggerQqShare()
            }
        } else {
            ToastUtil.showShortOnMain(mContext, getString(R.string.downloading))
            DownloadService.startDownload(mContext, images[currentIndex].url, fileName, true)
        }
        return fileName
    }

    private fun buildLocalPath(): String {
        LogUtil.debug("index:::::::::::::$currentIndex")
        LogUtil.debug("url:::::::::::::" + images[currentIndex].url)
        var fileName = ""
        try {
            fileName = images[currentIndex].url.replace("/", "_").replace(".", "_").replace(":", "-")
            if (fileName.length > 20) {
                fileName = fileName.substring(fileName.length - 20)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        fileName = FileUtils.getSavePath("$fileName.jpg")
        return fileName
    }

    /**
     * Fetches every HmPic linked to the user through the "likePic" relation and caches them. A
     * fresh User holding only the objectId is used as the relation owner. An error or an empty
     * result leaves the cache untouched and shows the button as not liked.
     */
    private fun loadLikeStatus() {
        if (currentUser == null) return
        val bmobQuery = BmobQuery<HmPic>()
        val user = User()
        user.objectId = currentUser!!.objectId
        bmobQuery.addWhereRelatedTo("likePic", BmobPointer(user))
        bmobQuery.findObjects(object : FindListener<HmPic>() {
            override fun done(list: List<HmPic>?, e: BmobException?) {
                if (e == null && list != null && list.isNotEmpty()) {
                    likedPics = list as ArrayList<HmPic>
                    likeButton.setLiked(likedPics.contains(images[currentIndex]))
                } else {
                    likeButton.setLiked(false)
                }
            }
        })
    }

    /**
     * Uses only the cached likedPics, matched by HmPic equality, so it is cheap enough to run on
     * every page change.
     */
    private fun refreshLikeState() {
        if (currentUser != null) {
            likeButton.setLiked(likedPics.contains(images[currentIndex]))
        } else {
            likeButton.setLiked(false)
        }
    }

    /**
     * Rebinds every sheet field to images[currentIndex]. It returns early for an out-of-range
     * index.
     */
    private fun bindPicInfo() {
        if (currentIndex < 0 || currentIndex > images.size - 1) return
        val pic = images[currentIndex]

        // Descriptions store line breaks as the two characters backslash and n; they are turned
        // into real newlines here.
        tvDesc.text = pic.description.replace("\\n", "\n")
        if (pic.description.isNullOrEmpty()) {
            tvDesc.visibility = View.GONE
        } else {
            tvDesc.text = pic.description.replace("\\n", "\n")
            tvDesc.visibility = View.VISIBLE
        }

        tvLikeCount.text = pic.likeCount.toString()

        val user = pic.user
        if (!pic.isAnonymous && user?.displayName != null) {
            tvUser.text = "上传:${user.displayName}"
            llUser.visibility = View.VISIBLE
        } else {
            llUser.visibility = View.GONE
        }

        // A second artist is only considered when a first one exists, so tvArtist2 keeps its
        // previous state when artist is empty.
        if (pic.artist == null || pic.artist.isEmpty()) {
            tvArtist1.visibility = View.GONE
        } else {
            tvArtist1.visibility = View.VISIBLE
            tvArtist1.text = pic.artist
            tvArtist1.paint.flags = Paint.UNDERLINE_TEXT_FLAG

            if (pic.artist2 == null || pic.artist2.isEmpty()) {
                tvArtist2.visibility = View.GONE
            } else {
                tvArtist2.visibility = View.VISIBLE
                tvArtist2.text = pic.artist2
                tvArtist2.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            }
        }

        // A picture with no objectId has no server record to relate likes to, so like controls are
        // hidden for it.
        if (pic.objectId.isNullOrEmpty()) {
            likeButton.visibility = View.GONE
            tvLikeCount.visibility = View.GONE
        } else {
            likeButton.visibility = View.VISIBLE
            tvLikeCount.visibility = View.VISIBLE
            refreshLikeState()
        }

        // 地点
        if (pic.address.isNullOrEmpty()) {
            llAddress.visibility = View.GONE
        } else {
            llAddress.visibility = View.VISIBLE
            tvAddress.text = pic.address
        }

        // 脸谱
        if (pic.character.isBlank()) {
            llFacePattern.visibility = View.GONE
        } else {
            llFacePattern.visibility = View.VISIBLE
            tvFacePatternName.text = pic.character
            tvFacePatternTitle.text = getString(R.string.role)
        }
        // Both the download label and the face entry depend on the current picture or intent, so
        // they are refreshed on every rebind.
        updateDownloadButton()
        updateFaceVisibility()
    }

    /**
     * Flips the sheet by reading its state each time: when expanded it passes STATE_COLLAPSED and
     * shows an up arrow, and otherwise it passes STATE_EXPANDED and shows a down arrow.
     */
    private fun toggleBottomSheet() {
        val behavior = BottomSheetBehavior.from(findViewById<View>(R.id.bottom_sheet))
        if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.c(BottomSheetBehavior.STATE_COLLAPSED)
            val handler = findViewById<ImageView>(R.id.iv_handler)
            handler.setImageResource(R.drawable.ic_arrow_up_white)
        } else {
            behavior.c(BottomSheetBehavior.STATE_EXPANDED)
            val handler = findViewById<ImageView>(R.id.iv_handler)
            handler.setImageResource(R.drawable.ic_arrow_down_white)
        }
    }

    private fun updateFaceVisibility() {
        // The face entry needs both the feature check and an "enable_face" extra from the caller;
        // a missing extra means hidden.
        if (shouldShowFaceAi() && intent.getBooleanExtra("enable_face", false)) {
            llFace.visibility = View.VISIBLE
        } else {
            llFace.visibility = View.GONE
        }
    }

    private fun showReportDialog(view: View) {
        showErrorDialog(1, images[currentIndex].objectId)
    }

    /**
     * Set by updateDownloadButton; both decide whether download() sets a wallpaper or fetches the
     * file.
     */
    private var isDownloaded = false
    private var localPath = ""

    /**
     * Checks whether the current picture is on disk. If so, the download button becomes a
     * set-wallpaper button. It records the path and result for download().
     */
    fun updateDownloadButton() {
        localPath = buildLocalPath()
        val file = File(localPath)
        if (file.exists()) {
            LogUtil.debug("exist:::::::::::::$localPath")
            ivDownload.setImageResource(R.drawable.ic_phone_round)
            tvPicDownload.text = "设置壁纸"
            isDownloaded = true
        } else {
            LogUtil.debug("NOTexist:::::::::::::$localPath")
            ivDownload.setImageResource(R.drawable.ic_download_white)
            tvPicDownload.text = getString(R.string.download)
            isDownloaded = false
        }
    }

    /**
     * URL of the picture waiting to be shared to QQ; a finished download whose URL matches it
     * triggers the share.
     */
    private var shareUrl = ""
    private var shareImagePath = ""
    /**
     * Guards against opening a second QQ share while one is in progress. It is cleared on
     * complete, error or cancel, but not on warning.
     */
    private var isSharing = false

    /**
     * Builds an image-only share request (req_type 5) pointing at the local file in
     * shareImagePath, so that file must already exist before this runs.
     */
    fun triggerQqShare() {
        if (isSharing) return
        isSharing = true
        val bundle = Bundle()
        bundle.putString("imageLocalUrl", shareImagePath)
        bundle.putString("appName", getString(R.string.app_name))
        // 5 = 纯图片分享
        bundle.putInt("req_type", 5)
        Tencent.createInstance("YOUR_QQ_APP_ID", mContext).n(mContext, bundle, object : IUiListener {
            override fun onComplete(response: Any) {
                isSharing = false
            }

            override fun onError(error: UiError) {
                ToastUtil.showShortOnMain(mContext, "分享失败，请稍后重试")
                isSharing = false
            }

            override fun onCancel() {
                isSharing = false
            }

            override fun onWarning(code: Int) {
            }
        })
    }

    /**
     * Only progress broadcasts at 100 matter: the button is refreshed, and a QQ share resumes if
     * the finished URL is the one waiting in shareUrl.
     */
    private val downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "hmm_download_progress") {
                val progress = intent.getIntExtra("download_progress", 0)
                if (progress == 100) {
                    updateDownloadButton()
                    if (intent.getStringExtra("download_url") == shareUrl) {
                        triggerQqShare()
                    }
                }
            }
        }

    }

    /**
     * Writes the like on both sides: the picture goes into the user's likePic relation and the
     * user into the picture's likes relation. The local cache and count change before either save
     * returns. Unliking never takes the count below zero, so 0 stays 0.
     */
    fun updateLikeStatus(isLiked: Boolean) {
        val user = currentUser
        if (user == null) {
            openLogin()
            likeButton.setLiked(false)
        } else {
            val pic = images[currentIndex]
            val userRelation = BmobRelation()
            if (isLiked) {
                userRelation.add(pic)
                likedPics.add(pic)
            } else {
                userRelation.remove(pic)
                likedPics.remove(pic)
            }
            user.likePic = userRelation
            user.update(PicPagerActivityUpdateLikeStatusClosure())

            val picRelation = BmobRelation()
            if (isLiked) {
                picRelation.add(user)
                pic.likeCount++
            } else {
                picRelation.remove(user)
                if (pic.likeCount > 0) {
                    pic.likeCount--
                }
            }
            tvLikeCount.text = pic.likeCount.toString()
            pic.likes = picRelation
            pic.update(PicPagerActivityUpdateLikeStatusClosure2(isLiked, pic, this))
        }
    }

    /**
     * EasyPermissions calls this again after request code 101 is granted, which matches the
     * request made in downloadThis.
     */
    @AfterPermissionGranted(101)
    fun download() {
        if (isDownloaded) {
            setWallpaperFromFile(this, localPath)
        } else {
            downloadImage()
        }
    }

    /**
     * On Android 10 and later the bitmap is loaded with Glide and written through
     * ScopedStorageUtils, with no storage permission involved. Earlier versions check
     * WRITE_EXTERNAL_STORAGE and either go to download() or request it under code 101.
     */
    fun downloadThis(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Glide.with(getCtx()).c().load(images[currentIndex].url).into(object :
                SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    ScopedStorageUtils.saveBitmap(getCtx(), resource)
                }
            })
        } else if (EasyPermissions.a(
                this, "android.permission.WRITE_EXTERNAL_STORAGE")
        ) {
            download()
        } else {
            EasyPermissions.requestPermissions(
                this,
                "请允许${getString(R.string.app_name)}访问存储卡以下载图片文件",
                101,
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
        }
    }

    fun faceAny(view: View) {
        FaceAnyActivity.start(getCtx(), images[currentIndex].url)
    }

    /**
     * Each page is a freshly inflated view that also serves as its own key object, so
     * isViewFromObject compares by identity and destroyItem simply removes it.
     */
    @SuppressLint("InflateParams")
    inner class PicPagerAdapter : PagerAdapter() {
        private fun onPagerItemClick(activity: PicPagerActivity, view: View) {
            activity.toggleBottomSheet()
        }

        override fun getCount(): Int {
            return images.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val pic = images[position]
            val view = mContext.layoutInflater.inflate(R.layout.layout_big_image, null)
            val imageView = view.findViewById<ImageView>(R.id.iv_big)
            Glide.with(mContext).load(pic.url)
                .T0(0.1f)
                .G0(PicPagerActivityPicPagerAdapterInstantiateItemClosure(this@PicPagerActivity))
                .into(imageView)
            container.addView(view)
            // Tapping anywhere on the picture opens or closes the detail sheet.
            view.setOnClickListener { onPagerItemClick(this@PicPagerActivity, it) }
            return view
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentStatusBarFullScreen()
        // A fully transparent status bar lets the picture run under it; the navigation bar stays
        // black.
        window.statusBarColor = Color.parseColor("#00ffffff")
        window.navigationBarColor = Color.parseColor("#000000")
        setContentView(R.layout.activity_pic_pager)
        ivReport = findViewById(R.id.ic_ec)
        ivDownload = findViewById(R.id.iv_pic_download)
        ivShareQq = findViewById(R.id.iv_share_qq)
        ivShareWechat = findViewById(R.id.iv_share_wechat)
        ivShareWechatMoment = findViewById(R.id.iv_share_wechat_moment)
        likeButton = findViewById(R.id.lb)
        llAddress = findViewById(R.id.ll_address)
        llFace = findViewById(R.id.ll_face)
        llFacePattern = findViewById(R.id.ll_facepattern)
        llUser = findViewById(R.id.ll_user)
        tvAddress = findViewById(R.id.tv_address)
        tvArtist1 = findViewById(R.id.tv_artist_1)
        tvArtist2 = findViewById(R.id.tv_artist_2)
        tvDesc = findViewById(R.id.tv_desc)
        tvFacePatternName = findViewById(R.id.tv_facepattern_name)
        tvFacePatternTitle = findViewById(R.id.tv_facepattern_title)
        tvLikeCount = findViewById(R.id.tv_like_count)
        tvPicDownload = findViewById(R.id.tv_pic_download)
        tvShareQq = findViewById(R.id.tv_share_qq)
        tvShareWechat = findViewById(R.id.tv_share_wechat)
        tvShareWechatMoment = findViewById(R.id.tv_share_wechat_moment)
        tvUser = findViewById(R.id.tv_user)
        viewPager = findViewById(R.id.vp_pic)

        // The activity cannot work without a non-empty ArrayList of pictures, so it closes
        // immediately if the "images" extra is missing, the wrong type or empty.
        if (intent.getSerializableExtra("images") == null ||
            intent.getSerializableExtra("images") !is ArrayList<*> ||
            (intent.getSerializableExtra("images") as List<*>).isEmpty()
        ) {
            finish()
        } else {
            images = intent.getSerializableExtra("images") as ArrayList<HmPic>
            viewPager.adapter = adapter
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // Keeps currentIndex in step with the visible page and rebinds the sheet for it.
                override fun onPageSelected(position: Int) {
                    currentIndex = position
                    bindPicInfo()
                }
            })

            // The caller picks the starting page with "intro_index", defaulting to the first
            // picture.
            currentIndex = intent.getIntExtra("intro_index", 0)
            viewPager.setCurrentItem(currentIndex, true)

            likeButton.setOnLikeListener(object : OnLikeListener {
                override fun a(button: LikeButton?) {
                    updateLikeStatus(true)
                }

                override fun b(button: LikeButton?) {
                    updateLikeStatus(false)
                }
            })

            // Bound directly as well, because selecting the starting page does not always trigger
            // onPageSelected; index 0, for example, is already the current item.
            bindPicInfo()
            toggleBottomSheet()
            // ------------------注册监听广播--------------------
            val intentFilter = IntentFilter()
            intentFilter.addAction("action_list_updated")
            intentFilter.addAction("hmm_download_progress")
            LocalBroadcastManager.getInstance(mContext).registerReceiver(downloadReceiver, intentFilter)

            // The report icon's visibility is decided once, from the starting picture only.
            if (images[currentIndex].objectId == null) {
                ivReport.visibility = View.GONE
            }
            ivReport.setOnClickListener { showReportDialog(it) }
            // QQ sharing is shown only outside the reviewing version and when the QQ app is
            // installed.
            if (!isReviewingVersion(this) && isAppInstalledCached(getCtx(), "com.tencent.mobileqq")) {
                ivShareQq.visibility = View.VISIBLE
                tvShareQq.visibility = View.VISIBLE
            }
            // 微信分享可选
            if (!isWechatInstalled(getCtx())) {
                ivShareWechat.visibility = View.GONE
                tvShareWechat.visibility = View.GONE
                ivShareWechatMoment.visibility = View.GONE
                tvShareWechatMoment.visibility = View.GONE
            }
            updateFaceVisibility()
        }
    }

    /**
     * The user is fetched only while still null, so likes are loaded after a return from login but
     * not on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (currentUser == null) {
            currentUser = BmobUser.getCurrentUser(User::class.java)
            loadLikeStatus()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops progress broadcasts once the screen is hidden.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(downloadReceiver)
    }

    /**
     * Marks this URL as pending, then saves the file. The share starts right away if the file is
     * already on disk, or later from downloadReceiver.
     */
    fun shareQQ(view: View) {
        shareUrl = images[currentIndex].url
        shareImagePath = downloadImage()
    }

    /**
     * Shares the current picture through WXShareCenter; the only difference from shareWechatMoment
     * is the false flag passed here.
     */
    fun shareWechat(view: View) {
        WXShareCenter.getInstance(mContext).sharePic(false, images[currentIndex])
    }

    fun shareWechatMoment(view: View) {
        WXShareCenter.getInstance(mContext).sharePic(true, images[currentIndex])
    }

    companion object
}
