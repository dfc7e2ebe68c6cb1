/*
 * Holds the state of the playback screen for one video: its like count and liked flag, the current
 * user's comments and the comment count, all as observables for binding. Requests go to the
 * backend, and the callbacks update these fields. The comments list is shared with the fetch and
 * delete listeners, which also change it. user and video must be set before fetchLikers,
 * postComment or updateLike run.
 */
package com.telnovan.huangmei.mvvm.video

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.datatype.BmobPointer
import cn.bmob.v3.datatype.BmobRelation
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import cn.bmob.v3.listener.SaveListener
import cn.bmob.v3.listener.UpdateListener
import com.telnovan.huangmei.entity.SnsComment
import com.telnovan.huangmei.entity.User
import com.telnovan.huangmei.utils.LogUtil
import com.telnovan.huangmei.utils.SharedPreferencesUtil

class VideoPlayViewModel {

    var user: User? = null
    var video: HmVideo = HmVideo()
    /**
     * A single list that this class and the comment listeners all change; commentCount is always
     * reset from its size.
     */
    val comments = ArrayList<SnsComment>()
    val commentCount = ObservableInt(0)
    var pageSize = 20
    var page = 1
    var likeCount: ObservableInt = ObservableInt(0)
    val liked = ObservableBoolean(false)
    val commentsLoading = ObservableBoolean(false)
    val commentSubmitting = ObservableBoolean(false)

    /**
     * Counts the users in the video's likes relation and checks whether the current user is among
     * them.
     */
    fun fetchLikers() {
        val query = BmobQuery<User>()
        // The query pointer uses a bare object with only the objectId copied.
        val mVideo = HmVideo()
        mVideo.objectId = video.objectId
        query.addWhereRelatedTo("likes", BmobPointer(mVideo))
        query.findObjects(object : FindListener<User>() {
            override fun done(list: MutableList<User>?, e: BmobException?) {
                if (e == null&&list!=null) {
                    likeCount.set(list.size)
                    // The match depends on how User defines equality.
                    val contains = list.contains(user)
                    liked.set(contains)
                } else {
                    // Any failure shows zero likes and not liked.
                    liked.set(false)
                    likeCount.set(0)
                    if (e != null) {
                        LogUtil.logWithTag("life", "查询失败：" + e.message)
                    }
                }
            }
        })
    }

    fun postComment(content: String) {
        commentSubmitting.set(true)
        val comment = SnsComment()
        comment.content = content
        comment.user = user
        comment.isCurrentUser = true
        comment.videoInfo = BmobPointer(video)
        // For a user with status 1 the comment is saved with isDeleted set, but it is still added
        // to the local list.
        if (user != null && user!!.status == 1) {
            comment.isDeleted = true
        }
        comment.pushId = SharedPreferencesUtil.getString("umeng_device_token")
        comment.save(object : SaveListener<String>() {
            override fun done(p0: String?, p1: BmobException?) {
                if (p1 == null) {
                    // The new comment is added locally only after the save succeeds, and the count
                    // comes from the list size.
                    comments.add(comment)
                    commentCount.set(comments.size)
                    commentSubmitting.set(false)
                } else {
                    commentSubmitting.set(false)
                    LogUtil.logError("save comment failed:" + p1.message)
                }
            }
        })
    }

    /**
     * Sends two separate updates, one for the user's likeVideo relation and one for the video's
     * likes relation, and needs a non-null user. Only the video update changes likeCount.
     */
    fun updateLike(isLike: Boolean) {
        var relation = BmobRelation()
        if (isLike)
            relation.add(video)
        else
            relation.remove(video)
        user!!.likeVideo = relation
        user!!.update(object : UpdateListener() {
            override fun done(e: BmobException?) {
                if (e != null)
                    LogUtil.log("update user like video relation failed:" + e.message)
            }
        })
        // A fresh relation is built so the video side holds only the user.
        relation = BmobRelation()
        if (isLike)
            relation.add(user)
        else
            relation.remove(user)
        video.likes = relation
        video.update(object : UpdateListener() {
            override fun done(e: BmobException?) {
                if (e == null) {
                    if (isLike) {
                        likeCount.set(likeCount.get() + 1)
                    } else {
                        // An unlike never takes the count below zero; 0 stays 0.
                        likeCount.set(if (likeCount.get() > 0) likeCount.get() - 1 else 0)
                    }
                } else {
                    LogUtil.log("update video like relation failed:" + e?.message)
                }
            }
        })
    }


}
