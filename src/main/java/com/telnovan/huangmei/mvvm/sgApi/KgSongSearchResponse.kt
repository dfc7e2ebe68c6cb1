/*
 * Wraps a song search result holding one nullable song list.
 */
package com.telnovan.huangmei.mvvm.sgApi

class KgSongSearchResponse {
    @JvmField
    var songList: KgSongList? = null

    fun getSongList(): KgSongList? {
        return songList
    }
}
