/*
 * Callback contract reporting an upload's success or its failure message.
 */
package com.telnovan.huangmei.framework

interface FileUploadListener {
    fun onUploadSuccess()
    fun onUploadFailure(message: String)
}
