package app.audio

import app.audio7.ConnectivityListener
import app.interruption.InterruptionManager
import app.interruption.VolumeState

/**
 * The headset-route listener of an [InterruptionManager] (BLUETOOTH_DISCONNECTED interruptions):
 * losing every headset queues the interruption, reconnecting removes the one it queued. [kind] is
 * the id the manager passes (1); this class carries only that role.
 */
internal class AudioRouteListener(private val manager: InterruptionManager, private val kind: Int) : ConnectivityListener {
    // removeInterruption reads the queue's last entry, so only a queued interruption is removed.
    private var queued = false

    override fun onConnectivityChanged(isConnected: Boolean) {
        if (!isConnected) {
            queued = true
            manager.addInterruption(VolumeState.BLUETOOTH_DISCONNECTED)
        } else if (queued) {
            queued = false
            manager.removeInterruption(VolumeState.BLUETOOTH_DISCONNECTED)
        }
    }
}
