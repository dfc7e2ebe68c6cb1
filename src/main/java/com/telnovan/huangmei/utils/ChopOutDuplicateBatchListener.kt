/*
 * Shows a toast with the number of batch results for the duplicate removal, or 0 when the list is
 * null.
 */
package com.telnovan.huangmei.utils

import cn.bmob.v3.datatype.BatchResult
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.QueryListListener

class ChopOutDuplicateBatchListener : QueryListListener<BatchResult>() {
  override fun done(p0: MutableList<BatchResult>?, p1: BmobException?) {
    showToast("去重:${p0?.size ?: 0}")

  }
}
