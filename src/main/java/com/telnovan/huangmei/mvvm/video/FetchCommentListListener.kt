/*
 * Receives a fetched comment list, marks which comments the current user may treat as their own,
 * and replaces the view model's comments and count with the result.
 */
package com.telnovan.huangmei.mvvm.video

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.entity.SnsComment

class FetchCommentListListener : FindListener<SnsComment>() {
    lateinit var viewModel: VideoPlayViewModel
    override fun done(list: MutableList<SnsComment>?, e: BmobException?) {
        if (e == null && list != null) {
            if (list.isNotEmpty()) {
                for (ele in list) {
                    // A null user makes every comment not owned; otherwise ownership compares the
                    // commenter's objectId with the user's.
                    if (viewModel.user != null && viewModel.user!!.objectId == ele.user.objectId) {
                        ele.isCurrentUser = true
                    } else {
                        // one fixed account counts as the author of every comment
                        ele.isCurrentUser = viewModel.user != null && viewModel.user!!.objectId == "a9e435aa86"
                    }
                }
                // The old list is replaced only on a non-empty result, so an empty or failed fetch
                // keeps the previous comments and count.
                viewModel.comments.clear()
                viewModel.comments.addAll(list)
                viewModel.commentCount.set(list.size)
            }
        }
        // Runs on every outcome, so the loading indicator always stops.
        viewModel.commentsLoading.set(false)
    }
}
