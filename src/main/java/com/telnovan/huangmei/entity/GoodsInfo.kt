/*
 * Holds three string fields, each of which defaults to empty.
 */
package com.telnovan.huangmei.entity

class GoodsInfo {
    var id: String = ""
    var name: String = ""
    var title: String = ""
}
