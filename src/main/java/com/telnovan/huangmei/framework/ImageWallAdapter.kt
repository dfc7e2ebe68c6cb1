/*
 * Sizes each cell of an image wall so its height keeps the picture's aspect ratio, then passes the
 * view and URL to loadImage.
 */
package com.telnovan.huangmei.framework

import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telnovan.huangmei.R
import com.telnovan.huangmei.entity.WallImage
import com.telnovan.huangmei.utils.ScreenUtils

open class ImageWallAdapter protected constructor(): BaseQuickAdapter<WallImage, BaseViewHolder>(0) {
    private var itemWidthRatio: Float = 0f
    private var cachedLayoutParams: ViewGroup.LayoutParams? = null

    override fun convert(baseViewHolder: BaseViewHolder, wi: WallImage) {
        val iv: ImageView = baseViewHolder.getView(R.id.iv_wall_image) ?: return
        // Half the screen width less 10 dp, e.g. (1080 - 3 * 10) / 2 = 525 px on a 1080 px,
        // density 3 screen.
        itemWidthRatio = (ScreenUtils.getScreenWidth(iv.context) - ScreenUtils.getDensity(iv.context) * 10) / 2
        cachedLayoutParams = iv.layoutParams
        val layoutParams = cachedLayoutParams!!
        // Height follows the image's proportions: 525 * 800 / 400 = 1050 px for a 400x800 image.
        layoutParams.height = (itemWidthRatio * wi.height / wi.width).toInt()
        loadImage(iv, wi.url)
    }
}
