/*
 * Holds one nested body field, which stays null until assigned.
 */
package com.telnovan.huangmei.mvvm.jdapi

class JdNewsResult {
    var showapi_res_body: SHOWAPI_RES_BODY? = null
}
