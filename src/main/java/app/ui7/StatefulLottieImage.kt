/*
 * Drives a Lottie view through running, success and failure animations. Each state maps to an
 * animation resource. setState either plays the new one at once, or reverses the running loop to
 * its start first. ReverseAnimatorListener then plays the pending state when that reverse ends.
 */
package app.ui7

import theme.resolveAttrInt
import app.ui7.AnimationState.FAILURE
import app.ui7.AnimationState.RUNNING
import app.ui7.AnimationState.SUCCESS
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.model.KeyPath as f_2

class StatefulLottieImage(val imageView: LottieAnimationView,
    failureImage: Int = 2131951648) {
    // order as they appear in the enum
    private val imageMap = mapOf(
        RUNNING to 2131951649,
        SUCCESS to 2131951647,
        FAILURE to failureImage
    )

    // Only to animate the ending of the current loop
    var reversePending = false
    /**
     * This is the state most recently requested, read by the listener when a reverse finishes.
     */
    var currentState: AnimationState? = null
    private val animatorListener = ReverseAnimatorListener(this)

    init {
        // Every state needs an animation, so construction fails when the enum size and the map
        // size differ.
        if (AnimationState.values().size != imageMap.size) {
            throw IllegalArgumentException("All States require a corresponding Image.")
        }
    }

    fun setState(targetState: AnimationState, skipAnimIfPossible: Boolean) {
        currentState = targetState
        val imageView = imageView
        // If the view is animating and the caller allows skipping, the loop plays backwards once.
        // A repeat count of zero stops it at the start, and the end event triggers the new state.
        // A second call during a pending reverse only updates currentState.
        if (imageView.isAnimating && skipAnimIfPossible && !reversePending) {
            imageView.speed = -imageView.speed
            reversePending = true
            imageView.setRepeatCount(0)
        } else {
            applyStateAnimation(imageView, targetState)
        }
        imageView.addAnimatorListener(animatorListener)
    }

    fun applyStateAnimation(targetImageView: LottieAnimationView, targetState: AnimationState) {
        val resource = imageMap[targetState]
        if (resource != null) {
            targetImageView.setAnimation(resource)
            when (targetState) {
                RUNNING -> {
                    // The tint is added only for the built-in animations, so a custom failureImage
                    // keeps its own colors.
                    if (imageMap[RUNNING] == 2131951649) {
                        val v = resolveAttrInt(2130969876, targetImageView.context)
                        val keyPath = f_2("**")
                        targetImageView.addAnimatorUpdateListener(ColorFilterUpdateListener(targetImageView, keyPath, v))
                    }
                }
                SUCCESS -> {
                    if (imageMap[SUCCESS] == 2131951647) {
                        val v = resolveAttrInt(2130969876, targetImageView.context)
                        val keyPath = f_2("**")
                        targetImageView.addAnimatorUpdateListener(ColorFilterUpdateListener(targetImageView, keyPath, v))
                    }
                }

                FAILURE -> {
                    if (imageMap[FAILURE] == 2131951648) {
                        val v = resolveAttrInt(2130969861, targetImageView.context)
                        val keyPath = f_2("**")
                        targetImageView.addAnimatorUpdateListener(ColorFilterUpdateListener(targetImageView, keyPath, v))
                    }
                }
            }
            // Continuous states loop without end (-1); the rest play once.
            targetImageView.setRepeatCount(if (targetState.isContinuous()) -1 else 0)
            targetImageView.playAnimation()
        }
    }
}
