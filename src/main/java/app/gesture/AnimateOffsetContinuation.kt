package app.gesture

import androidx.compose.animation.core.spring
import androidx.compose.ui.geometry.Offset

suspend fun DragState.animateOffsetContinuation(offset: Long) {
    val animatable = this.settleAnimatable
    // Snapping first makes the spring start exactly at the given offset.
    animatable.snapTo(Offset(offset))
    // Spring back to zero with a visibility threshold of 0.5 on both axes
    val threshold = (0.5f.toRawBits().toLong() shl 32) or (0.5f.toRawBits().toLong() and 0xffffffffL)
    val spec = spring(stiffness = 400.0f, visibilityThreshold = Offset(threshold))
    this.settleAnimatable.animateTo(Offset(0L), spec)
    // Reached only after animateTo finishes; a cancellation leaves the key set.
    this.settleKeyState.value = null
}
