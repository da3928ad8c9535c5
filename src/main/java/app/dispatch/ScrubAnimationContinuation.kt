/*
 * Runs one animation on controller.E across the given offset and returns at once when the offset
 * is null. The duration is the offset divided by a pixels-per-millisecond speed. maxMargin picks
 * between two specs: Int.MAX_VALUE builds one through y.e_2.n, and any other value wraps the same
 * base spec in y.T_2 with maxMargin and Restart.
 */
package app.dispatch

import A.J0_2
import kotlin.math.abs
import kotlin.math.ceil

suspend fun ScrubAnimationContinuation(offset: Float?, controller: J0_2) {
    if (offset == null) return

    val maxMargin = controller.p
    val scrollingSize = offset
    val focussedItemMargin = controller.s
    val minMargin = controller.q
    val maxDuration = controller.t

    // Pixels per millisecond at the configured velocity.
    val absPx = abs(P0.f_2.v(controller).B.o0(maxDuration)) / 1000f

    // ceil rounds up, so 250 px at 0.3 px per ms gives 834 ms rather than 833.
    val calculatedDuration = ceil(scrollingSize / absPx).toFloat().toInt()

    val targetMarginStart = minMargin
    // For example, a focussed item margin of 40 and a minimum margin of 10 give -30.
    val targetMarginEnd = -(focussedItemMargin - targetMarginStart)

    val conditionallyAnimation = when (maxMargin) {
        Int.MAX_VALUE -> {
            val animConfig = y.l0_2(
                calculatedDuration,
                minMargin,
                y.z_2.c
            )
            y.e_2.n(
                animConfig,
                null,
                targetMarginEnd.toLong(),
                2
            )
        }
        else -> {
            y.T_2(
                maxMargin,
                y.l0_2(
                    calculatedDuration,
                    minMargin,
                    y.z_2.c
                ),
                y.S_2.Restart,
                targetMarginEnd.toLong()
            )
        }
    }

    // The offset is reset before the run and again once it ends or fails.
    controller.E.f(0f)
    try {
        y.d_2.d(
            controller.E,
            scrollingSize,
            conditionallyAnimation,
            null,
            12
        )
    } finally {
        controller.E.f(0f)
    }
}
