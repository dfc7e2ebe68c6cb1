/*
 * Sends the repository's active picture count as an analytics event; nothing is sent when the
 * result is a failure or null.
 */
package unnamed

import com.telnovan.huangmei.ui.image.ImageSliderActivity
import com.umeng.analytics.MobclickAgent

class ImageSliderCoroutine(private val activity: ImageSliderActivity) {

  suspend fun run() {
    val result = activity.picRepository.countActivePics()
    val count = result.getOrNull() ?: return
    MobclickAgent.onEvent(activity, "active_pic_count", count.toString())
  }
}
