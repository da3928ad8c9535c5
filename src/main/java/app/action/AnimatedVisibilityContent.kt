/*
 * Returns a composable lambda, run inside an AnimatedVisibilityScope, that draws a dismissible
 * banner and a gap below it. The flag is read when the lambda runs, but its value is fixed when
 * this factory is called, so a changed flag needs a new lambda.
 */
package app.action

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.design.appColors
import app.design.appDimensions
import app.luna.theme.lunaColors
import app.luna.theme.lunaIcons
import app.shortcuts.ShortcutBanner
import app.shortcuts.iconPainter
import app.theme.localizedString
import app.ui.VerticalSpace

/** Content for AnimatedVisibility: the introduction banner followed by a spacer, shown only when visible. */
internal fun animatedVisibilityContent(
    isIntroductionVisible: Boolean,
    onDismiss: () -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    if (isIntroductionVisible) {
        // The whole banner is clickable and any click calls onDismiss; no separate handler is
        // passed for the close icon.
        ShortcutBanner(
            title = localizedString(2132017998),
            titleColor = lunaColors().textPrimary,
            subtitle = localizedString(2132017997),
            subtitleColor = lunaColors().textPrimary,
            icon = iconPainter(lunaIcons.info),
            iconTint = appColors().banner.icon,
            trailingIcon = iconPainter(lunaIcons.close),
            trailingIconTint = appColors().banner.icon,
            backgroundColor = appColors().banner.background,
            cornerRadius = appDimensions().banner.cornerRadius,
            isClickable = true,
            onClick = { onDismiss() },
        )
        // The gap is inside the same branch, so it appears and disappears with the banner.
        VerticalSpace(20)
    }
}
