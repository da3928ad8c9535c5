package app.luna.audio

import audio.AudioModel

import app.assistant3.Ab1568RelayFotaControl
import app.assistant3.CommandSource
import app.assistant3.ProgressCallback
import app.logging.Logger2
import kotlinx.coroutines.flow.FlowCollector

// Passes values on to the downstream collector only while the model can take them.
// Mode 0 filters audio packets, any other mode filters voice stream states.
class VoiceStateFilter(
    private val downstream: FlowCollector<Any?>,
    private val model: AudioModel,
    private val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 also drops packets while a restart is pending, which the stream-state
                // branch does not check.
                if (model.muted || !model.connected || model.lunaActive || model.pendingRestart) return
                // Packets are also dropped while the Luna state's repository holds any of these
                // three values.
                if (!listOf(ProgressCallback, CommandSource, Ab1568RelayFotaControl)
                        .contains(model.lunaStateRepo.repository.state.value)
                ) {
                    downstream.emit(value)
                }
            }

            else -> {
                val muted = model.muted
                // This only logs the skip; the emit decision below re-reads the model and is made
                // separately.
                if (muted || !model.connected || model.lunaActive) {
                    Logger2.instance.debug("LNA | AudioModel | observeVoiceStreamStateUseCase | skipping muted (${muted}) or not connected (${model.connected})")
                }
                if (!model.muted && !model.lunaActive && model.connected) {
                    downstream.emit(value)
                }
            }
        }
    }
}
