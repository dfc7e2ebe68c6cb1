/*
 * Provides the extension form of DesignUtil.applySwipeStyle, where both offsets must be passed
 * because no defaults are declared.
 */
package com.telnovan.huangmei.utils

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * 设置下拉刷新动画效果
 * @receiver SwipeRefreshLayout
 */
fun SwipeRefreshLayout.setRefreshStyle(start:Int,end:Int){
    DesignUtil.applySwipeStyle(this,start,end)
}
