/*
 * Drives a smooth scroll towards a target that can move while it runs. Each pass measures how far
 * the animated value is from the target. A far target gets one jump of maxStep and then a tween
 * over the rest. An immediate request or a near target is scrolled in one call. The target,
 * animation state and pending delta live in refs shared with the frame callback and the wait
 * helper, either of which can move the target and ask for another pass.
 */
package app.misc

import animation.AnimationValueState
import animation.Animations
import animation.Easings
import frames.FrameCallback
import kotlin.jvm.internal.Ref
import numbers.NumberUtils

/**
 * Scrolls towards [target], stepping by at most [maxStep] per tween, until no further
 * scrolling is pending.
 */
class SnapAnimationCoroutine(
    private val target: Ref.FloatRef,
    private val animationStateRef: Ref.ObjectRef<AnimationValueState>,
    private val pendingDeltaRef: Ref.ObjectRef<ScrollDelta>,
    private val maxStep: Float,
    private val scroller: SmoothScroller,
    private val speed: Float,
    private val scrollState: FlingScrollState
) : suspend (ScrollReceiver) -> Unit {

    override suspend fun invoke(scope: ScrollReceiver) {
        val keepGoing = Ref.BooleanRef()
        keepGoing.element = true
        while (keepGoing.element) {
            // Cleared on every pass, so the loop ends unless the frame callback or awaitNext sets
            // it again.
            keepGoing.element = false
            // For example, a target of 500 with the state at 120 gives 380 remaining.
            val remaining = target.element - (animationStateRef.element.valueState.value as Number).toFloat()
            val immediate = pendingDeltaRef.element.immediate
            if (!immediate) {
                val distance = Math.abs(remaining)
                // With maxStep 100, a remaining 380 jumps by 100 first; signum makes a remaining
                // -380 jump by -100.
                if (!(distance < maxStep)) {
                    val step = Math.signum(remaining) * maxStep
                    scroller.scrollBy(scope, step)
                    val current = animationStateRef.element
                    // Moves the state to the jumped-to value so the tween starts where the jump
                    // left off.
                    val updated = Animations.copyState(
                        current,
                        (current.valueState.value as Number).toFloat() + step,
                        0f,
                        30
                    )
                    animationStateRef.element = updated
                    // Remaining distance over speed, rounded, then capped at 100: 280 left at
                    // speed 2 gives 140, which is used as 100.
                    val duration = NumberUtils.roundToInt(
                        Math.abs(target.element - (updated.valueState.value as Number).toFloat()) / speed
                    )
                    val clampedDuration = if (duration > 100) 100 else duration
                    val state = animationStateRef.element
                    val targetValue = target.element
                    val onValue = ViewportContentLambda(scroller, pendingDeltaRef, target, scrollState, keepGoing, 0)
                    val lastValue = Ref.FloatRef()
                    lastValue.element = (state.valueState.value as Number).toFloat()
                    Animations.animateTo(
                        state,
                        targetValue,
                        Animations.tween(clampedDuration, Easings.standard, 2),
                        true,
                        FrameCallback(lastValue, scroller, scope, onValue, 2)
                    )
                    // If the callback did not already ask for another pass, wait for a new request
                    // for 50 minus the tween time, for example 20 after a 30 tween.
                    if (!keepGoing.element) {
                        keepGoing.element = SmoothScroller.awaitNext(
                            scroller,
                            pendingDeltaRef,
                            target,
                            scrollState,
                            animationStateRef,
                            50L - clampedDuration
                        )
                    }
                    continue
                }
            }
            // Immediate requests and targets closer than maxStep are scrolled in one call and then
            // wait up to 50 for more.
            scroller.scrollBy(scope, remaining)
            keepGoing.element = SmoothScroller.awaitNext(
                scroller,
                pendingDeltaRef,
                target,
                scrollState,
                animationStateRef,
                50L
            )
        }
    }
}
