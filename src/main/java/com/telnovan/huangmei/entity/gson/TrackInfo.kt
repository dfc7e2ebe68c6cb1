/*
 * Holds album_id, duration, titles and cover paths as non-null fields that default to zero or
 * empty strings.
 */
package com.telnovan.huangmei.entity.gson

class TrackInfo {
    var album_id: Long = 0L
    var duration: Long = 0L
    var title: String = ""
    var album_title: String = ""
    var cover_path: String = ""
    var album_cover_path: String = ""
}
