package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

/**
 * The end listener of a [CollapsingViewController]'s collapse (AnimationListener kind 0 passes
 * the controller, the view's layout params and the height it started from): the collapsed view
 * is hidden (GONE) and its layout height goes back to [height], so it can be shown again whole.
 */
class CollapseEndListener(
    @JvmField val controller: CollapsingViewController,
    @JvmField val layoutParams: ViewGroup.LayoutParams,
    @JvmField val height: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val view = controller.view
        view.visibility = View.GONE
        layoutParams.height = height
        view.layoutParams = layoutParams
    }
}

/**
 * The frame listener of a collapse, by [kind] (AnimationListener creates kind 0 only): kind 0
 * sets each animated height on the controller's view through its layout params.
 */
class ValueUpdateListener(
    @JvmField val kind: Int,
    @JvmField val controller: CollapsingViewController,
    @JvmField val layoutParams: ViewGroup.LayoutParams
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                layoutParams.height = animation.animatedValue as Int
                controller.view.layoutParams = layoutParams
            }
        }
    }
}
