package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import theme.AppTheme
import theme.AppTypography

/** Background colours of [RenteniaTokens.colors]: the header's surface and the accent drawn on it. */
class TokenBackgroundColors(val surface: Color, val accent: Color)

/** The fill behind a selected item. */
class TokenSelectionColors(val highlight: Color)

/** A round button's fill and the colour it flashes to while pressed. */
class TokenButtonColors(val background: Color, val pressed: Color)

/** The two ends of a vertical sheet gradient. */
class TokenGradientColors(val start: Color, val end: Color)

class TokenTextColors(val primary: Color, val secondary: Color)

class TokenColors(
    val backgroundColors: TokenBackgroundColors,
    val selectionColors: TokenSelectionColors,
    val button: TokenButtonColors,
    val gradient: TokenGradientColors,
    val text: TokenTextColors,
)

/** The corner radius of chips and cards. */
class TokenShapes(val corner: Dp)

class TokenDimensions(val shapes: TokenShapes)

/**
 * The Rentenia theme as the source-form composables read it (`RenteniaTheme.colors...`): the
 * Java [RenteniaTheme] only offers the compiled forms that take a composer, so these accessors
 * read the same design system ([AppTheme]) of the current composition.
 */
object RenteniaTokens {

    val colors: TokenColors
        @Composable @ReadOnlyComposable get() = AppTheme.colors.let {
            TokenColors(
                backgroundColors = TokenBackgroundColors(surface = it.surface.main, accent = it.accent.primary),
                selectionColors = TokenSelectionColors(highlight = it.accent.container),
                button = TokenButtonColors(background = it.button.primary, pressed = it.button.primary.copy(alpha = 0.6f)),
                gradient = TokenGradientColors(start = it.gradient.start, end = it.gradient.end),
                text = TokenTextColors(primary = it.text.primary, secondary = it.text.secondary),
            )
        }

    val typography: AppTypography
        @Composable @ReadOnlyComposable get() = AppTheme.typography

    val dimensions: TokenDimensions
        @Composable @ReadOnlyComposable get() = TokenDimensions(TokenShapes(AppTheme.dimensions.cornerRadius.regular))
}
