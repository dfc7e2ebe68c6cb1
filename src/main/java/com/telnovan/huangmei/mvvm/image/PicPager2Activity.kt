/*
 * Shows a swipeable full-screen gallery of HmPic items, with a bottom sheet of details for the
 * page in view. Callers go through open, which puts the list, a start index and a face flag into
 * the intent; onCreate reads them back, binds PicPagerAdapter to the ViewPager, and finishes at
 * once if the list is missing or empty. currentIndex is the shared cursor: the page listener moves
 * it, and showCurrentPic and the like, download, save and share handlers all read
 * pics[currentIndex]. Likes depend on the signed-in user, whose liked pictures are loaded in
 * onResume. Downloads use scoped storage on Android Q and above, and a file path behind a storage
 * permission below that.
 */
package com.telnovan.huangmei.mvvm.image

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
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
import com.telnovan.huangmei.R
import com.telnovan.huangmei.entity.HmPic
import com.telnovan.huangmei.entity.User
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.framework.LoadImageListener
import com.telnovan.huangmei.framework.loadImageWithOptions
import com.telnovan.huangmei.mvvm.faceany.FaceAnyActivity
import com.telnovan.huangmei.utils.FileUtils
import com.telnovan.huangmei.utils.ImageUtils
import com.telnovan.huangmei.utils.LogUtil
import com.telnovan.huangmei.utils.ScopedStorageUtils
import com.telnovan.huangmei.utils.ToastUtil
import com.telnovan.huangmei.utils.isAppInstalled
import com.telnovan.huangmei.utils.isReviewingVersion
import com.telnovan.huangmei.utils.shouldShowFaceAi
import com.telnovan.huangmei.utils.toChineseIfNeeded
import com.telnovan.huangmei.utils.toast
import com.telnovan.huangmei.wxapi.WXShareCenter
import com.telnovan.huangmei.wxapi.isWechatInstalled

import java.io.File

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * 大图显示，点击图片收起显示其他 view
 */
class PicPager2Activity : BaseActivity() {
    /**
     * Position of the page in view. Every handler indexes pics with it, so it must stay within 0
     * until pics.size.
     */
    var currentIndex = 0
    lateinit var viewPager: ViewPager
    lateinit var faceLayout: LinearLayout
    lateinit var shareWechatMomentText: TextView
    lateinit var shareWechatMomentIcon: ImageView
    lateinit var shareWechatText: TextView
    lateinit var shareWechatIcon: ImageView
    lateinit var shareQqText: TextView
    lateinit var shareQqIcon: ImageView
    lateinit var faceAnyIcon: ImageView
    lateinit var likeButton: LikeButton
    lateinit var likeCountText: TextView
    lateinit var descText: TextView
    lateinit var userLayout: LinearLayout
    lateinit var userText: TextView
    lateinit var artist1Text: TextView
    lateinit var artist2Text: TextView
    lateinit var addressLayout: LinearLayout
    lateinit var addressText: TextView
    lateinit var facePatternLayout: LinearLayout
    lateinit var facePatternNameText: TextView
    lateinit var facePatternTitleText: TextView
    lateinit var downloadText: TextView
    lateinit var downloadIcon: ImageView
    /**
     * Assigned once in onCreate from the intent extra. The adapter's count and every lookup by
     * currentIndex read this list.
     */
    var pics = ArrayList<HmPic>()
        private set
    /**
     * Inner adapter, so it reads this activity's pics field directly.
     */
    private var adapter = PicPagerAdapter()
    /**
     * Pictures the signed-in user has liked, filled by loadLikedPics and edited by updateLike.
     * refreshLikeButton matches against it with contains, so matching follows HmPic equality.
     */
    var likedPics = ArrayList<HmPic>()
    /**
     * Read in onResume. Null means nobody is signed in, which makes updateLike open login and
     * reset the button.
     */
    var user: User? = null
        private set
    /**
     * Whether the current picture is already saved locally. showCurrentPic recomputes it for each
     * page, and a successful save sets it to true.
     */
    var isDownloaded = false

    @Suppress("unused")
    companion object {
        /**
         * Wraps a single picture in a one-element list and opens the gallery at index 0.
         */
        fun startWithPic(ctx: Context, pic: HmPic) {
            val images = ArrayList<HmPic>()
            images.add(pic)
            open(ctx, images)
        }

        /**
         * Builds an HmPic from a bare URL and description. It has no objectId, so the like button
         * and count are hidden for it.
         */
        fun startWithUrl(ctx: Context, imageUrl: String, desc: String = "") {
            val images = ArrayList<HmPic>()
            val pic = HmPic()
            pic.url = imageUrl
            pic.description = desc
            images.add(pic)
            open(ctx, images)
        }

        @JvmStatic
        fun startAt(context: Context, intentExtra: ArrayList<HmPic>, index: Int) {
            open(context, intentExtra, index)
        }

        /**
         * Starting point for every launcher in this class. Lists over 200 items are cut to begin
         * at introIndex, and the start index then becomes 0. Example: 250 images with introIndex
         * 230 pass only the last 20 images, opened at index 0. 150 images with introIndex 30 pass
         * unchanged and open at 30.
         */
        @JvmStatic
        fun open(
            ctx: Context,
            images: ArrayList<HmPic>,
            introIndex: Int = 0,
            enableFace: Boolean = false
        ) {
            // 如果太大，要截断，从 introIndex 开始传递
            var realIntroIndex = introIndex
            val realImages: java.util.ArrayList<HmPic> = if (images.size > 200) {
                java.util.ArrayList(images.subList(introIndex, images.size))
            } else images
            if (images.size > 200) {
                realIntroIndex = 0
            }
            LogUtil.debug("<<<<<<<<<<<<<<<<<<<<<<-" + images.size)
            val intent = Intent(ctx, PicPager2Activity::class.java)
            intent.putExtra("images", realImages)
            intent.putExtra("intro_index", realIntroIndex)
            intent.putExtra("enable_face", enableFace)
            ctx.startActivity(intent)
        }

    }

    /**
     * Order matters here: setContentView must run before the findViewById lookups. pics must also
     * be assigned before the adapter is set and before currentIndex is used.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentStatusBarFullScreen()
        window.statusBarColor = Color.parseColor("#00ffffff")
        window.navigationBarColor = Color.parseColor("#000000")
        setContentView(R.layout.activity_pic_pager)

        // Pads the bottom sheet by the bottom system-bar inset so its content clears the
        // navigation bar in the transparent full-screen layout. Returning insets leaves them
        // unconsumed for other views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.bottom_sheet)) { v, insets ->
            val navBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            (findViewById<NestedScrollView>(R.id.bottom_sheet)).setPadding(0, 0, 0, navBarInsets.bottom)
            insets
        }

        viewPager = findViewById(R.id.vp_pic)
        faceLayout = findViewById(R.id.ll_face)
        shareWechatMomentText = findViewById(R.id.tv_share_wechat_moment)
        shareWechatMomentIcon = findViewById(R.id.iv_share_wechat_moment)
        shareWechatText = findViewById(R.id.tv_share_wechat)
        shareWechatIcon = findViewById(R.id.iv_share_wechat)
        shareQqText = findViewById(R.id.tv_share_qq)
        shareQqIcon = findViewById(R.id.iv_share_qq)
        faceAnyIcon = findViewById(R.id.ic_ec)
        likeButton = findViewById(R.id.lb)
        likeCountText = findViewById(R.id.tv_like_count)
        descText = findViewById(R.id.tv_desc)
        userLayout = findViewById(R.id.ll_user)
        userText = findViewById(R.id.tv_user)
        artist1Text = findViewById(R.id.tv_artist_1)
        artist2Text = findViewById(R.id.tv_artist_2)
        addressLayout = findViewById(R.id.ll_address)
        addressText = findViewById(R.id.tv_address)
        facePatternLayout = findViewById(R.id.ll_facepattern)
        facePatternNameText = findViewById(R.id.tv_facepattern_name)
        facePatternTitleText = findViewById(R.id.tv_facepattern_title)
        downloadText = findViewById(R.id.tv_pic_download)
        downloadIcon = findViewById(R.id.iv_pic_download)
        val intentExtra = intent.getSerializableExtra("images")

        //intent 可以传空值,也能获取序列化对象的集合,
        if (intentExtra is ArrayList<*> && intentExtra.isNotEmpty()) {
            // The cast assumes every element is an HmPic, as open puts them.
            pics = intentExtra as ArrayList<HmPic>
            viewPager.adapter = adapter
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Keeps currentIndex in step with swipes and redraws the details for the new page.
                override fun onPageSelected(position: Int) {
                    currentIndex = position
                    showCurrentPic()
                }
            })

            // Falls back to 0 when no index was passed. showCurrentPic is called directly below,
            // so the details appear even if no page-change callback arrives for the start page.
            currentIndex = intent.getIntExtra("intro_index", 0)
            viewPager.setCurrentItem(currentIndex, true)
            // Both like callbacks go through updateLike, which reverts the button when nobody is
            // signed in.
            likeButton.setOnLikeListener(object : OnLikeListener {
                override fun liked(likeButton: LikeButton?) {
                    updateLike(true)
                }

                override fun unLiked(likeButton: LikeButton?) {
                    updateLike(false)
                }
            })
            showCurrentPic()
            // Flips the sheet once at start. From any state other than expanded it opens, and the
            // handle arrow turns to point down.
            toggleBottomSheet()
            val intentFilter = IntentFilter()
            intentFilter.addAction("action_list_updated")
            // Checked only for the start page. A picture without a backend objectId gets no face
            // icon.
            if (pics[currentIndex].objectId == null) {
                faceAnyIcon.visibility = View.GONE
            }
            faceAnyIcon.setOnClickListener { v ->
                showErrorDialog(1, pics[currentIndex].objectId)
            }
            // Share controls are shown only when the matching app is installed. The review-version
            // check also hides the download control below.
            if (!isReviewingVersion(this) && isAppInstalled(getCtx(), "com.tencent.mobileqq")) {
                shareQqIcon.visibility = View.VISIBLE
                shareQqText.visibility = View.VISIBLE
            }
            if (!isWechatInstalled(getCtx())) {
                shareWechatIcon.visibility = View.GONE
                shareWechatText.visibility = View.GONE
                shareWechatMomentIcon.visibility = View.GONE
                shareWechatMomentText.visibility = View.GONE
            }
            if (isReviewingVersion(this)) {
                downloadIcon.visibility = View.GONE
                downloadText.visibility = View.GONE
            }
            shareQqIcon.visibility = View.GONE
            shareQqText.visibility = View.GONE
            updateFaceVisibility()
        } else {
            finish()
        }
    }

    /**
     * Fetches the signed-in user only while none is cached, so a login finished elsewhere is
     * picked up on return. It then loads that user's liked pictures.
     */
    override fun onResume() {
        super.onResume()
        if (user == null) {
            user = BmobUser.getCurrentUser(User::class.java)
            loadLikedPics()
        }
    }

    /**
     * Without a signed-in user the button always shows as unliked.
     */
    private fun refreshLikeButton() {
        if (user != null) {
            likeButton.setLiked(likedPics.contains(pics[currentIndex]))
        } else {
            likeButton.setLiked(false)
        }
    }

    /**
     * 展开或收起底部详情面板
     */
    private fun toggleBottomSheet() {
        // Works as a two-state switch keyed on STATE_EXPANDED: any other state, such as collapsed,
        // dragging or settling, expands the sheet. The handle icon is swapped to match.
        val sheetBehavior = BottomSheetBehavior.from(findViewById<View>(R.id.bottom_sheet))
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
            findViewById<ImageView>(R.id.iv_handler).setImageResource(R.drawable.ic_arrow_up_white)
        } else {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            findViewById<ImageView>(R.id.iv_handler).setImageResource(R.drawable.ic_arrow_down_white)
        }
    }


    /**
     * 下载当前图片，本地已存在时只提示保存位置
     */
    fun downloadCurrentPic(): String {
        // Returns the target path at once in both branches. In the download branch the file is
        // written later by the load listener, so a caller cannot assume the file exists yet.
        val path = localFilePath()
        return if (File(path).exists()) {
            ToastUtil.showShortOnMain(mContext, "已保存在:$path")
            path
        } else {
            ToastUtil.showShortOnMain(mContext, getString(R.string.downloading))
            val url = pics[currentIndex].url
            // The loader's listener supplies the bitmap, which is written to path. The URL
            // comparison skips the button update if the user has swiped to another picture
            // meanwhile; the file is still saved.
            downloadIcon.loadImageWithOptions(
                    url,
                    listener = object : LoadImageListener {
                override fun onImageLoaded(resource: Bitmap) {
                    ImageUtils.saveImageToGallery(getCtx(), resource, path)
                    if (url == pics[currentIndex].url) {
                        isDownloaded = true
                        refreshDownloadButton()
                    }
                }

                // A placeholder result counts as a load that did not finish: only a toast is shown
                // and nothing is saved.
                override fun onPlaceholderLoaded(placeholder: Drawable?) {
                    toast(getString(R.string.download_canceled))
                }
            })
            path
        }
    }

    /**
     * Android Q 及以上通过分区存储保存当前图片
     */
    fun saveCurrentPic() {
        // Reached from downloadThis on Android Q and above. Glide decodes the bitmap and
        // ScopedStorageUtils.saveBitmap stores it. Its boolean result picks the toast, and
        // isDownloaded is set only on success.
        Glide.with(getCtx())
                .asBitmap().load(pics[currentIndex].url)
                .into(object : SimpleTarget<Bitmap?>() {
                    override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap?>?,
                    ) {
                        if (ScopedStorageUtils.saveBitmap(getCtx(), resource, pics[currentIndex].url)) {
                            toast("保存成功")
                            isDownloaded = true
                            refreshDownloadButton()
                        } else {
                            toast("保存失败")
                        }
                    }
                })
    }

    // 获取本地文件地址，
    fun localFilePath(): String {
        LogUtil.debug("index:::::::::::::$currentIndex")
        LogUtil.debug("url:::::::::::::" + pics[currentIndex].url)
        var fileName = ""
        val url = pics[currentIndex].url
        try {
            fileName = url.replace("/", "_").replace(".", "_").replace(":", "-")
            if (fileName.length > 20) fileName = fileName.substring(fileName.length - 20)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return FileUtils.getFilePath("$fileName.jpg")
    }

    /**
     * Queries the pictures linked to the user through the likePic relation. The pointer is a bare
     * User holding only the objectId. An error or an empty result shows the button unliked and
     * leaves likedPics as it was.
     */
    private fun loadLikedPics() {
        if (user == null) return
        val query = BmobQuery<HmPic>()
        val user =
                User()
        user.setObjectId((this.user as User).objectId)
        query.addWhereRelatedTo("likePic", BmobPointer(user))
        query.findObjects(object : FindListener<HmPic>() {
            override fun done(pics: List<HmPic>?, e: BmobException?) {
                if (e == null && pics != null && !pics.isEmpty()) {
                    likedPics = pics as ArrayList<HmPic>
                    likeButton.setLiked(likedPics.contains(this@PicPager2Activity.pics[currentIndex]))
                } else {
                    likeButton.setLiked(false)
                }
            }
        })
    }

    /**
     * 根据是否已下载刷新下载按钮
     */
    fun refreshDownloadButton() {
        if (isDownloaded) {
            downloadText.text = getString(R.string.downloaded)
            downloadIcon.setImageResource(R.drawable.ic_downloaded_white)
        } else {
            downloadText.text = getString(R.string.download)
            downloadIcon.setImageResource(R.drawable.ic_download_white)
        }
    }

    /**
     * 显示当前图片的描述详情
     */
    private fun showCurrentPic() {
        // Guards against an index outside the list. In that case the previous details stay on
        // screen.
        if (currentIndex in 0..pics.size - 1) {
            val pic = pics[currentIndex]
            descText.text = toChineseIfNeeded(
                    pic.description
                            .replace("\\n", "\n")
            )
            if (pic.description.isNullOrEmpty()) {
                descText.visibility = View.GONE
            } else {
                descText.text = toChineseIfNeeded(
                        pic.description
                                .replace("\\n", "\n")
                )
                descText.visibility = View.VISIBLE
            }
            likeCountText.text = pic.likeCount.toString()
            val thisUser = pic.user
            // The uploader line appears only for non-anonymous pictures that have a display name.
            if (!pic.isAnonymous && thisUser?.displayName != null) {
                userText.text = "上传:" + thisUser.displayName
                userLayout.visibility = View.VISIBLE
            } else {
                userLayout.visibility = View.GONE
            }
            // The second artist is considered only when a first artist exists. With no first
            // artist, artist2Text keeps whatever visibility it had before.
            if (pic.artist.isNullOrEmpty()) {
                artist1Text.visibility = View.GONE
            } else {
                artist1Text.visibility = View.VISIBLE
                artist1Text.text = toChineseIfNeeded(pic.artist)
                // Assigning flags sets the underline flag alone and replaces any other paint
                // flags.
                artist1Text.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                if (pic.artist2.isNullOrEmpty()) {
                    artist2Text.visibility = View.GONE
                } else {
                    artist2Text.visibility = View.VISIBLE
                    artist2Text.text = toChineseIfNeeded(pic.artist2)
                    artist2Text.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                }
            }
            // Likes need a backend objectId, so pictures without one hide both the button and the
            // count.
            if (pic.objectId.isNullOrEmpty()) {
                likeButton.visibility = View.GONE
                likeCountText.visibility = View.GONE
            } else {
                likeButton.visibility = View.VISIBLE
                likeCountText.visibility = View.VISIBLE
                refreshLikeButton()
            }
            if (pic.address.isNullOrEmpty()) {
                addressLayout.visibility = View.GONE
            } else {
                addressLayout.visibility = View.VISIBLE
                addressText.text = pic.address
            }
            if (pic.character.isNotBlank()) {
                facePatternLayout.visibility = View.VISIBLE
                facePatternNameText.text = pic.character
                facePatternTitleText.text = getString(R.string.role)
            } else {
                facePatternLayout.visibility = View.GONE
            }
            updateFaceVisibility()
            // Download state is recomputed for each page. On Q and above it comes from a
            // scoped-storage lookup, otherwise from whether the file exists at the path. This
            // matches the save route downloadThis will take.
            isDownloaded = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ScopedStorageUtils.hasImageFile(pics[currentIndex].url, getCtx())
            } else {
                File(localFilePath()).exists()
            }
            refreshDownloadButton()
        }
    }

    /**
     * Face Ai Layout 是否显示
     */
    private fun updateFaceVisibility() {
        // The face layout needs both the shouldShowFaceAi switch and the enable_face extra set by
        // open. The extra defaults to false.
        val enableFace = shouldShowFaceAi() && intent.getBooleanExtra("enable_face", false)
        if (enableFace) {
            faceLayout.visibility = View.VISIBLE
        } else {
            faceLayout.visibility = View.GONE
        }
    }

    /**
     * Applies a like or unlike at once on screen. likedPics and the shown count change right away,
     * then two backend updates are sent. One adds or removes the picture in the user's likePic
     * relation; the other adds or removes the user in the picture's likes relation. On unlike the
     * count never drops below zero.
     */
    private fun updateLike(isLiked: Boolean) {
        if (user == null) {
            openLogin()
            // update ui
            likeButton.setLiked(false)
            return
        }
        val pic = pics[currentIndex]
        // update user
        val userRelation =
                BmobRelation()
        if (isLiked) {
            userRelation.add(pic)
            likedPics.add(pic)
        } else {
            userRelation.remove(pic)
            likedPics.remove(pic)
        }
        user!!.likePic = userRelation
        user!!.update(PicPager2ActivityUpdateLikeStatusClosure())
        // update photo
        val picRelation =
                BmobRelation()
        if (isLiked) {
            picRelation.add(user)
            pic.likeCount++
        } else {
            picRelation.remove(user)
            if (pic.likeCount > 0) pic.likeCount--
        }
        likeCountText.text = pic.likeCount.toString() + ""
        pic.likes = picRelation
        pic.update(PicPager2ActivityUpdateLikeStatusClosure2(isLiked, pic, this))
    }

    /**
     * EasyPermissions calls this again once request code 101 is granted, which ties it to the
     * permission request in downloadThis.
     */
    @AfterPermissionGranted(101)
    fun download() {
        downloadCurrentPic()
    }

    /**
     * Click handler for the download control. An already saved picture only gets a toast. Q and
     * above saves through scoped storage with no permission check. Older versions need
     * WRITE_EXTERNAL_STORAGE, requested after an explanation dialog; once granted, the result
     * reaches download through code 101.
     */
    fun downloadThis(view: View) {
        if (isDownloaded) {
            toast("已保存在手机相册中")
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveCurrentPic()
            return
        }
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            download()
        } else {
            AlertDialog.Builder(mContext)
                    .setTitle("温馨提示")
                    .setMessage("请允许" + getString(R.string.app_name) + "访问存储卡以下载图片文件")
                    .setPositiveButton("确定") { _, _ ->
                        EasyPermissions.requestPermissions(this@PicPager2Activity,
                                "请允许" + getString(R.string.app_name) + "访问存储卡以下载图片文件",
                                101,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                    .setNegativeButton("取消") { _, _ -> }
                    .show()
        }
    }

    /**
     * Opens face analysis for the current picture's URL.
     */
    fun faceAny(view: View) {
        FaceAnyActivity.start(getCtx(), pics[currentIndex].url)
    }

    /**
     * Each page is a freshly inflated layout_big_image view. That view is also the page key, which
     * isViewFromObject compares by identity and destroyItem removes.
     */
    inner class PicPagerAdapter : PagerAdapter() {
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getCount(): Int {
            return pics.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val pic = pics[position]
            // Inflated with no parent, then added to the container explicitly below.
            val itemView = mContext.layoutInflater.inflate(R.layout.layout_big_image, null)
            val imageView = itemView.findViewById<ImageView>(R.id.iv_big)
            Glide
                    .with(mContext)
                    .load(pic.url)
                    .T0(0.1f)
                    .G0(PicPager2ActivityPicPagerAdapterInstantiateItemClosure(this@PicPager2Activity)).into(imageView)
            container.addView(itemView)
            // Tapping a picture shows or hides the details sheet.
            itemView.setOnClickListener { toggleBottomSheet() }
            return itemView
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

    }

    /**
     * shareWechat passes false and shareWechatMoment passes true to the same share call for the
     * current picture.
     */
    fun shareWechat(view: View) {
        WXShareCenter.getInstance(mContext).share(false, pics[currentIndex])
    }

    fun shareWechatMoment(view: View) {
        WXShareCenter.getInstance(mContext).share(true, pics[currentIndex])
    }
}
