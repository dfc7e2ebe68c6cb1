/*
 * Cancellation handler that disposes the wrapped request whatever the cause, including null.
 */
package com.telnovan.huangmei.mvvm.search

import io.reactivex.rxjava3.disposables.Disposable

class SearchShowDisposeOnError(
    private val disposable: Disposable
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        disposable.dispose()
    }
}
