/*
 * Suspending block that only forwards to the pending animator's animate call, in the shape launch
 * takes.
 */
package app.misc

import kotlinx.coroutines.CoroutineScope

/** Runs the animation of [scrollAnimator]. */
class ScrollAnimationCoroutine(
    private val scrollAnimator: PendingScrollAnimator
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scrollAnimator.animate()
    }
}
