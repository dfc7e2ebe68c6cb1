/*
 * Supplies the tag flow layout with views built from the activity's tag list, inflating each one
 * with the activity's inflater and flow layout.
 */
package com.telnovan.huangmei.mvvm.fp

import android.view.View
import android.widget.TextView

import com.telnovan.huangmei.R
import com.telnovan.huangmei.views.flowlayout.FlowLayout
import com.telnovan.huangmei.views.flowlayout.TagAdapter

// Builds one checkable tag view per entry of the activity's tag list
class FacePatternListActivitySetupTagsClosure(private val activity: FacePatternListActivity) : TagAdapter<String>(activity.tagList) {

    /**
     * Inflates without attaching to the parent, so the flow layout adds the view itself. The
     * string is used as the label.
     */
    override fun getView(parent: FlowLayout?, position: Int, s: String?): View {
        val tv = activity.mInflater.inflate(
                R.layout.layout_check_tag, activity.tagFlowLayout, false) as TextView
        tv.text = s
        return tv
    }
}
