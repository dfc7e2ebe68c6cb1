/*
 * Binds HomeEntrance items to item_home_icons rows. convert loads each row's icon and title.
 * onBindViewHolder runs after it and sizes the icon as a square based on screen width.
 */
package com.telnovan.huangmei.mvvm.home

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telnovan.huangmei.R
import com.telnovan.huangmei.framework.BaseFragment
import com.telnovan.huangmei.framework.loadImageWithOptions
import com.telnovan.huangmei.utils.ScreenUtils

class HomeIconAdapter(fragment: BaseFragment, data: List<HomeEntrance>) :
    BaseQuickAdapter<HomeEntrance, BaseViewHolder>(R.layout.item_home_icons, data) {
    private var activity: Activity? = fragment.activity

    override fun convert(baseViewHolder: BaseViewHolder, icon: HomeEntrance) {
        // An icName beginning with "http" takes priority and is loaded as a remote image.
        // Otherwise a nonzero ic resource is used. If neither applies, the image is left
        // unchanged.
        if (icon.icName.startsWith("http")) {
            val imageView: ImageView? = baseViewHolder.getView(R.id.iv)
            if (imageView != null) {
                imageView.loadImageWithOptions(icon.icName)
            }
        } else if (icon.ic != 0) {
            val imageView: ImageView? = baseViewHolder.getView(R.id.iv)
            if (imageView != null) {
                imageView.loadImageWithOptions(resId = icon.ic)
            }
        }
        val tv: TextView? = baseViewHolder.getView(R.id.tv)
        if (tv != null) {
            tv.text = icon.title
        }
    }

    fun getIconSize(): Int {
        // Example: on a 360dp phone, (360 - 120) / 5.5 ≈ 43.6, which truncates to 43dp. On an
        // 800dp tablet, 680 / 10 gives 68dp.
        val d = (ScreenUtils.getScreenWidthDp(mContext) - 120).toFloat()
        val screenDp = d / if (ScreenUtils.isTablet(mContext)) 10.0 else 5.5
        return ScreenUtils.dipToPx(mContext, screenDp.toInt())
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // super runs convert first; the fixed size is applied afterwards, on every bind.
        super.onBindViewHolder(holder, position)
        holder.getView<ImageView>(R.id.iv).layoutParams.width = getIconSize()
        holder.getView<ImageView>(R.id.iv).layoutParams.height = getIconSize()
    }
}
