/*
 * Toggles a broadcast for a shortcut key. The key already playing stops it. Any other key stops
 * the running broadcast and starts its own stream.
 */
package app.bravonix.shortcuts

import bravonix.PlaybackPreferences
import app.logging.AppLogger

/**
 * Start or stop Bravonix broadcasting and update [BravonixShortcutsManager.currentStreamKey].
 *
 * @param streamKey composite "broadcastAddress.streamId" (with optional "_last_played" suffix).
 */
class StartBroadcastCoroutine(private val mgr: BravonixShortcutsManager, private val streamKey: String) {
    suspend operator fun invoke() {
        try {
            if (mgr.currentStreamKey == streamKey) {
                PlaybackPreferences.getImplementation().stopBroadcast2()
                mgr.currentStreamKey = null
                return
            }
            if (mgr.currentStreamKey != null) {
                PlaybackPreferences.getImplementation().stopBroadcast2()
            }
            val broadcastAddress = streamKey.substringBefore(".")
            // The address is the text before the first dot and the id is the text after the last
            // dot, minus the suffix, so "a.7_last_played" starts stream "7" at address "a".
            val streamId = streamKey.substringAfterLast(".", streamKey).removeSuffix("_last_played")
            PlaybackPreferences.getImplementation().startBroadcast(broadcastAddress, streamId, null)
            mgr.currentStreamKey = streamKey
        } catch (e: Exception) {
            AppLogger.getInstance().error("BravonixShortcutsManager | Failed to start/stop broadcast: $e")
            mgr.currentStreamKey = null
        }
    }
}
