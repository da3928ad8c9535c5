/*
 * Runs a fling as a suspending block. Unless the speed is tiny, it drives a decay animation that
 * starts at 0 with the given velocity. Each frame goes to a callback built with refs for the last
 * value and the velocity left. It returns the velocity left, or the animation's own velocity if it
 * is cancelled.
 */
package app.misc

import animation.Animations
import frames.FrameCallback
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/** Runs a decay fling for [velocity] and returns the velocity left when it ends. */
class FlingCoroutine(
    private val velocity: Float,
    private val flingAnimation: FlingConfig,
    private val scrollHandle: ScrollHandle
) : suspend (CoroutineScope) -> Float {

    override suspend fun invoke(scope: CoroutineScope): Float {
        // A magnitude of at most 1, or NaN, fails the check and is returned unchanged without
        // animating.
        if (!(Math.abs(velocity) > 1f)) {
            return velocity
        }

        // Held in a ref so the frame callback can update it while the decay runs.
        val velocityLeft = Ref.FloatRef()
        velocityLeft.element = velocity
        val lastValue = Ref.FloatRef()
        val animationState = Animations.createState(28, 0f, velocity)
        try {
            val config = flingAnimation
            val decaySpec = config.decaySpec
            val onFrame = FrameCallback(lastValue, scrollHandle, velocityLeft, config, 1)
            Animations.animateDecay(animationState, decaySpec, false, onFrame)
        } catch (e: CancellationException) {
            // On cancellation the animation's velocity at that moment replaces whatever the
            // callback last stored.
            velocityLeft.element = (animationState.velocity() as Number).toFloat()
        }
        return velocityLeft.element
    }
}
