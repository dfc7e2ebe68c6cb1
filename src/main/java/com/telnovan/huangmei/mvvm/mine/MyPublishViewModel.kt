/*
 * Holds the current user's uploaded pictures and the Bmob calls that load, soft-delete and update
 * them, reporting list changes to the activity through the loading flag.
 */
package com.telnovan.huangmei.mvvm.mine

import android.content.Context
import androidx.databinding.ObservableBoolean
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import cn.bmob.v3.listener.UpdateListener
import com.telnovan.huangmei.entity.HmPic
import com.telnovan.huangmei.entity.User
import com.telnovan.huangmei.utils.ToastUtil

class MyPublishViewModel(val user: User, val context: Context) {

    val images = ArrayList<HmPic>()
    val loading = ObservableBoolean(false)

    fun deleteImage(image: HmPic) {
        // loadImages excludes rows whose isDeleted is true, so this flag is what keeps the picture
        // out of later loads.
        image.isDeleted = true
        image.update(object : UpdateListener() {
            override fun done(e: BmobException?) {
                if (e != null) {
                    ToastUtil.showShortOnMain(context, "删除失败，请稍后重试")
                }
                // These lines run even when the update failed, so the picture leaves the list yet
                // reappears on the next load.
                images.remove(image)
                loading.set(true)
            }
        })
    }

    fun loadImages() {
        val query = BmobQuery<HmPic>()
        query.order("-createdAt")
        query.addWhereNotEqualTo("isDeleted", true)
        query.addWhereEqualTo("user", user.objectId)
        query.findObjects(object : FindListener<HmPic>() {
            override fun done(foudImages: MutableList<HmPic>?, e: BmobException?) {
                // On an error nothing changes and loading is not set. Found rows, newest first,
                // are appended to images rather than replacing earlier entries.
                if (e != null) return
                if (foudImages != null) {
                    images.addAll(foudImages)
                    loading.set(true)
                }
            }

        })
    }

    fun updateImage(image: HmPic) {
        image.update(object : UpdateListener() {
            override fun done(e: BmobException?) {
                if (e != null) {
                    ToastUtil.showShortOnMain(context, "修改失败")
                }
            }

        })
    }
}
