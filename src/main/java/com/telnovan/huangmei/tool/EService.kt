/*
 * Fetches a fixed set of Opera records from Bmob in the background and logs them as JSON in
 * reduced form. When an intent is handled, a query is built for eight hard-coded object ids,
 * limited to rows whose isDeleted is false, sorted by sortOrder and including the sns relation.
 * The asynchronous callback maps each result through toSimpleOpera and logs the Gson serialization
 * of the list.
 */
package com.telnovan.huangmei.tool

import android.app.IntentService
import android.content.Intent
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.google.gson.Gson
import com.telnovan.huangmei.entity.Opera
import com.telnovan.huangmei.mvvm.board.SimpleOpera
import com.telnovan.huangmei.utils.LogUtil

class EService : IntentService("EService") {
    /**
     * Copies only avatar, title and objectId, so no other Opera field reaches the logged JSON.
     */
    private fun toSimpleOpera(opera: Opera): SimpleOpera {
        val simpleOpera = SimpleOpera()
        simpleOpera.avatar = opera.avatar
        simpleOpera.title = opera.title
        simpleOpera.objectId = opera.objectId
        return simpleOpera
    }

    override fun onHandleIntent(intent: Intent?) {
        val objectIdList = ArrayList<String>()
        objectIdList.add("Pw9YjIIM")
        objectIdList.add("LfuIRDDE")
        objectIdList.add("WVhve556")
        objectIdList.add("Q4fz0004")
        objectIdList.add("Ski8V77H")
        objectIdList.add("K4yvnKKV")
        objectIdList.add("LmuCT22T")
        objectIdList.add("sf2HGbb3")
        val query = BmobQuery<Opera>()
        // The leading minus makes Bmob sort by sortOrder in descending order.
        query.order("-sortOrder")
        query.addWhereEqualTo("isDeleted", false)
        query.include("sns")
        query.addWhereContainedIn("objectId", objectIdList)
        // findObjects returns at once and delivers its results later through done. When list is
        // null, the loop is skipped and an empty JSON array "[]" is logged.
        query.findObjects(object : FindListener<Opera>() {
            override fun done(list: MutableList<Opera>?, e: BmobException?) {
                val simpleOperaList = ArrayList<SimpleOpera>()
                if (list != null) {
                    for (opera in list) {
                        simpleOperaList.add(toSimpleOpera(opera))
                    }
                }
                LogUtil.log(
                    Gson().toJson(simpleOperaList)
                )
            }
        })
    }

    companion object
}
