/*
 * Binds HmPic items into a two-column picture wall, setting each image view's height so the
 * picture keeps its aspect ratio at the column width, then loading its url.
 */
package com.telnovan.huangmei.framework

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telnovan.huangmei.R
import com.telnovan.huangmei.entity.HmPic
import com.telnovan.huangmei.utils.ScreenUtils

open class PicWallBaseAdapter(
    ctx: Context,
    data: ArrayList<HmPic>,
    layoutResID: Int?
) : BaseQuickAdapter<HmPic, BaseViewHolder>(
    layoutResID!!,
    data
) {
    private var imageLayoutParams: ViewGroup.LayoutParams? = null
    /**
     * Half of the screen width after subtracting 10 dp; for example a 1080 px screen at density 3
     * gives (1080 − 30) / 2 = 525 px.
     */
    private val columnWidth: Float = (ScreenUtils.getScreenWidth(ctx) - ScreenUtils.getDensity(ctx) * 10) / 2

    override fun convert(holder: BaseViewHolder, item: HmPic) {
        val ivImage: ImageView? = holder.getView(R.id.iv_wall_image)
        if (ivImage != null) {
            imageLayoutParams = ivImage.layoutParams
            // An 800×600 picture in a 525 px column gets 525 × 600 / 800 = 393.75, truncated to
            // 393 px.
            imageLayoutParams!!.height = (columnWidth * item.height / item.width).toInt()
            loadImageWithOptions(ivImage, item.url!!)
        }
    }
}
