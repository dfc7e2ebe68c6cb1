/*
 * Hands the whole video list to saveAllVideos in one call.
 */
package unnamed

import com.telnovan.huangmei.data.model.HmVideo

suspend fun saveVideoList(repository: SearchRepository, videoList: List<HmVideo>) {
  repository.videoQueries.saveAllVideos(videoList)
}
