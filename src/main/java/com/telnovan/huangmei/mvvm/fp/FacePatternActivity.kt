/*
 * Shows one FacePattern taken from the launching intent: its image, character, play name and
 * description, plus three lists loaded from Bmob, which are pictures of the same character, operas
 * with the same play name, and related face patterns. onCreate reads the extra, wires three
 * RecyclerViews to picList, operaList and relatedList, then calls bindData. bindData loads the
 * image with Glide, tints the text from a Palette, clears the lists and starts the three queries,
 * whose callbacks refill them. onNewIntent swaps in a new fp and binds again, and bindGeneration
 * lets the opera and related callbacks drop results from an earlier bind. Tapping the image spins
 * it.
 */
package com.telnovan.huangmei.mvvm.fp

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.animation.ScaleInAnimation
import com.chad.library.adapter.base.animation.SlideInBottomAnimation
import com.telnovan.huangmei.R
import com.telnovan.huangmei.ads.BaseAdActivity
import com.telnovan.huangmei.bmob.incrementCount
import com.telnovan.huangmei.entity.HmPic
import com.telnovan.huangmei.entity.Opera
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter
import com.telnovan.huangmei.mvvm.image.ImagePublishActivity
import com.telnovan.huangmei.mvvm.image.PicPager2Activity
import com.telnovan.huangmei.ui.OperaActivity
import com.telnovan.huangmei.utils.getScreenWidth
import com.telnovan.huangmei.utils.showFailureToast
import com.telnovan.huangmei.utils.showManageObjectDialog
import com.telnovan.huangmei.wxapi.MinaUtil
import com.telnovan.huangmei.wxapi.isWxAvailable

class FacePatternActivity : BaseAdActivity() {

    private lateinit var picRecycler: RecyclerView
    private lateinit var operaRecycler: RecyclerView
    private lateinit var relatedRecycler: RecyclerView
    private lateinit var titlePic: TextView
    private lateinit var titleOpera: TextView
    private lateinit var titleRelated: TextView

    lateinit var fp: FacePattern
    lateinit var adapter: SimpleBrvahAdapter
    lateinit var operaAdapter: SimpleBrvahAdapter
    lateinit var relatedAdapter: SimpleBrvahAdapter
    private lateinit var uploadView: TextView
    private lateinit var descText: TextView
    private lateinit var playText: TextView
    private lateinit var characterText: TextView
    private lateinit var imageView: ImageView
    private var rotateAnimator: ObjectAnimator? = null
    /**
     * Incremented at the start of each bind's reload. queryOperas and queryRelated capture it and
     * ignore any response whose captured value no longer matches.
     */
    private var bindGeneration = 0

    /**
     * Backing lists handed to the three adapters. Each one is cleared in bindData and filled by
     * its query callback, followed by notifyDataSetChanged.
     */
    val picList = ArrayList<HmPic>()
    val operaList = ArrayList<Opera>()
    val relatedList = ArrayList<FacePattern>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentStatusBarFullScreen(true)
        setContentView(R.layout.activity_face_pattern)

        titleOpera = findViewById(R.id.tv_title_opera)
        titlePic = findViewById(R.id.tv_title_pic)
        titleRelated = findViewById(R.id.tv_title_related)
        descText = findViewById(R.id.tv_fp_desc)
        playText = findViewById(R.id.tv_fp_play)
        characterText = findViewById(R.id.tv_fp_character)
        imageView = findViewById(R.id.iv_fp_img)
        relatedRecycler = findViewById(R.id.rv_fp_related)
        operaRecycler = findViewById(R.id.rv_opera)
        uploadView = findViewById(R.id.tv_upload)
        picRecycler = findViewById(R.id.rv)

        // When the extra is missing, fp stays uninitialized and finish() is called, but onCreate
        // keeps running. bindData's isInitialized check is what stops it from touching fp.
        val intentFP = intent.getSerializableExtra("face_pattern")
        if (intentFP != null) {
            fp = intentFP as FacePattern
        } else {
            showFailureToast()
            finish()
        }

        uploadView.setOnClickListener {
            ImagePublishActivity.start(ctx)
        }

        val scale = resources.displayMetrics.density
        // A large camera distance, scaled by screen density, limits perspective distortion while
        // spinImage rotates the view around the Y axis.
        imageView.cameraDistance = 8000 * scale
        imageView.setOnClickListener { spinImage() }

        adapter = SimpleBrvahAdapter(R.layout.item_search_pic, picList)
        picRecycler.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        picRecycler.adapter = adapter
        picRecycler.hasFixedSize()
        adapter.openLoadAnimation(SlideInBottomAnimation())
        // The size check guards against clicks on positions that no longer exist after a bind has
        // cleared the list.
        adapter.setOnItemClickListener { _, _, position: Int ->
            if (position < picList.size) PicPager2Activity.start(ctx, picList[position])
        }
        adapter.setOnItemLongClickListener { _, _, pos ->
            if (pos < picList.size) showManageObjectDialog(this, picList[pos])
            true
        }

        operaAdapter = SimpleBrvahAdapter(R.layout.item_opera_res_long, operaList)
        operaRecycler.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
        operaRecycler.adapter = operaAdapter
        operaRecycler.hasFixedSize()
        operaAdapter.openLoadAnimation(SlideInBottomAnimation())
        operaAdapter.setOnItemClickListener { _, view, position: Int ->
            if (position < operaList.size) {
                val opera = operaList[position]
                OperaActivity.start(ctx, opera.objectId, opera.avatar, view.findViewById(R.id.iv_opera))
            }
        }

        relatedAdapter = SimpleBrvahAdapter(R.layout.item_facepattern_horizontal, relatedList)
        relatedRecycler.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
        relatedRecycler.adapter = relatedAdapter
        relatedRecycler.hasFixedSize()
        relatedAdapter.openLoadAnimation(ScaleInAnimation())
        relatedAdapter.setOnItemClickListener { _, _, position: Int ->
            if (position < relatedList.size) launch(ctx, relatedList[position])
        }

        bindData()

        if (!isWxAvailable(ctx)) {
            findViewById<View>(R.id.wx).visibility = View.GONE
        }

        showInterstitial()
    }

    private fun bindData() {
        // Returns without doing anything when no FacePattern was ever delivered, for example when
        // onCreate found no extra.
        if (!this::fp.isInitialized) return
        Glide.with(imageView)
            .asBitmap()
            .load(fp.image)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    imageView.setImageBitmap(resource)
                    // Palette generation runs asynchronously, so the text is recoloured some time
                    // after the bitmap is shown. getDarkVibrantColor returns the passed 0 when
                    // there is no such swatch, and 0 is used to detect that case.
                    Palette.from(resource).maximumColorCount(28).generate { palette ->
                        if (palette != null) {
                            val color = palette.getDarkVibrantColor(0)
                            if (color != 0) {
                                applyTextColor(color)
                            } else {
                                // colorPrimary is only the default for getDarkMutedColor, so it
                                // applies when neither dark swatch exists.
                                val fallback = androidx.core.content.ContextCompat.getColor(
                                    ctx, R.color.colorPrimary
                                )
                                applyTextColor(palette.getDarkMutedColor(fallback))
                            }
                        }
                    }
                }
            })

        characterText.text = fp.character
        // A blank play name hides the play line and also removes the playName clause from
        // queryRelated.
        if (!fp.playName.isBlank()) {
            playText.text = "《${fp.playName}》"
        } else {
            playText.visibility = View.GONE
        }

        descText.visibility = if (fp.desc.isNotBlank()) View.VISIBLE else View.GONE

        // The counter is bumped before the lists are cleared and the queries start, so callbacks
        // from the previous fp compare unequal and return early.
        bindGeneration++
        relatedList.clear()
        picList.clear()
        operaList.clear()
        relatedAdapter.notifyDataSetChanged()
        adapter.notifyDataSetChanged()
        operaAdapter.notifyDataSetChanged()
        // A single showLoading is paired with three asynchronous queries, and each of their
        // callbacks calls hideLoading.
        showLoading()
        queryRelated()
        queryPics()
        queryOperas()

        // Runs once per bind, which includes every onNewIntent.
        fp.incrementCount()
    }

    /**
     * Applies one palette-derived colour to all six text views, which are the three fields and the
     * three section titles.
     */
    private fun applyTextColor(color: Int) {
        characterText.setTextColor(color)
        playText.setTextColor(color)
        titleOpera.setTextColor(color)
        titlePic.setTextColor(color)
        titleRelated.setTextColor(color)
        descText.setTextColor(color)
    }

    private fun queryOperas() {
        val generation = bindGeneration
        // Requires an exact playName match, excludes rows whose isDeleted is false only when they
        // equal false, sorts by likeCount descending, and fetches only the listed columns.
        BmobQuery<Opera>()
            .addWhereEqualTo("playName", fp.playName)
            .addWhereEqualTo("isDeleted", false)
            .order("-likeCount")
            .addQueryKeys("objectId,avatar,headerPic,title,vTune,artist,genre,genre2,juzhong,playName,excerpt,type")
            .findObjects(object : FindListener<Opera>() {
                override fun done(objects: MutableList<Opera>?, e: BmobException?) {
                    if (generation != bindGeneration) return
                    hideLoading()
                    // Any error or empty result hides the opera section title. The list is left as
                    // bindData cleared it.
                    if (!objects.isNullOrEmpty() && e == null) {
                        operaList.addAll(objects)
                        titleOpera.visibility = View.VISIBLE
                    } else {
                        titleOpera.visibility = View.GONE
                    }
                    operaAdapter.notifyDataSetChanged()
                }
            })
    }

    private fun queryPics() {
        // An or query wrapping the single contains-character clause, combined with isDeleted not
        // equal to true. The user pointer is included so each picture's uploader comes back with
        // it.
        val query = BmobQuery<HmPic>()
        val q1 = BmobQuery<HmPic>().addWhereContains("character", fp.character)
        val qs = ArrayList<BmobQuery<HmPic>>()
        qs.add(q1)
        query.or(qs)
            .addWhereNotEqualTo("isDeleted", true)
            .order("-likeCount")
            .include("user")
            .findObjects(object : FindListener<HmPic>() {
                override fun done(objects: MutableList<HmPic>?, e: BmobException?) {
                    hideLoading()
                    if (!objects.isNullOrEmpty() && e == null) {
                        picList.clear()
                        for (hmPic in objects) {
                            // Gives each tile in the two-column staggered grid a height that keeps
                            // the image aspect ratio. With a screen width of 1080 and a 800×1200
                            // picture, the result is (1080-20)×1200/(800×2) = 795. A width of 0
                            // would divide by zero, so those tiles get 600.
                            hmPic.displayHeight = if (hmPic.width != 0) {
                                ((this@FacePatternActivity.getScreenWidth() - 20) * hmPic.height / (hmPic.width * 2))
                            } else {
                                600
                            }
                        }
                        // The list is cleared again just above, so only this response's pictures
                        // remain.
                        picList.addAll(objects)
                        titlePic.visibility = View.VISIBLE
                    } else {
                        titlePic.visibility = View.GONE
                    }
                    adapter.notifyDataSetChanged()
                }
            })
    }

    private fun queryRelated() {
        val generation = bindGeneration
        val query = BmobQuery<FacePattern>()
        val qs = ArrayList<BmobQuery<FacePattern>>()
        // The shown pattern matches if its play name or its character appears in another pattern's
        // fields.
        if (!fp.playName.isBlank()) {
            qs.add(BmobQuery<FacePattern>().addWhereContains("playName", fp.playName))
        }
        qs.add(BmobQuery<FacePattern>().addWhereContains("character", fp.character))
        // Sorted by level descending, then by colorType ascending.
        query.or(qs)
            .addWhereNotEqualTo("isDeleted", true)
            .order("-level,colorType")
            .findObjects(object : FindListener<FacePattern>() {
                override fun done(objects: MutableList<FacePattern>?, e: BmobException?) {
                    if (generation != bindGeneration) return
                    hideLoading()
                    // Needs at least two results. Since the shown pattern is usually among them
                    // and is removed, this leaves at least one entry in the related list.
                    if (!objects.isNullOrEmpty() && objects.size > 1 && e == null) {
                        // leave the face pattern being shown out of the related list
                        objects.firstOrNull { it.objectId == fp.objectId }?.let {
                            objects.remove(it)
                        }
                        relatedList.addAll(objects)
                        titleRelated.visibility = View.VISIBLE
                    } else {
                        titleRelated.visibility = View.GONE
                    }
                    relatedAdapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * MinaUtil.share receives only the context and none of fp's data.
     */
    fun shareFacePattern(view: View) {
        MinaUtil.share(ctx)
    }

    fun showDesc(v: View) {
        AlertDialog.Builder(mContext)
            .setMessage(fp.desc.trim())
            .setCancelable(true)
            .setPositiveButton(getString(R.string.okay)) { _, _ -> }
            .setTitle("\ufe0f")
            .show()
    }

    private fun spinImage() {
        // Taps during a running spin are ignored, so animations never stack.
        if (rotateAnimator?.isRunning == true) return
        imageView.rotationY = 0f
        // 2160 degrees is six full turns over 2.6 seconds. The decelerate factor of 2.2 makes the
        // turns slow down sharply toward the end.
        val animator = ObjectAnimator.ofFloat(imageView, View.ROTATION_Y, 0f, 2160f)
        animator.duration = 2600L
        animator.interpolator = DecelerateInterpolator(2.2f)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Resets the rotation to 0 once the spin ends, so the view is left unrotated.
                imageView.rotationY = 0f
                // Clears the field only if it still refers to this animator, so a newer animator
                // is never forgotten.
                if (rotateAnimator === animation) rotateAnimator = null
            }

            override fun onAnimationCancel(animation: Animator) {
                if (rotateAnimator === animation) rotateAnimator = null
            }
        })
        animator.start()
        rotateAnimator = animator
    }

    override fun onDestroy() {
        // Stops a running spin so the animator does not keep updating the view after the activity
        // is destroyed.
        rotateAnimator?.cancel()
        rotateAnimator = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val intentFP = intent.getSerializableExtra("face_pattern")
        if (intentFP != null) {
            // Without an extra the previous fp is kept, and bindData reloads that same pattern.
            fp = intentFP as FacePattern
        } else {
            showFailureToast()
        }
        bindData()
    }

    companion object {
        /**
         * Passes the pattern as a Serializable extra under "face_pattern", the key that onCreate
         * and onNewIntent read.
         */
        fun launch(ctx: Context, fp: FacePattern) {
            val intent = Intent(ctx, FacePatternActivity::class.java)
            intent.putExtra("face_pattern", fp)
            ctx.startActivity(intent)
        }
    }
}
