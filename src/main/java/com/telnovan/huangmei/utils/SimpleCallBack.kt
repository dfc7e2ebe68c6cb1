/*
 * Declares a one-method callback that receives a single nullable result of any type.
 */
package com.telnovan.huangmei.utils

//为了扩展性，放一个结果放一个objet
interface SimpleCallBack {

    fun onResult(s:Any?)
}
