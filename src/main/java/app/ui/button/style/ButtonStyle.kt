package app.ui.button.style

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** What a button shows: its text, its image, or both. */
enum class ButtonContent { TEXT, IMAGE, TEXT_AND_IMAGE }

/** The height of a button. */
enum class ButtonSize(val height: Dp) {
    Small(36.dp),
    Medium(48.dp),
    Large(64.dp),
}
