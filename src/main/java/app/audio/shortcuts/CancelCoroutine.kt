/*
 * Triggers a shortcut refresh through the shortcuts manager held by PlaybackPreferences.
 */
package app.audio.shortcuts

import bravonix.PlaybackPreferences

@Suppress("UNCHECKED_CAST")
internal suspend fun cancelRefresh() {
    val shortcutsManager = PlaybackPreferences.instance.shortcutsManager
    shortcutsManager.refreshShortcuts()
}
