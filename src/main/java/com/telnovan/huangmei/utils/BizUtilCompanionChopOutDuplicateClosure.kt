/*
 * Handles a query result of HmPic records that duplicate one picture. With two or more records, it
 * flags every record except the given original as deleted and stamps each with the current user
 * and time. It then sends all of them in one batch update, whose result goes to
 * ChopOutDuplicateBatchListener.
 */
package com.telnovan.huangmei.utils

import cn.bmob.v3.BmobBatch
import cn.bmob.v3.BmobUser
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener

import com.telnovan.huangmei.entity.HmPic
import com.telnovan.huangmei.entity.User

class BizUtilCompanionChopOutDuplicateClosure(private val original: HmPic) : FindListener<HmPic>() {
  override fun done(p0: MutableList<HmPic>?, p1: BmobException?) {
    if (p0.isNullOrEmpty()) return
    if (p1 is BmobException) return
    // A single match means the picture has no duplicates.
    if (p0.size < 2) {
      log("good")
      return
    }

    // Every duplicate except the original one is marked as deleted
    p0.forEach {
      it.isDeleted = it.objectId != original.objectId
      BmobUser.getCurrentUser(User::class.java)?.let { i ->
        it.deleteUser = "${i.objectId}:${i.displayName}"
      }
      // The original also gets deleteUser and deleteTime, though its isDeleted stays false.
      it.deleteTime = System.currentTimeMillis()
    }
    log("${p0.size}:${p0[0].url}")

    BmobBatch().updateBatch(p0).doBatch(ChopOutDuplicateBatchListener())
  }
}
