package unnamed

import com.telnovan.huangmei.ui.image.ImageSliderActivity

class ImageSliderCoroutine(private val activity: ImageSliderActivity) {

  suspend fun run() {
    val result = (activity.picRepository as PicRepositoryImpl).countActivePics()
    // A failed or null count skips tracking entirely.
    val count = result.getOrNull() ?: return
    val context = Analytics.defaultContext
    Analytics.track(Event.ACTIVE_PIC_COUNT, count)
  }
}
