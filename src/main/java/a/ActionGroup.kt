package a

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable

/**
 * Two choices side by side: [firstSelected] and [secondSelected] mark the chosen one, and a tap
 * on either calls its own action ([onFirstClick], [onSecondClick]).
 */
@Composable
fun ActionGroup(
    firstSelected: Boolean,
    secondSelected: Boolean,
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit
) {
    Row {
        RadioButton(selected = firstSelected, onClick = onFirstClick)
        RadioButton(selected = secondSelected, onClick = onSecondClick)
    }
}
