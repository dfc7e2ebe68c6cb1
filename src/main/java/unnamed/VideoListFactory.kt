/*
 * Each call builds a fresh factory but goes through the activity's ViewModelProvider. The model is
 * therefore created only once per store, and the show_mine extra is read only at that first
 * creation; later calls return the same instance.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.telnovan.huangmei.ui.video.VideoListActivity

/**
 * Makes the video list's view model in the activity's store; the "show_mine" extra makes it the
 * list of the user's liked videos.
 */
class VideoListFactory(private val activity: VideoListActivity, private val kind: Int) : () -> CategoryViewModel2 {
    override fun invoke(): CategoryViewModel2 {
        val factory = viewModelFactory {
            initializer { CategoryViewModel2(activity.intent.getBooleanExtra("show_mine", false)) }
        }
        return ViewModelProvider(activity, factory)[CategoryViewModel2::class.java]
    }
}
