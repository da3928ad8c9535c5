package vv

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable

/**
 * Two switches, one above the other: [firstChecked] and [secondChecked] are their states, and a
 * tap on either calls its own toggle ([onFirstToggle], [onSecondToggle]).
 */
@Composable
fun ToggleGroup(
    firstChecked: Boolean,
    secondChecked: Boolean,
    onFirstToggle: () -> Unit,
    onSecondToggle: () -> Unit
) {
    Column {
        Switch(checked = firstChecked, onCheckedChange = { onFirstToggle() })
        Switch(checked = secondChecked, onCheckedChange = { onSecondToggle() })
    }
}
