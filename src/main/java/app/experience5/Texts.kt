package app.experience5

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import theme.AppTheme

/** Texts of the experience screens. */
object Texts {

    /** [text] in the body style, drawn in [color]. */
    @Composable
    fun ColoredText(modifier: Modifier, color: Color, text: String) {
        Text(text = text, modifier = modifier, color = color, style = AppTheme.typography.body)
    }
}
