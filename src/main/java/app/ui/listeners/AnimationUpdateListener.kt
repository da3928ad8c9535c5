/*
 * Routes value-animator frames to one of three targets chosen by kind. Kind 0 fades an icon
 * through its alpha, kind 1 recolours an indicator animation and reveals an overlay once past the
 * midpoint, and any other kind drives an AnimatedView's progress. The target is cast on every
 * frame, so a wrong target fails only when the animator runs.
 */
package app.ui.listeners

import android.animation.ValueAnimator
import android.graphics.ColorFilter
import com.airbnb.lottie.LottieProperty as AnimationProperties
import app.animation.DelegatingValueCallback
import app.eventdispatch.EventDispatcher
import app.widgets.AnimatedView
import app.eventdispatch.IndicatorColorSource as FeatureCallbackAdapter

class AnimationUpdateListener(val target: Any, val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val target: Any? = this.target
        when (kind) {
            // animatedValue must be a Float, as a float animator produces; any other value type
            // fails the cast.
            0 ->
                (target as HeadphoneCheckFragment).iconView
                    .setAlpha(valueAnimator.animatedValue as Float)
            1 -> {
                val eventDispatcher = target as EventDispatcher
                // The check uses animatedFraction, not animatedValue, so it depends only on the
                // timeline position: at 0.6 the branch runs, at 0.5 it does not. It runs on every
                // later frame too, adding the colour-filter callback again each time.
                if (valueAnimator.animatedFraction > 0.5f) {
                    val indicator = eventDispatcher.indicatorView
                    val filter: ColorFilter = AnimationProperties.COLOR_FILTER
                    val callbackAdapter = FeatureCallbackAdapter(eventDispatcher, 13)
                    val animationView = indicator.imageView
                    val valueCallback = DelegatingValueCallback(callbackAdapter, 0)
                    animationView.addValueCallback(eventDispatcher.keyPath, filter, valueCallback)
                    // Visibility 8 is View.GONE and 0 is View.VISIBLE, so the overlay is shown
                    // only if it was gone; an INVISIBLE overlay stays as it is.
                    if (eventDispatcher.requireBinding().overlayView.visibility == 8) {
                        val binding = eventDispatcher.requireBinding()
                        if (binding.overlayView.visibility == 8) {
                            binding.overlayView.visibility = 0
                        }
                    }
                }
            }
            else -> {
                val animatedView = target as AnimatedView
                animatedView.animationProgress = valueAnimator.animatedValue as Float
                // Only invalidateRect is redrawn, not the whole view.
                animatedView.invalidate(animatedView.invalidateRect)
            }
        }
    }
}
