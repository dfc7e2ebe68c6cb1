/*
 * Saves a video and signs up a user in the store, then sets the like and reads the likers inside
 * one coroutine. Idling the main looper lets the store's callbacks run.
 */
package unnamed

import cn.bmob.v3.BmobObject
import com.telnovan.huangmei.data.model.HmVideo
import com.telnovan.huangmei.data.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A user who likes a video is among the video's likers. */
@RunWith(RobolectricTestRunner::class)
class VideoBmobQueriesTest {

    @Test
    fun aUserWhoLikedTheVideoIsAmongItsLikers() {
        val video = HmVideo()
        video.title = "《天仙配》选段"
        video.save(null)
        val user = User()
        user.username = "ximi"
        user.setPassword("secret")
        user.signUp<User>(null)
        ShadowLooper.idleMainLooper()
        val queries = VideoBmobQueries()
        var likers: List<BmobObject>? = null
        // Unconfined starts the coroutine on the test thread; after it suspends, it resumes as the
        // idled looper delivers results.
        CoroutineScope(Dispatchers.Unconfined).launch {
            queries.setVideoLiked(video, user, true).getOrThrow()
            likers = queries.fetchVideoLikes(video).getOrThrow()
        }
        ShadowLooper.idleMainLooper()
        // likers stays null if the coroutine did not finish, so the test fails instead of passing.
        assertEquals(listOf(user.objectId), likers?.map { it.objectId })
    }
}
