/*
 * Glide listener for images in PicPagerActivity that reports each failed load along with the
 * signed-in user, and leaves successful loads alone.
 */
package com.telnovan.huangmei.mvvm.image

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.telnovan.huangmei.bmob.saveResourceWarning

class PicPagerActivityPicPagerAdapterInstantiateItemClosure(private val activity: PicPagerActivity) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // The label is 未登录 with no user, else username:objectId.
        val username = if (activity.currentUser == null) "未登录" else activity.currentUser!!.username + ":" + activity.currentUser!!.objectId
        activity.saveResourceWarning(model.toString(), "image", e?.localizedMessage, username)
        // Returning false lets Glide go on with its normal failure handling on the target.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // Returning false lets Glide deliver the image to the target as usual.
        return false
    }
}
