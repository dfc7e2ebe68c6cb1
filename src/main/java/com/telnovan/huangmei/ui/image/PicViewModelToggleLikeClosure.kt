package com.telnovan.huangmei.ui.image

import cn.bmob.v3.datatype.BmobRelation
import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.data.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import unnamed.PicPagerViewModel

/**
 * Toggles a like on both sides of the relation, updates the local like state at once, then rolls
 * back the count if saving the pic fails.
 */
class PicViewModelToggleLikeClosure(
    private val isLiked: Boolean,
    private val pic: HmPic,
    private val user: User,
    private val viewModel: PicPagerViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 1. Update user's likePic relation
        val userLikeRelation = BmobRelation().apply {
            if (isLiked) {
                add(pic)
            } else {
                remove(pic)
            }
        }
        user.likePic = userLikeRelation

        user.update(ToggleLikeUpdateListener()) // The result is ignored.

        // 2. Update pic's likes relation (the inverse side)
        val picLikeRelation = BmobRelation().apply {
            if (isLiked) {
                add(user)
                val likeCount = pic.likeCount
                pic.apply { this.likeCount = likeCount + 1 }
            } else {
                remove(user)
                val likeCount = pic.likeCount
                // The count never drops below zero, e.g. unliking at 0 keeps it at 0.
                if (likeCount > 0) {
                    pic.apply { this.likeCount = likeCount - 1 }
                }
            }
        }

        pic.apply { likes = picLikeRelation }

        // Update the liked list and bump the version to force a refresh.
        viewModel.likeState.update { current ->
            current.copy(
                likedPics = if (isLiked) current.likedPics + pic else current.likedPics - pic,
                version = current.version + 1
            )
        }

        // 3. Update pic record
        val e = viewModel.awaitPicUpdate(pic)

        // 4. Roll back the like count if errored.
        if (e != null) {
            e.message
            // Reverses the earlier change; after an unlike clamped at 0 this raises the count to
            // 1. The user relation is not reverted.
            if (isLiked) pic.likeCount-- else pic.likeCount++
            viewModel.likeState.update {
                it.copy(
                    likedPics = if (isLiked) it.likedPics - pic else it.likedPics + pic,
                    version = it.version + 1
                )
            }
        }
    }
}
