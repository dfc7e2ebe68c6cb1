/*
 * Wraps one non-null TrackInfo from this package, created fresh for each instance.
 */
package com.telnovan.huangmei.entity.gson

class XTrack {
    var trackInfo: TrackInfo = TrackInfo()
}
