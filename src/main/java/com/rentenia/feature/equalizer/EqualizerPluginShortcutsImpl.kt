/*
 * Supplies the equalizer's shortcut category and its actions to the shortcut system. The category
 * config is built once, when the object is constructed. The action list and action triggering go
 * on each call to the equalizerShortcutsManager of Equalizer's framework module. No extended
 * actions are offered.
 */
package com.rentenia.feature.equalizer

import com.rentenia.feature.equalizer.ui.theme.EqualizerTheme
import logging.Logger
import app.shortcut.ExtendedShortcutActionModel
import app.shortcut.ResourceId
import app.shortcut.ShortcutActionConfig
import app.shortcut.ShortcutActionModel
import app.shortcut.ShortcutCallback
import app.shortcut.ShortcutProvider
import app.shortcut.StringResLabel

internal class EqualizerPluginShortcutsImpl : ShortcutProvider {

    private val shortcutId = "shortcut.eq"
    override val featureShortcutId: String
        get() = shortcutId
    /**
     * Evaluated once at construction, so the theme colors and drawable are captured then and later
     * theme changes do not reach this config.
     */
    override val config: ShortcutActionConfig = ShortcutActionConfig(
        icon = ResourceId(
            EqualizerTheme.drawables.shortcutCategoryIcon,
            null,
            Pair(
                EqualizerTheme.currentColors.featuresIconBackgroundStart,
                EqualizerTheme.currentColors.featuresIconBackgroundEnd,
            ),
            90,
        ),
        title = StringResLabel(R.string.eq_title),
    )

    override fun triggerShortcutAction(shortcutActionId: String, callback: ShortcutCallback) {
        // Logs the action id before delegating, so triggers that fail in the manager still leave a
        // trace.
        Logger.d("Shortcut | EQ | triggerShortcutAction: $shortcutActionId")
        Equalizer.getFrameworkModule().equalizerShortcutsManager.triggerShortcut(shortcutActionId)
    }

    override val shortcutActions: List<ShortcutActionModel>
        get() = Equalizer.getFrameworkModule().equalizerShortcutsManager.getShortcuts()

    override val shortcutExtendedActions: ExtendedShortcutActionModel?
        get() = null
}
