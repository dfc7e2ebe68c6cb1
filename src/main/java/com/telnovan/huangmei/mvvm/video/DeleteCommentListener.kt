/*
 * Handles the Bmob result of deleting a comment, updating the view model's comment list, count and
 * submitting flag; both lateinit fields must be set before done runs.
 */
package com.telnovan.huangmei.mvvm.video

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.UpdateListener
import com.telnovan.huangmei.entity.SnsComment
import com.telnovan.huangmei.utils.LogUtil

class DeleteCommentListener : UpdateListener() {
    lateinit var comment: SnsComment
    lateinit var viewModel: VideoPlayViewModel

    override fun done(p0: BmobException?) {
        if (p0 == null) {
            viewModel.comments.remove(comment)
            // The count is recomputed from the list size after removal.
            viewModel.commentCount.set(viewModel.comments.size)
            viewModel.commentSubmitting.set(false)
        } else {
            // The flag is cleared on failure too.
            viewModel.commentSubmitting.set(false)
            LogUtil.logError("delete comment failed:" + p0.message)
        }
    }
}
