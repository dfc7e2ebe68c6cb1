/*
 * Gson maps a song-detail JSON object onto these nested data classes, with each @SerializedName
 * giving the JSON key for a property. Mp3data holds audio file details, and Mvdata holds video
 * variants keyed le, rq and sq. Outside code can read only songname, mvdata and the nested
 * Le.downurl, because every other property is private. To get a video URL, a caller chains
 * response.mvdata?.le?.downurl, and every step of that chain can be null.
 */
package com.telnovan.huangmei.mvvm.sgApi

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON, or sent as
 * null, leaves that property null.
 */
data class KgSongResponse(
    @SerializedName("errcode")
    private val errcode: Int? = null,
    @SerializedName("error")
    private val error: String? = null,
    @SerializedName("hash")
    private val hash: String? = null,
    @SerializedName("id")
    private val id: Int? = null,
    @SerializedName("is_publish")
    private val isPublish: Int? = null,
    @SerializedName("mp3data")
    private val mp3data: Mp3data? = null,
    @SerializedName("mvdata")
    val mvdata: Mvdata? = null,
    @SerializedName("mvicon")
    private val mvicon: String? = null,
    @SerializedName("play_count")
    private val playCount: Int? = null,
    @SerializedName("remark")
    private val remark: String? = null,
    @SerializedName("singer")
    private val singer: String? = null,
    @SerializedName("songname")
    val songname: String? = null,
    @SerializedName("status")
    private val status: Int? = null,
    @SerializedName("timelength")
    private val timelength: Int? = null,
    @SerializedName("track")
    private val track: Int? = null,
    @SerializedName("type")
    private val type: Int? = null
) {

    data class Mp3data(
        @SerializedName("bitrate")
        private val bitrate: Int? = null,
        @SerializedName("filesize")
        private val filesize: Int? = null,
        @SerializedName("hash")
        private val hash: String? = null,
        @SerializedName("timelength")
        private val timelength: Int? = null
    )

    /**
     * Of the three variants, only le has its own fields and is readable from outside.
     */
    data class Mvdata(
        @SerializedName("le")
        val le: Le? = null,
        @SerializedName("rq")
        private val rq: Rq? = null,
        @SerializedName("sq")
        private val sq: Sq? = null
    ) {

        data class Le(
            @SerializedName("backupdownurl")
            private val backupdownurl: List<String>? = null,
            @SerializedName("bitrate")
            private val bitrate: Int? = null,
            @SerializedName("downurl")
            val downurl: String? = null,
            @SerializedName("filesize")
            private val filesize: Int? = null,
            @SerializedName("hash")
            private val hash: String? = null,
            @SerializedName("timelength")
            private val timelength: Int? = null
        )

        /**
         * Rq and Sq declare no properties, so Gson skips any keys inside those JSON objects and
         * leaves them empty.
         */
        class Rq

        class Sq
    }
}
