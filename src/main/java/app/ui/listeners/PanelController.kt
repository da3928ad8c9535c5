package app.ui.listeners

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

/**
 * A panel that fades back in after an animation ends (AnimationListener kind 2 calls [reset] and
 * then starts [fadeAnimator]): reset puts the panel's view back to transparent, and the fade
 * brings its alpha from 0 to 1.
 */
class PanelController(@JvmField val view: View) {
    @JvmField
    val fadeAnimator: Animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)

    fun reset() {
        view.alpha = 0f
    }
}
