/*
 * Clears one interruption on the InterruptionManager, chosen by nextKey; the ambient noise and mic
 * cases also restart their monitoring.
 */
package app.interruption

import app.interruption.VolumeState

internal class VolumeStateAction(
    private val target: InterruptionManager,
    private val nextKey: Int
) : Function0<Unit> {

    override fun invoke() {
        // 0 clears phone volume, 1 media volume, 2 ambient noise after re-observing loudness; others clear
        // mic-in-use.
        when(this.nextKey) {
            0 -> {
                this.target.removeInterruption(VolumeState.PHONE_VOLUME)
            }

            1 -> {
                this.target.removeInterruption(VolumeState.MEDIA_VOLUME)

            }

            2 -> {this.target.apply {
                // Re-attaches the loudness listener before clearing; nothing is observed when
                // loudnessMonitor or its thresholdLive is null.
                this.loudnessMonitor?.thresholdLive?.observeForever(this.loudnessListener)
                removeInterruption(VolumeState.AMBIENT_NOISE)
            }
            }

            else -> {this.target.apply {
                removeInterruption(VolumeState.MIC_IN_USE)
                // Monitoring restarts only after the mic interruption is removed.
                startMicMonitoring()
            }}
        }
    }
}
