package app.interruption

import app.interruption.VolumeState

internal class VolumeStateAction(
    private val target: InterruptionManager,
    private val nextKey: Int
) : Function0<Unit> {

    override fun invoke() {
        // 0 clears volume, 1 headphone volume, 2 loudness after re-observing it; others clear
        // mic-in-use.
        when(this.nextKey) {
            0 -> {
                this.target.removeInterruption(VolumeState.VOLUME)
            }

            1 -> {
                this.target.removeInterruption(VolumeState.HEADPHONE_VOLUME)

            }

            2 -> {this.target.apply {
                this.loudnessMonitor?.thresholdLive?.j(this.loudnessListener)
                removeInterruption(VolumeState.LOUDNESS_DISABLE)
            }
            }

            else -> {this.target.apply {
                removeInterruption(VolumeState.MIC_IN_USE)
                // Mic monitoring restarts only after the mic-in-use interruption is removed.
                startMicMonitoring()
            }}
        }
    }
}
