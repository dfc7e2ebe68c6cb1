/*
 * Wraps a nullable list of song entries, which callers can read through getSongs or the field
 * directly.
 */
package com.telnovan.huangmei.mvvm.sgApi

class KgSongList {
    @JvmField
    var songs: ArrayList<KugouSongList>? = null

    fun getSongs(): ArrayList<KugouSongList>?{
        return songs
    }
}
