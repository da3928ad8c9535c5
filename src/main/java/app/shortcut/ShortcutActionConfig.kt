/*
 * Pairs an icon with a step label to form a shortcut's display config.
 */
package app.shortcut

import app.ui6.UiHelpers

data class ShortcutActionConfig(
    val icon: UiHelpers,
    val title: StepLabel
)
