/*
 * Shape shared by images that have a URL and pixel dimensions.
 */
package com.telnovan.huangmei.entity

interface WallImage {
    var url: String?
    var height: Int
    var width: Int
}
