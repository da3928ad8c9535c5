/*
 * Animates a color between values built from two delay durations.
 */
package app.userfeedback

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.Color as s_2

/**
 * Each Long is reinterpreted as the packed bits of a Color. snapTo sets the start without
 * animation, then a 300 ms tween runs to the next value.
 */
suspend fun retryDelay(retryManager: Animatable<s_2, *>, currentNetworkDelayDuration: Long, nextNetworkDelayDuration: Long) {
    retryManager.snapTo(s_2(currentNetworkDelayDuration.toULong()))
    retryManager.animateTo(s_2(nextNetworkDelayDuration.toULong()), tween(300))
}
