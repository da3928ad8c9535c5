package app.analytics2

import app.galvozo.EqualizerPlugin
import app.voice3.VoiceControlManager
import app.voice4.VoiceCommand
import com.galvozo.devicemanager.data.RemoteEqSetting
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import util.toRemoteAction

/**
 * A flow over [upstream] whose step is chosen by [kind], the number its call sites pass:
 * - 5 ([owner] the voice-control manager): the recogniser's commands. A timed-out recognition
 *   plays the timeout prompt (`cmd_timeout`) and goes no further; every other command is passed on
 *   as the pair of its remote command and itself (the recognition action takes both).
 * - 22 ([owner] the Galvozo equalizer plugin): the headset's EQ settings, each list passed on as
 *   the plugin's presets.
 */
class DispatchingFlow(
    private val upstream: Flow<*>,
    private val owner: Any?,
    private val kind: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            when (kind) {
                5 -> {
                    val command = value as VoiceCommand
                    if (command == VoiceCommand.COMMAND_TIMED_OUT) {
                        (owner as VoiceControlManager).handleRecognition("cmd_timeout", true)
                    }
                    val remoteCommand = command.toRemoteAction() ?: return@collect
                    collector.emit(Pair(remoteCommand, command))
                }
                22 -> {
                    @Suppress("UNCHECKED_CAST")
                    val settings = value as List<RemoteEqSetting>
                    collector.emit(settings.map { (owner as EqualizerPlugin).convertSetting(it) })
                }
            }
        }
    }
}
