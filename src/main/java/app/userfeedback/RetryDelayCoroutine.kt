package app.userfeedback

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import y0.s_2

/**
 * Jumps straight to the current delay, then animates to the next one over 300 ms.
 */
suspend fun retryDelay(retryManager: Animatable<s_2, *>, currentNetworkDelayDuration: Long, nextNetworkDelayDuration: Long) {
    retryManager.snapTo(s_2(currentNetworkDelayDuration))
    retryManager.animateTo(s_2(nextNetworkDelayDuration), tween(300))
}
