package app.audio.shortcuts

import androidx.compose.ui.graphics.Color
import theme.AppColorScheme

/*
 * The colour tokens that the shortcut screens (ShortcutScreens) read from [theme.appColors] and that
 * the flat colour scheme does not name itself; each is taken from the theme group it belongs to.
 */

/** Tint of content on an accent-filled surface (the activated action button's icon). */
val AppColorScheme.onAccent: Color get() = text.onAccent

/** Tint of a selected or highlighted icon. */
val AppColorScheme.iconAccent: Color get() = accent.primary

/** Tint of an icon that is not selected. */
val AppColorScheme.iconInactive: Color get() = textSecondary

/** Text of a selected tab. */
val AppColorScheme.textAccent: Color get() = text.accent

/** The bar under the selected tab. */
val AppColorScheme.indicator: Color get() = accent.primary
