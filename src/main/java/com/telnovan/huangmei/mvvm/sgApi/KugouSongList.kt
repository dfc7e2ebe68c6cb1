/*
 * Declares an empty class used as the element type of a song list.
 */
package com.telnovan.huangmei.mvvm.sgApi

class KugouSongList {
}
