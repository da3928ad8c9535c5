package app.sheettheme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.gradient.Gradient
import theme.AppTheme

/**
 * The colours of a feature sheet (app/crosssell3/PaywallSheetFragment): the background's top and
 * bottom ([SheetColors.gradientTop], [SheetColors.gradientBottom]), the text on it
 * ([SheetColors.content]), and the gradients of its title, header divider, button and button
 * border; taken from the app's theme.
 */
object SheetTheme {

    val colors: SheetColors
        @Composable @ReadOnlyComposable get() = AppTheme.colors.let {
            SheetColors(gradientTop = it.gradient.start, gradientBottom = it.gradient.end, content = it.text.primary)
        }

    val gradients: SheetGradients
        @Composable @ReadOnlyComposable get() = AppTheme.colors.let {
            val accent = Gradient(listOf(it.accent.primary, it.accent.secondary))
            SheetGradients(
                title = Gradient(listOf(it.text.primary, it.text.primary)),
                header = accent,
                button = accent,
                buttonBorder = Gradient(listOf(it.accent.secondary, it.accent.primary)),
            )
        }
}

class SheetColors(val gradientTop: Color, val gradientBottom: Color, val content: Color)

class SheetGradients(val title: Gradient, val header: Gradient, val button: Gradient, val buttonBorder: Gradient)
