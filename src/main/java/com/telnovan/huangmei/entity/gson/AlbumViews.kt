/*
 * Wraps a nullable list of Album values, which starts as an empty list.
 */
package com.telnovan.huangmei.entity.gson

data class AlbumViews(
    var albums: List<Album>? = listOf()
)
