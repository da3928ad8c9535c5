package app.spatial

import androidx.compose.ui.graphics.Color
import app.lowlatency.style.LowLatencyColors
import app.lowlatency.style.LowLatencyDrawables
import app.theme.remoteselfie.RemoteSelfieColors
import app.theme.remoteselfie.RemoteSelfieDrawables
import obletix.ObleTixColors
import obletix.ObleTixDrawables
import quaroren.theme.QuaroRenColors
import quaroren.theme.QuaroRenDrawables
import theme.AppColors
import theme.AppPalette

/*
 * The theme tokens that the feature shortcuts ([ShortcutFeature]) read, under the names it reads
 * them by. Each feature's shortcut drawable and action drawable are the `…Shortcut` and
 * `…ShortcutAction` ids of its theme; the shortcut icon's background pair (primary, secondary) is
 * the theme's icon background gradient, as the hearing-modes and broadcast shortcuts take it
 * (app.hearing.modes.ExperienceShortcutConfig).
 */

internal val ObleTixDrawables.shortcutIcon: Int get() = obleTixShortcut
internal val ObleTixDrawables.toggleIcon: Int get() = obleTixShortcutAction
internal val ObleTixColors.primary: Color get() = Color(featuresIconBackgroundStart.toULong())
internal val ObleTixColors.secondary: Color get() = Color(featuresIconBackgroundEnd.toULong())

internal val RemoteSelfieDrawables.shortcutIcon: Int get() = remoteSelfieShortcut
internal val RemoteSelfieDrawables.captureIcon: Int get() = remoteSelfieShortcutAction
internal val RemoteSelfieColors.primary: Color get() = Color(featuresIconBackgroundStart.toULong())
internal val RemoteSelfieColors.secondary: Color get() = Color(featuresIconBackgroundEnd.toULong())

internal val LowLatencyDrawables.shortcutIcon: Int get() = lowlatencyShortcut
internal val LowLatencyDrawables.singleOffIcon: Int get() = lowlatencySingleOffShortcutAction
internal val LowLatencyDrawables.singlePermanentIcon: Int get() = lowlatencyPermanentSingleShortcutAction
internal val LowLatencyDrawables.permanentOffIcon: Int get() = lowlatencyPermanentOffShortcutAction
internal val LowLatencyColors.primary: Color get() = Color(featuresIconBackgroundStart.toULong())
internal val LowLatencyColors.secondary: Color get() = Color(featuresIconBackgroundEnd.toULong())

internal val QuaroRenDrawables.shortcutIcon: Int get() = quaroRenShortcut
internal val QuaroRenDrawables.toggleIcon: Int get() = quaroRenShortcutAction
internal val QuaroRenColors.primary: Color get() = Color(featuresIconBackgroundStart.toULong())
internal val QuaroRenColors.secondary: Color get() = Color(featuresIconBackgroundEnd.toULong())

/**
 * The app palette outside a composition (the fast-mute action's tint pair is its accent): the
 * palette of the app's default (dark) colours, which the theme provides when nothing overrides it.
 */
internal val theme.AppTheme.instance: AppPalette get() = AppPalette.from(AppColors.dark())
