/*
 * Handles the result of a CplRating query for ArtistActivity and, when the limits allow, saves a
 * new rating of the current artist by userId. The query result is stored in activity.ratings, and
 * two checks then run in order. More than 20 records shows a daily-limit toast. More than 2
 * records with status 0 rebuilds and shows the run-out dialog. Otherwise a CplRating is saved, and
 * on success the artist's ratingCount and the on-screen counter are each incremented; every exit
 * path calls hideLoading.
 */
package com.telnovan.huangmei.mvvm.artist

import cn.bmob.v3.datatype.BmobPointer
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import cn.bmob.v3.listener.SaveListener
import com.telnovan.huangmei.R
import com.telnovan.huangmei.bmob.incrementCountWithDefaults
import com.telnovan.huangmei.entity.User
import com.telnovan.huangmei.mvvm.rating.CplRating
import com.telnovan.huangmei.utils.DateTimeUtil
import com.telnovan.huangmei.utils.incrementCount
import com.telnovan.huangmei.utils.showFailureToast
import com.telnovan.huangmei.utils.showToast

class ArtistActivitySetupInfoClosure4x1x1(private val activity: ArtistActivity, private val userId: String) :
    FindListener<CplRating>() {
    override fun done(data: MutableList<CplRating>?, e: BmobException?) {
        if (data == null || e != null) {
            activity.hideLoading()
            showFailureToast()
            return
        }
        // The cast requires the delivered list to be a java.util.ArrayList; any other MutableList
        // type would throw ClassCastException.
        activity.ratings = data as java.util.ArrayList<CplRating>
        // More than 20 ratings today blocks another one; the loading indicator is hidden first.
        if (activity.ratings.size > 20) {
            activity.hideLoading()
            showToast(activity.getString(R.string.too_much_for_today))
            return
        }
        // Statuses [0,0,1] pass this check, while [0,0,0] stops the save.
        val runOutRatings = data.filter { it.status == 0 }
        if (runOutRatings.size > 2) {
            activity.hideLoading()
            // The field is cleared before refreshRunOutDialog, and show runs only if the field is
            // non-null afterwards.
            activity.runOutDialog = null
            activity.refreshRunOutDialog()
            activity.runOutDialog?.show()
            return
        }
        val rating = CplRating()
        val user = User()
        user.objectId = userId
        rating.user = BmobPointer(user)
        rating.date = DateTimeUtil.currentDate()
        rating.resType = "artist"
        rating.resId = activity.artist.objectId
        rating.resName = activity.artist.name
        rating.deleted = false
        // The count is one past the queried records, so 5 existing records give 6.
        rating.dailyCount = activity.ratings.size + 1
        rating.status = 0
        rating.save(object : SaveListener<String>() {
            // The local count is bumped only when the save succeeds.
            override fun done(res: String?, e: BmobException?) {
                activity.hideLoading()
                if (e != null) {
                    showFailureToast()
                    return
                }
                activity.artist.incrementCountWithDefaults("ratingCount")
                activity.run {
                    tv_rating_count.incrementCount()
                }
            }
        })
    }
}
