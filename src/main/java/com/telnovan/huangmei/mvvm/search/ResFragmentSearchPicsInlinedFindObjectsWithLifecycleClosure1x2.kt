package com.telnovan.huangmei.mvvm.search

import io.reactivex.rxjava3.disposables.Disposable

// Disposes the running query when the coroutine is cancelled.
class ResFragmentSearchPicsInlinedFindObjectsWithLifecycleClosure1x2(
    val disposable: Disposable
) : (Throwable?) -> Unit {
    /**
     * The throwable is ignored; any cancellation cause disposes the query.
     */
    override fun invoke(e: Throwable?) {
        disposable.dispose()
    }
}
