package buttonstyle

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** Size of a design-system button, given by the padding around its content. */
enum class ButtonSize(val padding: PaddingValues) {
    Small(PaddingValues(horizontal = 12.dp, vertical = 6.dp)),
    Medium(PaddingValues(horizontal = 16.dp, vertical = 10.dp)),
    Large(PaddingValues(horizontal = 24.dp, vertical = 14.dp)),
}
