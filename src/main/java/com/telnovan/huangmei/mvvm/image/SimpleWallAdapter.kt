/*
 * Adapter for a picture wall in which each card's height follows its picture's aspect ratio at a
 * fixed column width.
 */
package com.telnovan.huangmei.mvvm.image

import android.content.Context
import android.widget.ImageView

import androidx.cardview.widget.CardView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telnovan.huangmei.R
import com.telnovan.huangmei.entity.HmPic
import com.telnovan.huangmei.framework.loadImage
import com.telnovan.huangmei.utils.ScreenUtils

class SimpleWallAdapter(ctx: Context, data: List<HmPic>)
    : BaseQuickAdapter<HmPic, BaseViewHolder>(R.layout.list_wall, data) {
    /**
     * Half the screen width after 10 dp of spacing; 1080 px at density 3 gives (1080 - 30) / 2 =
     * 525.
     */
    private val itemWidth = (ScreenUtils.getScreenWidth(ctx) - 10 * ScreenUtils.getDensity(ctx)).toInt() / 2

    override fun convert(helper: BaseViewHolder?, item: HmPic?) {
        helper?.run {
            item?.run {
                val imageView = getView<ImageView>(R.id.iv_wall)
                // With no url, no image load is started.
                url?.run {
                    imageView?.loadImage(this)
                }
                getView<CardView>(R.id.card).apply {
                    // Multiplies before dividing in integers: a picture 800 wide and 600 high
                    // gives 525 * 600 / 800 = 393.
                    layoutParams.height = itemWidth * item.height / item.width
                }
            }
        }
    }
}
