/*
 * Cancellation handler that disposes the given request handle whatever Throwable it receives,
 * including null.
 */
package com.telnovan.huangmei.mvvm.search

import io.reactivex.rxjava3.disposables.Disposable

class ResFragmentSearchBmobNewsInlinedFindObjectsWithLifecycleClosure1x2(private val disposable: Disposable) :
    Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) = disposable.dispose()
}
