/*
 * Wraps a nullable list of XTrack values, empty by default.
 */
package com.telnovan.huangmei.entity.gson

data class TrackViews(
    var tracks: List<XTrack>? = listOf()
)
