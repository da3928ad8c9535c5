@file:JvmName("Collections2")

package widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RangeSlider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A range slider showing [start] to [end] on the scale 0 to [max]; [enabled] whether it takes
 * drags. [onRangeChange] gets each new range.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rangeSlider(
    enabled: Boolean,
    start: Float,
    end: Float,
    max: Float,
    onRangeChange: (ClosedFloatingPointRange<Float>) -> Unit
) {
    RangeSlider(
        value = start..end,
        onValueChange = onRangeChange,
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        valueRange = 0f..max
    )
}
