/*
 * Completion listener for a batch operation; its body is empty, so no results or BmobException
 * reach the caller.
 */
package com.telnovan.huangmei.mvvm.search

import cn.bmob.v3.datatype.BatchResult
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.QueryListListener

class ResFragmentGatherNewsClosure : QueryListListener<BatchResult>() {
    // The batch result is ignored.
    override fun done(results: MutableList<BatchResult>?, error: BmobException?) {}
}
