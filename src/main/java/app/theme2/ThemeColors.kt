/*
 * Turns the app theme's colours of the current composition into the voice-control sheet's plain
 * colours and its part gradients. Both get() and gradients read AppTheme.colors and build new
 * objects on every call, so they follow theme changes, and they can only be called from
 * composition. Several parts share one source pair: the header, section background and card
 * background all use the card gradient.
 */
package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import theme.AppTheme

/** Start and end colour of one gradient of the voice-control sheet. */
class SheetGradient(val start: Color, val end: Color) {
    /**
     * A two-element list in start-then-end order, built anew on each read.
     */
    val colors: List<Color> get() = listOf(start, end)
}

/** Plain colours of the voice-control sheet. */
class SheetColors(
    val gradientStart: Color,
    val gradientEnd: Color,
    val text: Color,
    val sectionText: Color,
    val sectionIcon: Color,
)

/** Gradients of the voice-control sheet's parts. */
class SheetGradients(
    val header: SheetGradient,
    val primaryButton: SheetGradient,
    val secondaryButton: SheetGradient,
    val sectionBackground: SheetGradient,
    val sectionBorder: SheetGradient,
    val cardAccent: SheetGradient,
    val cardBackground: SheetGradient,
    val actionButton: SheetGradient,
)

/**
 * Colours of the voice-control sheet, taken from the app theme ([AppTheme]) of the current
 * composition.
 */
object ThemeColors {

    /**
     * Read-only composable: it only reads the theme and emits no UI.
     */
    @Composable
    @ReadOnlyComposable
    fun get(): SheetColors = AppTheme.colors.let {
        // The text and sectionText fields both take text.primary, so the section labels match the
        // body text.
        SheetColors(
            gradientStart = it.background.gradientStart,
            gradientEnd = it.background.gradientEnd,
            text = it.text.primary,
            sectionText = it.text.primary,
            sectionIcon = it.icon.primary,
        )
    }

    /**
     * This is a getter, not a stored value, so each read rebuilds the gradients from the current
     * theme.
     */
    val gradients: SheetGradients
        @Composable @ReadOnlyComposable get() = AppTheme.colors.let {
            // The primary and action buttons both run from accent.primary to accent.main;
            // cardAccent differs only in ending at accent.secondary.
            SheetGradients(
                header = SheetGradient(it.card.gradientStart, it.card.gradientEnd),
                primaryButton = SheetGradient(it.accent.primary, it.accent.main),
                secondaryButton = SheetGradient(it.surface.primary, it.surface.secondary),
                sectionBackground = SheetGradient(it.card.gradientStart, it.card.gradientEnd),
                sectionBorder = SheetGradient(it.surface.stroke, it.surface.stroke2),
                cardAccent = SheetGradient(it.accent.primary, it.accent.secondary),
                cardBackground = SheetGradient(it.card.gradientStart, it.card.gradientEnd),
                actionButton = SheetGradient(it.accent.primary, it.accent.main),
            )
        }
}
