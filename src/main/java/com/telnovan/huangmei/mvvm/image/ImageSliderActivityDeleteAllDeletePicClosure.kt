/*
 * Batch-deletes every HmPic a find query returns, then reports how many deletions succeeded. It
 * does this through a toast and a log line.
 */
package com.telnovan.huangmei.mvvm.image

import cn.bmob.v3.BmobBatch
import cn.bmob.v3.datatype.BatchResult
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import cn.bmob.v3.listener.QueryListListener
import com.telnovan.huangmei.entity.HmPic
import com.telnovan.huangmei.utils.logMessage
import com.telnovan.huangmei.utils.showToast

class ImageSliderActivityDeleteAllDeletePicClosure : FindListener<HmPic>() {
    override fun done(pics: MutableList<HmPic>?, e: BmobException?) {
        // On an error or a null list, it logs the message and deletes nothing; if both are null,
        // the text "null" is logged.
        if (e != null || pics == null) {
            logMessage(e?.message.toString())
            return
        }
        val bb = BmobBatch()
        val b = bb.deleteBatch(pics)
        b.doBatch(object : QueryListListener<BatchResult>() {
            override fun done(results: MutableList<BatchResult>?, error: BmobException?) {

                // Returns early only when there is an error and no results. Otherwise it counts
                // the entries with isSuccess, and a null results list yields the text "null".
                if(error!=null&& results==null){
                    return
                }
                showToast(results?.filter {
                    it.isSuccess
                }?.size.toString())
                logMessage(results?.filter {
                    it.isSuccess
                }?.size.toString())
            }

        })
    }

}
