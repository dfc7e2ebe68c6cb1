package unnamed

import android.app.Activity
import android.content.Intent
import android.transition.Transition
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * The picture screens' hero transition: a caller that opens the pager from a shown picture puts
 * that picture's address in HERO_URL; the pager shows it in its hero view while the enter
 * transition runs.
 */
object SharedElementHelper {
    const val HERO_URL = "hero_url"
    const val TRANSITION_NAME = "hero_pic"

    @JvmStatic
    fun hasSharedElement(intent: Intent): Boolean = !intent.getStringExtra(HERO_URL).isNullOrEmpty()

    /** Loads the hero picture, then reports the end of the enter transition (at once when there is none). */
    @JvmStatic
    fun runEnterTransition(activity: Activity, hero: ImageView, onEnd: Runnable) {
        hero.transitionName = TRANSITION_NAME
        Glide.with(hero).load(activity.intent.getStringExtra(HERO_URL)).into(hero)
        val transition = activity.window.sharedElementEnterTransition
        if (transition == null) {
            onEnd.run()
            return
        }
        transition.addListener(object : Transition.TransitionListener {
            override fun onTransitionEnd(t: Transition) = onEnd.run()
            override fun onTransitionCancel(t: Transition) = onEnd.run()
            override fun onTransitionStart(t: Transition) {}
            override fun onTransitionPause(t: Transition) {}
            override fun onTransitionResume(t: Transition) {}
        })
    }
}
