/*
 * Finishes a pending reverse in StatefulLottieImage. When an animation ends, it plays the
 * animation for the state that was requested meanwhile.
 */
package app.ui7

import android.animation.Animator

class ReverseAnimatorListener(private val stateHolder: StatefulLottieImage) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        val target = stateHolder
        // With no current state there is nothing to play, so the end event is ignored.
        val state = target.currentState ?: return
        if (target.reversePending) {
            target.reversePending = false
            val imageView = target.imageView
            // Flipping the sign undoes the reversal set in setState, so the next animation plays
            // forward again.
            imageView.speed = -imageView.speed
            target.applyStateAnimation(imageView, state)
        }
    }
}
