/*
 * Retrofit callback that turns a song search response into HmVideo items for the fragment. On
 * failure it clears the swipe refresh state and shows the no-data toast. On success it maps each
 * song to a video with fixed size and flags and passes the list to applyData.
 */
package com.telnovan.huangmei.mvvm.search

import com.telnovan.huangmei.R
import com.telnovan.huangmei.mvvm.sgApi.KgSongSearchResponse
import com.telnovan.huangmei.mvvm.video.HmVideo
import com.telnovan.huangmei.utils.showToast
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResFragmentSearchKgVideosClosure(
    val fragment: ResFragment
) : Callback<KgSongSearchResponse> {
    override fun onFailure(call: Call<KgSongSearchResponse>, t: Throwable) {
        fragment.swipe?.isRefreshing = false
        fragment.getString(R.string.no_data).showToast()
    }

    override fun onResponse(
        call: Call<KgSongSearchResponse>,
        response: Response<KgSongSearchResponse>
    ) {
        // A missing body or song list returns without calling applyData or clearing the refresh
        // state.
        val body = response.body() ?: return
        val songList = body.songList?.songs ?: return
        val videos = songList.map { song ->
            HmVideo().apply {
                url = song.id.toString()
                sType = "kg"
                // The first eight characters of the hash form a path segment, and only hashes
                // longer than eight get a cover. For example, the hash abcdef1234 gives
                // .../abcdef12/abcdef1234.
                coverImage = if (song.hash.length > 8) {
                    "http://imge.kugou.com/mvhdpic/${song.hash.substring(0, 8)}/${song.hash}"
                } else {
                    ""
                }
                width = 800
                height = 480
                sKey = song.id.toString()
                deleted = false
                vType = 10
                order = -100
                // Removes the <em> markup from the song name.
                title = song.name.replace("<em>", "").replace("</em>", "")
                playedCount = 10
            }
        }
        fragment.applyData(videos, null)
    }
}
