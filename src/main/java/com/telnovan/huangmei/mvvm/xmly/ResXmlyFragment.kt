/*
 * Fragment that shows xmly search results. On refresh it reads a preference switch, and when that
 * is "api" it searches the service for tracks by keyword and passes the mapped Track list to
 * applyData. Tapping a row opens XmlyAlbumActivity for that track's album.
 * submitXmlyTrackToRawOpera copies one track into an Opera record and saves it to Bmob.
 * newInstance packs the keyword, keyword type and resource type into the fragment arguments.
 */
package com.telnovan.huangmei.mvvm.xmly

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.SaveListener

import com.chad.library.adapter.base.BaseQuickAdapter
import com.telnovan.huangmei.R
import com.telnovan.huangmei.entity.Opera
import com.telnovan.huangmei.entity.gson.HxmlySearchEntity
import com.telnovan.huangmei.mvvm.search.ResFragment
import com.telnovan.huangmei.mvvm.xmly.holder.Album
import com.telnovan.huangmei.mvvm.xmly.holder.SubordinatedAlbum
import com.telnovan.huangmei.mvvm.xmly.holder.Track
import com.telnovan.huangmei.retrofit.HxmlyApi
import com.telnovan.huangmei.utils.SharedPreferencesUtil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResXmlyFragment : ResFragment() {

    private fun searchXmlyApi() {
        HxmlyApi.getInstance().getService().search(keyword, "track").enqueue(object : Callback<HxmlySearchEntity> {
            override fun onResponse(
                call: Call<HxmlySearchEntity>,
                response: Response<HxmlySearchEntity>
            ) {
                // Each hit becomes a Track whose album carries the hit's album id, title and
                // cover. A null anywhere in the body chain skips applyData, so no data is applied
                // for that response.
                response.body()?.data?.trackViews?.tracks?.map {
                    Track().apply {
                        trackTitle = it.trackInfo.title
                        album = SubordinatedAlbum().apply {
                            albumId = it.trackInfo.album_id
                            albumTitle = it.trackInfo.album_title
                            coverUrlLarge = it.trackInfo.album_cover_path
                        }
                        coverUrlMiddle = it.trackInfo.cover_path
                        playUrl64 = ""
                    }
                }?.let {
                    applyData(it, null)
                }
            }

            override fun onFailure(call: Call<HxmlySearchEntity>, t: Throwable) {
            }

        })
    }

    private fun searchXmlyTracks() {
        // Only the value "api" starts a search; any other value, or none, makes a refresh do
        // nothing.
        when (SharedPreferencesUtil.getString("xmly_search_switch")) {
            "api" -> searchXmlyApi()
        }
    }

    override fun refreshRes() {
        searchXmlyTracks()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These are set in onCreate, which runs before onViewCreated sets up rv and adapter.
        type = "xmly"
        item = R.layout.item_xmlytrack_res
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rv?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // A click only acts when the row's item is a Track; the Album passed on takes the track
        // album's id, or 0 when it is missing.
        adapter?.setOnItemClickListener { adapter, view, position ->
            (list[position] as? Track)?.let {
                XmlyAlbumActivity.intoActivity(
                    mContext, Album().apply {
                        id = it.album?.albumId ?: 0
                        coverUrlLarge = it.album?.validCover
                        // toString on a null title gives the text "null", not null.
                        albumTitle = it.album?.albumTitle.toString()
                    }
                )
            }
        }

    }

    /**
     * The Opera is saved with isDeleted set to true. Its url is null when all five addresses are
     * empty; for example, with playUrl64 empty and playUrl32 set, it takes playUrl32.
     */
    fun submitXmlyTrackToRawOpera(track: Track) {
        val opera = Opera()
        opera.isDeleted = true
        opera.title = track.trackTitle
        // first non-empty play address
        opera.url = arrayOf(
            track.playUrl64,
            track.playUrl32,
            track.playUrl64M4a,
            track.playUrl24M4a,
            track.downloadUrl
        ).firstOrNull { it.isNotEmpty() }
        // The small cover becomes the avatar and the large cover becomes the header picture.
        opera.avatar = track.coverUrlSmall
        opera.headerPic = track.coverUrlLarge
        opera.save(object : SaveListener<String>() {
            override fun done(p0: String?, p1: BmobException?) {
            }

        })
    }

    companion object {
        @JvmStatic
        fun newInstance(keyword: String, res: String, keywordType: String = "") =
            ResXmlyFragment().apply {
                // Keyword and keyword type are trimmed, so " foo " is stored as "foo"; res is
                // stored as given.
                arguments = Bundle().apply {
                    putString("keyword", keyword.trim())
                    putString("keyword_type", keywordType.trim())
                    putString("resType", res)

                }
            }
    }
}
