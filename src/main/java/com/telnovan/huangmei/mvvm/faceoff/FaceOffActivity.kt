/*
 * Lets the user pick a photo, shrinks it with Luban, encodes it to Base64 and hands it to
 * FaceOffViewModel to merge with the model chosen from a paged, tag-filtered grid, then
 * watermarks, shows and shares the result. Control runs from a model tap or image pick through
 * compressAndLoadImage, the compress callback and startFaceMerge into viewModel.merge(). Two
 * Observable callbacks registered in onCreate react to the view model: `loading` settles the
 * grid's load-more state, and `mergeLoading` turning false triggers watermarking. The merged image
 * lives in the view model's companion `bitmap`, which outlives this activity and is recycled in
 * onDestroy. `selectedUri` carries the current photo between calls.
 */
package com.telnovan.huangmei.mvvm.faceoff

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener
import com.chad.library.adapter.base.animation.ScaleInAnimation
import com.flipboard.bottomsheet.BottomSheetLayout
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.umeng.analytics.MobclickAgent
import com.wang.avi.AVLoadingIndicatorView
import com.telnovan.huangmei.R
import com.telnovan.huangmei.ads.BaseAdActivity
import com.telnovan.huangmei.framework.MediaPickHelper
import com.telnovan.huangmei.glide.GlidePalette
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter
import com.telnovan.huangmei.mvvm.faceoff.FaceOffViewModel.Companion.bitmap
import com.telnovan.huangmei.mvvm.image.PicPager2Activity
import com.telnovan.huangmei.ui.DisplayBitmapActivity
import com.telnovan.huangmei.utils.BusinessUtil
import com.telnovan.huangmei.utils.ImageUtils
import com.telnovan.huangmei.utils.ScreenUtils
import com.telnovan.huangmei.utils.SharedPreferencesUtil
import com.telnovan.huangmei.utils.ToastUtil
import com.telnovan.huangmei.utils.readFileText
import com.telnovan.huangmei.wxapi.WXShareCenter
import java.io.File
import java.util.Locale
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class FaceOffActivity : BaseAdActivity(), MediaPickHelper.ImagePickPage {
    private lateinit var panelBackground: LinearLayout
    private lateinit var tagsRecycler: RecyclerView
    private lateinit var modelsRecycler: RecyclerView
    private lateinit var loadingProgress: ProgressBar
    private lateinit var bigImage: ImageView
    private lateinit var loadingIndicator: AVLoadingIndicatorView
    /**
     * Set in onCreate before any callback can fire; the adapters read `viewModel.results` and
     * `viewModel.tags` directly.
     */
    lateinit var viewModel: FaceOffViewModel
    /**
     * Not private: the adapter gets this activity as its presenter, so item layouts can reach
     * these members.
     */
    lateinit var adapter: SimpleBrvahAdapter
    private lateinit var tagAdapter: SimpleBrvahAdapter

    /**
     * Starts as the picked photo's URI and is replaced by the compressed file's path after a
     * successful compress, so later runs start from the smaller file.
     */
    private var selectedUri: Uri? = null

    /**
     * Keeps exactly one tag checked: a tap on an empty list or on the tag already checked does
     * nothing; otherwise it clears every tag, checks the tapped one and refreshes the models for
     * it.
     */
    private val tagClickListener: OnItemClickListener =
        OnItemClickListener { adapter, view, i ->
            if (viewModel.tags.size < 1 || viewModel.tags[i].isChecked) return@OnItemClickListener;
            viewModel.tags.forEach { it.isChecked = false }
            viewModel.tags[i].isChecked = true
            tagAdapter.notifyDataSetChanged()
            modelsRecycler.scrollToPosition(1)
            // Turns load-more back on, since an earlier tag may have reached its last page and
            // called loadMoreEnd().
            this@FaceOffActivity.adapter.setEnableLoadMore(true)
            viewModel.refresh()
        }

    /**
     * A null palette leaves both backgrounds unchanged; `defaultColor` is used for any swatch the
     * palette lacks.
     */
    private fun applyPalette(palette: Palette?) {
        palette?.let {
            val defaultColor = ContextCompat.getColor(mContext, R.color.huangmei_accent)
            val backgroundColor: Int = it.getDarkMutedColor(defaultColor)
            findViewById<RelativeLayout>(R.id.rl_bg).setBackgroundColor(backgroundColor)

            val lightBgColor: Int = it.getLightVibrantColor(defaultColor)
            panelBackground.setBackgroundColor(lightBgColor)
            loadingIndicator.setIndicatorColor(lightBgColor)

        }
    }

    private fun loadMoreModels() {
        viewModel.loadNextPage()
    }


    /**
     * Passed to Luban as the filter. It returns false for a null or empty path and for any path
     * ending in ".gif" in any case, e.g. "a.GIF" becomes "a.gif", which matches.
     */
    private fun isNotGifImage(path: String?): Boolean {
        return !TextUtils.isEmpty(path) && !path!!.lowercase(Locale.ROOT).endsWith(".gif")
    }

    /**
     * Tapping the model already checked does nothing. `selectedModel` is assigned before
     * compressAndLoadImage because startFaceMerge reads it for the analytics event. The `!!`
     * throws if the tapped model has no modelUrl.
     */
    private fun onModelClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        if (viewModel.results[i].checked) return
        viewModel.results.forEach { it.checked = false }
        viewModel.results[i].checked = true
        viewModel.selectedModel = viewModel.results[i]
        adapter.notifyDataSetChanged()
        // Collapses the sliding panel so the big image is visible while the merge runs.
        findViewById<SlidingUpPanelLayout>(R.id.supl).panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        compressAndLoadImage()
        val modelUrl = viewModel.results[i].modelUrl
        loadBigImage(modelUrl!!)
    }

    /**
     * Raised through the MediaPickHelper.ImagePickPage contract.
     */
    override fun showError(errorMsg: String) {
        ToastUtil.showShortOnMain(mContext,"请选择其他的图片:$errorMsg")
    }

    fun chooseImage(view: View) {
        requestImagePick()
    }

    /**
     * A new photo is merged at once with whichever model is currently selected.
     */
    override fun onImageSelected(uri: Uri) {
        selectedUri = uri
        compressAndLoadImage()
    }

    private fun requestImagePick() {
        val perms = Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            // Open picker
            selectImage()
        } else {
            EasyPermissions.requestPermissions(mContext,
                "需要使用相应权限才能选择图片进行变脸"
                , 101, perms)
        }
    }




    /**
     * With no usable URI it prompts and reopens the picker rather than merging. Otherwise
     * compression runs asynchronously, and the merge starts only in onSuccess.
     */
    private fun compressAndLoadImage() {
        if (selectedUri?.path.isNullOrEmpty()) {
            ToastUtil.showShortOnMain(mContext,"请选择图片!")
            requestImagePick()
            return
        }
        loadingIndicator.i()

        mContext?.let { context ->
            if (!mContext.isDestroyed)
                // `ignoreBy(1000)` sets Luban's size threshold: files below it are passed through
                // without recompressing.
                Luban.with(context).load(selectedUri)
                    .ignoreBy(1000).filter(::isNotGifImage).setCompressListener(object : OnCompressListener {
                        override fun onStart() {
                        }

                        override fun onSuccess(file: File) {
                            // The activity can be destroyed while compression runs. In that case
                            // the merge is skipped.
                            if (mContext == null || mContext.isDestroyed) {
                                return
                            }
                            // Only the file path is kept, as a URI with no scheme. startFaceMerge
                            // encodes from this value.
                            selectedUri = Uri.parse(file.absolutePath)
                            startFaceMerge()
                        }

                        override fun onError(e: Throwable) {
                            loadingIndicator.f()
                            if (mContext == null || mContext.isDestroyed) {
                                return
                            }
                            ToastUtil.showShortOnMain(mContext,"图片压缩失败，请选择其他的图片")
                        }
                    }).launch()
        }
    }

    /**
     * An empty string from encodeUriToBase64 means the image could not be read: the user is told
     * and no merge starts. `mergeBase64` must be set before merge() is called.
     */
    private fun startFaceMerge() {
        val encodeUriToBase64 =
            ImageUtils.encodeUriToBase64(selectedUri, mContext)
        if (encodeUriToBase64 == "") {
            ToastUtil.showShortOnMain(mContext,"解析图片出错，请更换其他的图片")
            loadingIndicator.f()
            return
        }
        viewModel.mergeBase64 = encodeUriToBase64
        viewModel.merge()
        // The event value joins the model id and URL with no separator, e.g. id "12" and URL "u"
        // give "12u".
        MobclickAgent.onEvent(mContext,"enter_face_merge_model",
            "${viewModel.selectedModel.modelId}${viewModel.selectedModel.modelUrl}")
    }

    /**
     * GlidePalette hands the extracted palette to applyPalette, which recolours the backgrounds to
     * match the model image.
     */
    private fun loadBigImage(url: String) {
        if (isDestroyed) return
        Glide.with(this).load(url)
            .G0(GlidePalette.with(url).use(3).intoCallBack {
                    palette: Palette? ->
                applyPalette(palette) }).into(bigImage)
    }
    /**
     * Called when `mergeLoading` turns false. With no merged bitmap it reopens the picker. With a
     * non-empty `joinImage` the watermark is applied only after Glide loads that image, and the
     * early return keeps the direct path at the bottom from running too.
     */
    private fun updateBigImageWithWatermark() {
        if(bitmap == null) {
            requestImagePick()
            return
        }
        showInterstitial()

        val joinImage = viewModel.selectedModel.joinImage
        if (joinImage != null && joinImage.isNotEmpty()) {
            var final = viewModel.selectedModel.joinImage
            // A value not starting with "http" loses its first two characters, e.g. "abimg.png"
            // becomes "img.png"; openOriginalImage applies the same rule.
            if(final.startsWith("http").not()){
                final = final.substring(2)
                try {
                    Integer.parseInt(final.substring(0,1))

                }catch (e:Exception) {

                }
            }
            if (mContext.isDestroyed) return
            Glide.with(bigImage).asBitmap().load(final).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    if (mContext.isDestroyed) return
                    val screenWidth = ScreenUtils.getScreenWidth(mContext)
                    val originalWidth = resource.width
                    val originalHeight = resource.height
                    val ratio: Float = screenWidth.toFloat() / originalWidth
                    val newHeight = originalHeight * ratio

                    // Replaces the shared companion bitmap with a watermarked copy sized from the
                    // screen width, and the new bitmap is then shown.
                    bitmap = ImageUtils.drawWatermark(
                        bitmap, BitmapFactory.decodeResource(mContext.resources, R.drawable.ic_face_watermark),
                        ScreenUtils.getScreenWidth(mContext).toInt()
                    )
                    bigImage.setImageBitmap(bitmap)
                }
            })
            return
        }

        bitmap = ImageUtils.drawWatermark(bitmap, BitmapFactory.decodeResource(mContext.resources, R.drawable.ic_face_watermark), ScreenUtils.getScreenWidth(mContext).toInt())
        bigImage.setImageBitmap(bitmap)
    }

    /**
     * Cancelled results are ignored. Code 567 takes the URI that MediaPickHelper stored for the
     * camera. Code 568 takes it from the returned intent's data, and a missing URI is skipped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                567 -> {
                    val cameraUri: Uri? = MediaPickHelper.getCameraUri()
                    cameraUri?.let ( ::onImageSelected )
                }
                568 -> {
                    if (data != null && data.data != null) {
                        val imageUri: Uri = data.data!!
                        onImageSelected(imageUri)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * The window is styled before super.onCreate. The status bar colour "#00ffffff" has alpha 00
     * and is therefore fully transparent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        transparentNavigationbar()
        window.statusBarColor = Color.parseColor("#00ffffff")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_face_off)
        panelBackground = findViewById(R.id.rl_p_bg)
        tagsRecycler = findViewById(R.id.rv_tags)
        modelsRecycler = findViewById(R.id.rv_models)
        loadingProgress = findViewById(R.id.pb_loading)
        bigImage = findViewById(R.id.iv_big)
        loadingIndicator = findViewById(R.id.avi)

        viewModel = FaceOffViewModel(this)
        viewModel.apply {
            // While loading, the spinner shows only for page 1, so later pages rely on the
            // adapter's footer. When loading ends, the footer is told whether more pages exist.
            // The first model's image is shown only while results hold at most one page, e.g. with
            // pageSize 20, 20 results load it and 40 do not.
            loading.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val loading = loading.get()
                    if (loading) {
                        if (viewModel.page == 1) loadingProgress.visibility =
                            View.VISIBLE
                    } else {
                        loadingProgress.visibility = View.GONE
                        val hasMorePages = viewModel.hasMorePages()
                        if (hasMorePages) adapter.loadMoreComplete()
                        else adapter.loadMoreEnd()

                        adapter.notifyDataSetChanged()
                        if (results.size <= viewModel.pageSize && results.size > 0) {
                            val modelUrl = results[0].modelUrl
                            modelUrl?.let { loadBigImage(it) }
                        }
                    }
                }
            })
        }

        // The adapter wraps the view model's own results list, so notifyDataSetChanged is enough
        // to show items the view model adds.
        adapter =
            SimpleBrvahAdapter(R.layout.item_face_off_model, viewModel.results)
        adapter.presenter = this
        adapter.openLoadAnimation(ScaleInAnimation())
        adapter.setFooterView(TextView(mContext))
        modelsRecycler.adapter = adapter
        // In a horizontal GridLayoutManager the span count of 5 sets the number of rows, and the
        // grid scrolls sideways.
        modelsRecycler.layoutManager = GridLayoutManager(mContext, 5, RecyclerView.HORIZONTAL, false)
        viewModel.refresh()
        val loadMoreListener =
            RequestLoadMoreListener { loadMoreModels() }
        adapter.setOnLoadMoreListener(loadMoreListener, modelsRecycler)
        adapter.setOnItemClickListener { adapter, view, i ->
            onModelClick(
                adapter,
                view,
                i
            )
        }


        // Tags come from shared preferences first, then from a bundled JSON file, and from
        // BusinessUtil's built-in list only if both are empty.
        var savedTags = SharedPreferencesUtil.getStringWithDefault("facemerge_model_tags", "")
        if (savedTags.isEmpty()) savedTags = readFileText(this, "facemerge_model_tags.json")
        if(savedTags.isNotEmpty()) viewModel.tags = BusinessUtil.parseFaceMergeTags(savedTags)
        else viewModel.tags = BusinessUtil.getFaceMergeTags()
        tagAdapter =
            SimpleBrvahAdapter(R.layout.item_face_merge_model_tag, viewModel.tags)
        tagsRecycler.adapter = tagAdapter
        tagAdapter.openLoadAnimation(ScaleInAnimation())
        tagsRecycler.layoutManager =
            LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        tagAdapter.onItemClickListener = tagClickListener

        // A true value starts the busy indicator and returns. A false value ends the busy state
        // and then watermarks and shows whatever merged bitmap exists.
        viewModel.mergeLoading.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val mergeLoading = viewModel.mergeLoading.get()
                if(mergeLoading){
                    loadingIndicator.i()
                    return
                }
                loadingIndicator.f()

                updateBigImageWithWatermark()
            }

        })

    }

    /**
     * `bitmap` sits in the view model's companion object and so outlives this activity. It is
     * recycled and cleared here, so the next instance starts with no result.
     */
    override fun onDestroy() {
        super.onDestroy()
        bitmap?.recycle()
        bitmap = null
    }

    /**
     * With no merged image it opens the picker if no photo was chosen yet, otherwise it reruns
     * compression and the merge with the current photo.
     */
    fun openBigImage(view: View) {
        val bitmap = bitmap
        if (bitmap == null){
            ToastUtil.showShortOnMain(mContext,getString(R.string.please_select_image))
            if(selectedUri == null)
                requestImagePick()
            else
                compressAndLoadImage()
            return
        }
        bitmap?.let { DisplayBitmapActivity.start(getCtx(), it) }
    }



    /**
     * Opens the model's join image if it has one, using the same two-character stripping as the
     * watermark path, and otherwise the model image.
     */
    fun openOriginalImage(view: View) {
        val url = if (TextUtils.isEmpty(viewModel.selectedModel.joinImage)) viewModel.selectedModel.modelUrl
            else if(viewModel.selectedModel.joinImage.startsWith("http").not()) viewModel.selectedModel.joinImage.substring(2)
            else viewModel.selectedModel.joinImage
        val ctx = getCtx()
        PicPager2Activity.start(ctx,url)
    }

    /**
     * Runs again automatically once permission request 101 is granted. The picker sheet is shown
     * inside the bottom_sheet layout.
     */
    @AfterPermissionGranted(101)
    fun selectImage() {
        val container = findViewById<BottomSheetLayout>(R.id.bottom_sheet)
        val mediaPickHelper = MediaPickHelper(container, this)
        mediaPickHelper.showPickerSheet(false)
    }




    /**
     * Needs a merged image first. The `false` flag here and `true` in shareWechatMoment are the
     * only difference between the two share actions, apart from the analytics label.
     */
    fun shareWechat(view: View) {
        if(bitmap == null) {
            ToastUtil.showShortOnMain(mContext,"请先选择图片变脸")
            requestImagePick()
            return
        }
        val shareCenter = WXShareCenter.getInstance(mContext)
        shareCenter.shareImage(bitmap, false)
        MobclickAgent.onEvent(mContext,"enter_face_merge_share", "微信好友")
    }


    fun shareWechatMoment(view: View) {
        if(bitmap == null) {
            ToastUtil.showShortOnMain(mContext,getString(R.string.please_select_image))
            requestImagePick()
            return
        }
        val shareCenter = WXShareCenter.getInstance(mContext)
        shareCenter.shareImage(bitmap, true)
        MobclickAgent.onEvent(mContext,"enter_face_merge_share", this.getString(R.string.wechat_moment))

    }
    /**
     * Starts this screen with a plain Intent that carries no extras.
     */
    companion object {
        fun start(ctx: Context) {
            val intent = Intent(ctx, FaceOffActivity::class.java)
            ctx.startActivity(intent)
        }
    }
}
