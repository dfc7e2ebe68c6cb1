/*
 * Binds HmPic items into list_wall cards: it loads each picture's url into the image view and sets
 * the card width from the picture's aspect ratio against a fixed base width.
 */
package com.telnovan.huangmei.mvvm.show

import android.content.Context
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telnovan.huangmei.R
import com.telnovan.huangmei.entity.HmPic
import com.telnovan.huangmei.framework.loadImageWithOptions
import com.telnovan.huangmei.utils.ScreenUtils

class ShowPicAdapter(ctx: Context, data: MutableList<HmPic>) :
    BaseQuickAdapter<HmPic, BaseViewHolder>(R.layout.list_wall, data) {

    /**
     * A base of 150 dp, converted to pixels using the screen density.
     */
    var cardWidth = (150f * ScreenUtils.getDensity(ctx)).toInt()

    override fun convert(helper: BaseViewHolder?, item: HmPic?) {
        if (helper != null && item != null) {
            val wall = helper.getView<ImageView>(R.id.iv_wall)
            item.url?.apply {
                wall.loadImageWithOptions(this)
            }
            // Integer math scales by width over height; with cardWidth 300, a 400x300 picture
            // gives 300 * 400 / 300 = 400 pixels.
            helper.getView<CardView>(R.id.card).layoutParams.width =
                cardWidth * item.width / item.height
        }
    }

}
