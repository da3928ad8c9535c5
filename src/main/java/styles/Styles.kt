package styles

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import theme.AppTheme

/** Sets up the app-wide theme objects for the build's brand. */
interface ThemeConfigurator {
    fun configureTheme()
}

/** Colours of the secondary (outlined) buttons. */
@Immutable
class ButtonStyle(val background: Color, val border: Color)

val LocalButtonStyle = staticCompositionLocalOf { ButtonStyle(background = Color.Transparent, border = Color(0xFF6D6D6D)) }

/** Screen content in the app theme. */
@Composable
fun ThemedContent(content: @Composable () -> Unit) = AppTheme(content)
