/*
 * Orders artists by ratingCount from highest to lowest by comparing negated counts.
 */
package com.telnovan.huangmei.utils

import com.telnovan.huangmei.data.model.Artist

class BizUtilCompanionGetHotArtistFromAllInlinedSortedByClosure : Comparator<Artist> {
  override fun compare(o1: Artist, o2: Artist): Int {
    return compareValues(-o1.ratingCount, -o2.ratingCount)
  }
}
