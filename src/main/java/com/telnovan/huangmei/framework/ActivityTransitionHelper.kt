/*
 * Starts activities either with a scale-up animation from a source view or with a hero handoff. In
 * the hero handoff, the launching side draws the view into a bitmap, records its screen bounds and
 * parks both in one shared slot. A counter token is put into the intent, and the launched activity
 * later calls consumeHeroTransition to claim the snapshot and animate an overlay from the old
 * bounds onto its own view. Any unusable view, context or bitmap falls back to the simpler start,
 * which itself drops to a plain startActivity.
 */
package com.telnovan.huangmei.framework

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicLong

object ActivityTransitionHelper {

    /**
     * Bounds are in screen coordinates, and token must equal the intent extra for the snapshot to
     * be claimed.
     */
    data class HeroSnapshot(
        val token: Long,
        val bitmap: Bitmap,
        val bounds: Rect
    )

    private val tokenCounter = AtomicLong()

    /**
     * Holds at most one snapshot: a second hero launch before consumption replaces it, so the
     * earlier target's token no longer matches and it shows no hero.
     */
    private var pendingHeroSnapshot: HeroSnapshot? = null

    @JvmStatic
    fun startActivityWithTransition(context: Context, intent: Intent, sourceView: View?) {
        // Scaling needs an attached, laid-out view and an Activity context; otherwise the intent
        // is started with no options.
        if (context !is Activity || sourceView == null || !sourceView.isAttachedToWindow || sourceView.width == 0 || sourceView.height == 0) {
            context.startActivity(intent)
            return
        }

        // The start rectangle is the whole view, from its own top-left corner (0, 0) out to its
        // width and height.
        val options = ActivityOptionsCompat.makeScaleUpAnimation(
            sourceView,
            0,
            0,
            sourceView.width,
            sourceView.height
        )
        ContextCompat.startActivity(context, intent, options.toBundle())
    }

    fun startActivityWithHero(context: Context, intent: Intent, sourceView: View?) {
        // These are the same checks as in startActivityWithTransition, so this fallback ends in a
        // plain start.
        if (context !is Activity || sourceView == null || !sourceView.isAttachedToWindow || sourceView.width == 0 || sourceView.height == 0) {
            startActivityWithTransition(context, intent, sourceView)
            return
        }

        // runCatching turns any failure while allocating or drawing the bitmap into null, which
        // falls back to the scale-up start.
        val bitmap = runCatching {
            Bitmap.createBitmap(sourceView.width, sourceView.height, Bitmap.Config.ARGB_8888).also { bitmap ->
                sourceView.draw(Canvas(bitmap))
            }
        }.getOrNull()

        if (bitmap == null) {
            startActivityWithTransition(context, intent, sourceView)
            return
        }

        // Example: a 300x150 view at screen position (100, 200) gives bounds Rect(100, 200, 400,
        // 350).
        val location = IntArray(2)
        sourceView.getLocationOnScreen(location)
        // incrementAndGet starts at 1, so a token is never 0, the default read when the extra is
        // missing; an intent without the extra therefore never matches.
        val token = tokenCounter.incrementAndGet()
        // The target activity picks the snapshot up again by this token.
        pendingHeroSnapshot = HeroSnapshot(
            token = token,
            bitmap = bitmap,
            bounds = Rect(
                location[0],
                location[1],
                location[0] + sourceView.width,
                location[1] + sourceView.height
            )
        )
        intent.putExtra(EXTRA_HERO_TOKEN, token)

        // Zero enter and exit resources ask for no window animation, leaving the visible motion to
        // the hero overlay.
        val options = ActivityOptionsCompat.makeCustomAnimation(context, 0, 0)
        try {
            ContextCompat.startActivity(context, intent, options.toBundle())
        } catch (e: RuntimeException) {
            // Clearing the slot on a failed start keeps the bitmap from waiting for a target that
            // never launched.
            pendingHeroSnapshot = null
            throw e
        }
    }

    /**
     * Call from the launched activity; it returns silently unless the slot holds a snapshot with
     * this intent's token, and it empties the slot so the snapshot is used once.
     */
    fun consumeHeroTransition(activity: Activity, targetView: ImageView) {
        val token = activity.intent.getLongExtra(EXTRA_HERO_TOKEN, 0L)
        val snapshot = pendingHeroSnapshot?.takeIf { it.token == token } ?: return
        pendingHeroSnapshot = null
        targetView.setImageBitmap(snapshot.bitmap)
        // The target stays hidden until the overlay lands; post defers the animation until the
        // view has been laid out and has a size and position.
        targetView.alpha = 0f
        targetView.post {
            runHeroEnterAnimation(activity, targetView, snapshot)
        }
    }

    private fun runHeroEnterAnimation(
        activity: Activity,
        targetView: ImageView,
        snapshot: HeroSnapshot
    ) {
        // Every early return restores alpha so the target is never left invisible.
        val decorView = activity.window.decorView as? ViewGroup ?: run {
            targetView.alpha = 1f
            return
        }
        if (activity.isFinishing || activity.isDestroyed || !targetView.isAttachedToWindow || targetView.width == 0 || targetView.height == 0) {
            targetView.alpha = 1f
            return
        }

        // The overlay lives inside the decor view, so screen positions are converted to
        // decor-relative ones by subtracting the decor's screen location.
        val decorLocation = IntArray(2)
        val targetLocation = IntArray(2)
        decorView.getLocationOnScreen(decorLocation)
        targetView.getLocationOnScreen(targetLocation)

        val heroView = ImageView(activity).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageBitmap(snapshot.bitmap)
            // A top-left pivot makes scaling grow from the same corner that x and y place.
            pivotX = 0f
            pivotY = 0f
            x = (snapshot.bounds.left - decorLocation[0]).toFloat()
            y = (snapshot.bounds.top - decorLocation[1]).toFloat()
            layoutParams = ViewGroup.LayoutParams(snapshot.bounds.width(), snapshot.bounds.height())
        }

        decorView.addView(heroView)
        // Example: a 300x150 snapshot moving onto a 600x300 target scales by 2 on both axes,
        // ending exactly over the target.
        heroView.animate()
            .x((targetLocation[0] - decorLocation[0]).toFloat())
            .y((targetLocation[1] - decorLocation[1]).toFloat())
            .scaleX(targetView.width.toFloat() / snapshot.bounds.width())
            .scaleY(targetView.height.toFloat() / snapshot.bounds.height())
            .setDuration(320)
            .setInterpolator(DecelerateInterpolator())
            .withEndAction {
                // Reveals the real view, then drops the overlay.
                targetView.alpha = 1f
                decorView.removeView(heroView)
            }
            .start()
    }

    private const val EXTRA_HERO_TOKEN = "activity_transition_hero_token"
}
