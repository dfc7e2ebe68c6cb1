/*
 * Pairs an AlbumViews and a TrackViews, each nullable and created empty by default.
 */
package com.telnovan.huangmei.entity.gson

data class DataX(
    var albumViews: AlbumViews? = AlbumViews(),
    var trackViews: TrackViews? = TrackViews()
)
