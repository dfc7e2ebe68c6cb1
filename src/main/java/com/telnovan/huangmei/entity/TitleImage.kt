/*
 * Serializable pair of a title and an image URL.
 */
package com.telnovan.huangmei.entity

import java.io.Serializable

class TitleImage : Serializable {
    var title: String = ""
    var url: String = ""
}
