package app.ui.text.style

import androidx.compose.ui.text.font.FontWeight

/** The weights the design system's labels come in. */
enum class TextWeight(val fontWeight: FontWeight) {
    REGULAR(FontWeight.Normal),
    MEDIUM(FontWeight.Medium),
    BOLD(FontWeight.Bold),
}
