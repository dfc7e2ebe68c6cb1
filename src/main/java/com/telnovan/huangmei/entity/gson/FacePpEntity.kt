/*
 * Holds four string fields, each starting as an empty string rather than null.
 */
package com.telnovan.huangmei.entity.gson

class FacePpEntity {
    var time_used: String = ""
    var request_id: String = ""
    var result: String = ""
    var error_message: String = ""
}
