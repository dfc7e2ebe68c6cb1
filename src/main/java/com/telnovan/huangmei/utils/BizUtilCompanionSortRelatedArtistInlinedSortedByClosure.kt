/*
 * Ranks operas by closeness to a base opera so that a sort puts the most related first. The ranks
 * are: same title, then same play and artist, same artist, artist containing the base's with the
 * same play, containing only, then all else.
 */
package com.telnovan.huangmei.utils

import com.telnovan.huangmei.data.model.Opera

class BizUtilCompanionSortRelatedArtistInlinedSortedByClosure(private val base: Opera) : Comparator<Opera> {
  override fun compare(o1: Opera, o2: Opera): Int {

    // Earlier branches win, so a title match gets -1 even when the artist differs.
    val key1 = when {
      base.title == o1.title -> -1
      base.playName == o1.playName && base.artist == o1.artist -> 0
      base.artist == o1.artist -> 1
      o1.artist?.contains(base.artist.toString()) == true && base.playName == o1.playName -> 2
      o1.artist?.contains(base.artist.toString()) == true -> 3
      else -> 100
    }

    val key2 = when {
      base.title == o2.title -> -1
      base.playName == o2.playName && base.artist == o2.artist -> 0
      base.artist == o2.artist -> 1
      o2.artist?.contains(base.artist.toString()) == true && base.playName == o2.playName -> 2
      o2.artist?.contains(base.artist.toString()) == true -> 3
      else -> 100
    }


    // For example, a same-artist opera (1) sorts before an unrelated one (100).
    return compareValues(key1, key2)
  }
}
