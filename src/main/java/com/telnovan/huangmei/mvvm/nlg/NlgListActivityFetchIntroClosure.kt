/*
 * Puts the first Knowledge found at the front of the activity's card stack and refreshes it;
 * activity must be set before done runs, and targetId is cleared even when nothing is found.
 */
package com.telnovan.huangmei.mvvm.nlg

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener

class NlgListActivityFetchIntroClosure : FindListener<Knowledge>() {
    lateinit var activity: NlgListActivity

    override fun done(list: MutableList<Knowledge>?, e: BmobException?) {
        if (!list.isNullOrEmpty()) {
            activity.knowledgeList.add(0, list[0])
            activity.tinderAdapter.notifyDataSetChanged()
        }
        activity.targetId = ""
    }
}
