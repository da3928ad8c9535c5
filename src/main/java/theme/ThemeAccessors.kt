/*
 * Adds flatter views of the theme for screens that read Material-like names: AppColorScheme remaps
 * AppColors, and AppDimens exposes one shortcut size. Top-level functions build these from the
 * current composition or from a passed Composer. ThemeColors instead reads colours from a
 * view-system Context's theme.
 */
package theme

import android.content.Context
import android.util.TypedValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
class ShortcutColors(val background: Color)

/** Flat view of the theme colours for screens that read them through [appColors]. */
@Immutable
class AppColorScheme(
    val text: TextColors,
    val accent: AccentColors,
    val primary: Color,
    val surface: Color,
    val onSurface: Color,
    val textSecondary: Color,
    val textPrimary: Color,
    val shortcut: ShortcutColors,
    val onPrimary: Color,
    val outline: Color,
    val iconTint: Color,
    val badgeTint: Color,
    val buttonIcon: Color,
    val primaryVariant: Color,
    val secondary: Color,
    val secondaryVariant: Color,
    val onSecondary: Color,
) {
    companion object {
        /**
         * Each slot forwards a palette colour. For example, primary is accent.primary, secondary
         * is surface.variant, primaryVariant is accent.secondary, and shortcut.background is
         * card.background.
         */
        fun from(c: AppColors) = AppColorScheme(
            text = c.text,
            accent = c.accent,
            primary = c.accent.primary,
            surface = c.surface.primary,
            onSurface = c.text.primary,
            textSecondary = c.text.secondary,
            textPrimary = c.text.primary,
            shortcut = ShortcutColors(c.card.background),
            onPrimary = c.button.content,
            outline = c.surface.outline,
            iconTint = c.icon.primary,
            badgeTint = c.accent.primary,
            buttonIcon = c.button.content,
            primaryVariant = c.accent.secondary,
            secondary = c.surface.variant,
            secondaryVariant = c.surface.secondary,
            onSecondary = c.text.primary,
        )
    }
}

@Immutable
class ShortcutDimens(val slotSize: Dp)

@Immutable
class AppDimens(val shortcut: ShortcutDimens)

/**
 * Builds a new AppColorScheme from the provided AppColors on each call; the Composer form does the
 * same through AppTheme.colors(composer).
 */
@Composable
@ReadOnlyComposable
fun appColors(): AppColorScheme = AppColorScheme.from(AppTheme.colors)

fun appColors(composer: Composer): AppColorScheme = AppColorScheme.from(AppTheme.colors(composer))

@Composable
@ReadOnlyComposable
fun appTypography(): AppTypography = AppTheme.typography

fun appTypography(composer: Composer): AppTypography = AppTheme.typography(composer)

/**
 * slotSize is sizes.large, which is 48 dp with default dimensions.
 */
@Composable
@ReadOnlyComposable
fun appDimens(): AppDimens = AppDimens(ShortcutDimens(slotSize = AppTheme.dimensions.sizes.large))

/** Content shown in the app theme. */
@Composable
fun wrapContent(content: @Composable () -> Unit) = AppTheme(content)

/** Colours of the view-based screens, read from the context's theme. */
object ThemeColors {

    /** The colour the theme of [context] sets for [attr] (0 when it sets none). */
    @JvmStatic
    fun resolve(attr: Int, context: Context): Int {
        // resolveAttribute is called with resolveRefs true, so theme references are followed
        // before value is read.
        val value = TypedValue()
        // An unset attribute returns 0, which the caller cannot tell apart from a theme colour
        // whose value is 0.
        if (!context.theme.resolveAttribute(attr, value, true)) return 0
        // When the value still names a resource that is not an inline colour, such as a colour
        // state list, the colour is loaded through getColor. Otherwise data already holds the ARGB
        // int.
        return if (value.resourceId != 0 && value.type !in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
            context.getColor(value.resourceId)
        } else {
            value.data
        }
    }

    @JvmStatic
    fun resolveThemeColor(attr: Int, context: Context): Int = resolve(attr, context)
}
