package app.ui7

import android.animation.ValueAnimator
import app.audio.AudioModel
import com.airbnb.lottie.LottieAnimationView
import q5.x_2
import w5.f_2

class ColorFilterUpdateListener(
    private val lottieImageView: LottieAnimationView,
    private val elementPath: f_2,
    private val targetColor: Int
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Runs on every animation frame and sends targetColor for elementPath again each time; nothing
     * is cached between frames.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val colorFilterProperty = x_2.F
        val lambda = AudioModel(targetColor, 6)
        lottieImageView.h.a(elementPath, colorFilterProperty, q5.f_2(lambda, 0))
    }
}
