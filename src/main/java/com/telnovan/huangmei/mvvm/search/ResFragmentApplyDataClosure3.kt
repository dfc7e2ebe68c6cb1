/*
 * Batch-query listener that ignores the returned results and only writes the error text to the
 * debug log.
 */
package com.telnovan.huangmei.mvvm.search

import cn.bmob.v3.datatype.BatchResult
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.QueryListListener
import com.telnovan.huangmei.utils.LogUtil

class ResFragmentApplyDataClosure3 : QueryListListener<BatchResult>() {
    override fun done(results: MutableList<BatchResult>?, error: BmobException?) {
        // With no error the safe call yields null, and toString() logs the text "null".
        LogUtil.logDebug(error?.localizedMessage.toString())
    }
}
