/*
 * Refreshes shortcuts through the PlaybackPreferences shortcuts manager, then posts
 * PermissionPending on the app event bus.
 */
package app.audio.shortcuts

import app.appkit2.PermissionPending
import app.bravonix.shortcuts.BravonixShortcutsManager
import app.di12.AppContainer
import bravonix.PlaybackPreferences

@Suppress("UNCHECKED_CAST")
internal suspend fun notify() {
    // Throws ClassCastException if the registered manager isn't an BravonixShortcutsManager.
    val shortcutsManager = PlaybackPreferences.instance.shortcutsManager
    shortcutsManager.refreshShortcuts()
    // Posted only after refreshShortcuts returns, so an exception from the refresh skips this
    // event.
    AppContainer.events.post(PermissionPending.INSTANCE)
}
