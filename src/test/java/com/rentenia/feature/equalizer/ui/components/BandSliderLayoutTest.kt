package com.rentenia.feature.equalizer.ui.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.IntSize
import org.junit.Assert.assertEquals
import org.junit.Test

/** A drag on the band slider maps the touch height to a step index. */
class BandSliderLayoutTest {

    private fun dragTo(width: Int, height: Int, steps: Int, y: Float): Int {
        val scope = object : PointerInputScope {
            override val size: IntSize = IntSize(width, height)
            override val viewConfiguration: ViewConfiguration
                get() = throw UnsupportedOperationException()
            override val density: Float = 1f
            override val fontScale: Float = 1f
            override suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R): R =
                throw UnsupportedOperationException()
        }
        val change = PointerInputChange(PointerId(0L), 0L, Offset(0f, y), true, 0L, Offset(0f, y), true, false)
        var index = -1
        onVerticalDrag({}, scope, steps, change, { index = it })
        return index
    }

    @Test
    fun trackNotAMultipleOfStepsMapsToMatchingIndex() {
        // padding 10, track 150 px for 100 steps: 1.5 px per step, 75 px up is step 50
        assertEquals(50, dragTo(20, 170, 100, 85f))
    }

    @Test
    fun trackShorterThanStepsDoesNotCrash() {
        // track 5 px for 10 steps; a touch at the bottom end is step 0
        assertEquals(0, dragTo(20, 25, 10, 15f))
    }
}
