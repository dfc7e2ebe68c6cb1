package com.telnovan.huangmei.utils

/**
 * Callback for an upload result; exactly one of the two methods is expected per upload.
 */
interface FileUploadListener {
    /**
     * Called when the upload succeeds.
     */
    fun onSuccess()

    /**
     * Called when the upload fails.
     * @param errorMsg the error message
     */
    fun onFailure(errorMsg: String)
}
