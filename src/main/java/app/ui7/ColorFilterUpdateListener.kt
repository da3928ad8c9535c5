/*
 * On every frame of an animation, registers a solid color filter on the given key path of a Lottie
 * view, tinting those elements with one fixed color.
 */
package app.ui7

import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.model.KeyPath as f_2

class ColorFilterUpdateListener(
    private val lottieImageView: LottieAnimationView,
    private val elementPath: f_2,
    private val targetColor: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val colorFilterProperty = LottieProperty.COLOR_FILTER
        // The callback ignores the frame info and always returns the same SRC_ATOP filter, so the
        // color stays constant across frames.
        val lambda = SimpleLottieValueCallback<android.graphics.ColorFilter> { _ -> PorterDuffColorFilter(targetColor, PorterDuff.Mode.SRC_ATOP) }
        lottieImageView.addValueCallback(elementPath, colorFilterProperty, lambda)
    }
}
