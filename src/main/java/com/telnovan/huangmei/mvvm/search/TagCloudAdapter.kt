/*
 * Feeds a list of SearchKeyword items to a tag cloud view, drawing each as a centred TextView
 * showing its displayText. setItems keeps the given list itself rather than a copy, so the
 * caller's later changes show up on the next getCount or getView.
 */
package com.telnovan.huangmei.mvvm.search

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.moxun.tagcloudlib.view.TagsAdapter
import com.telnovan.huangmei.R
import com.telnovan.huangmei.mvvm.image.SearchKeyword

class TagCloudAdapter : TagsAdapter() {


    private var items: ArrayList<SearchKeyword> = ArrayList()

    override fun getCount(): Int {
        return items.size
    }

    /**
     * A new TextView is built on every call; white text is set only when a context is supplied.
     */
    override fun getView(context: Context?, position: Int, parent: ViewGroup?): View {
        val tv = TextView(context)
        tv.text = items[position].displayText
        tv.gravity = Gravity.CENTER
        return tv.apply {
            if (context != null) {
                setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        }
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    /**
     * Cycles 0 to 6 by position, so position 9 gets popularity 2; it does not depend on the
     * keyword's search count.
     */
    override fun getPopularity(position: Int): Int {
        return position % 7
    }

    /**
     * Only TextViews take the theme colour, and getView returns nothing else.
     */
    override fun onThemeColorChanged(view: View?, themeColor: Int) {
        if (view is TextView) {
            view.setTextColor(themeColor)
        }
    }

    fun setItems(items: ArrayList<SearchKeyword>) {
        this.items = items
    }

}
