/*
 * Standalone view helpers with no shared state: incrementing a numeric label, a delayed fade that
 * ends by hiding a view, detaching a view, reading screen width, showing or hiding a container by
 * its text, and reading trimmed input.
 */
package com.telnovan.huangmei.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.widget.EditText
import android.widget.TextView

fun incrementNumberText(textView: TextView) {
    try {
        // Text that is not an integer, such as "" or "1.5", throws NumberFormatException, which is
        // caught and leaves the text unchanged. For example, "9" becomes "10".
        var count = textView.text.toString().toInt()
        count ++
        textView.text = count.toString()
    }catch (e: NumberFormatException){

    }
}

fun fadeOutAndHide(view: View) {
    val fadeOut: Animation = AlphaAnimation(1f, 0f)
    fadeOut.interpolator = AccelerateInterpolator()
    // The view stays opaque for 1000 ms, then fades over 1000 ms, so it disappears about two
    // seconds after the call.
    fadeOut.startOffset = 1000
    fadeOut.duration = 1000
    val animation = AnimationSet(false)
    animation.addAnimation(fadeOut)
    fadeOut.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation) {
            // GONE also frees the view's layout space once the fade finishes.
            view.visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animation) {}
        override fun onAnimationStart(animation: Animation) {}
    })
    view.startAnimation(animation)
}

/**
 * Returns null and removes nothing when the receiver is null or its parent is not a ViewGroup.
 */
fun View?.removeFromParent() = (this?.parent as? ViewGroup)?.removeView(this)

fun Context.getScreenWidth():Int{
    return this.resources.displayMetrics.widthPixels
}

fun ViewGroup.setTextOrHide(text: String, textView: TextView? = null) {
    var textView = textView
    if (textView == null) {
        // Only direct children are searched, and the first TextView found is used.
        for (i in 0 until this.childCount) {
            if (this.getChildAt(i) is TextView) {
                textView = this.getChildAt(i) as TextView
                break
            }
        }
    }

    if (text.isBlank()) {
        this.visibility = View.GONE
    } else {
        this.visibility = View.VISIBLE
        // If no TextView was found, the group still becomes visible but no text is set.
        textView?.text = text
    }
}

/**
 * Leading and trailing whitespace is removed, so input of only spaces returns an empty string.
 */
fun EditText.getTrimmedText(): String = this.text.toString().trim()
