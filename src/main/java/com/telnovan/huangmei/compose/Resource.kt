/*
 * Sealed hierarchy of three state markers, Success, Loading and Error, none carrying data.
 */
package com.telnovan.huangmei.compose

sealed class Resource<T> {
    class Success<T> : Resource<T>()
    class Loading<T> : Resource<T>()
    class Error<T> : Resource<T>()
}
