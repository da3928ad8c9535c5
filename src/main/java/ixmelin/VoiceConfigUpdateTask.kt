/*
 * Applies a changed voice configuration to the owner's speech recognizer. If the recognizer is
 * already initialized, it only announces the language and swaps the config. Otherwise it works on
 * the io dispatcher: it looks up the activation service, builds a voice-gated audio flow from that
 * service's connection, and initializes the recognizer with the flow, the activation status and
 * the mapped config.
 */
package ixmelin

import android.content.Context
import app.battery2.FlowMapper
import app.command.VoiceConfiguration
import app.command.IxmeLinChanged
import app.di12.AppContainer
import kotlinx.coroutines.flow.flow as FlowWrapper
import device.activation.DeviceActivationControl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

class VoiceConfigUpdateTask(
    private val owner: VoiceControlManager,
    private val voiceChangedEvent: VoiceConfiguration,
    private val context: Context,
) {
    suspend fun run() {
        val stt = owner.stt
        if (stt.isInitialized()) {
            // A configuration without a language sends no IxmeLinChanged event, but the config is
            // still applied.
            val languageCode = voiceChangedEvent.configuration.language?.name
            if (languageCode != null) {
                owner.eventMemoryDataSource.output.tryEmit(IxmeLinChanged(languageCode))
            }
            // Mapping and logging happen the same way in both branches; only the way the config
            // reaches stt differs.
            val voiceConfig = owner.voiceConfigurationMapper.toVoiceConfiguration(voiceChangedEvent)
            VoiceControlManager.logIxmeLin(owner, voiceConfig)
            stt.setVoiceConfig(voiceConfig)
        } else {
            withContext(owner.coroutineDispatchers.io) {
                // If no DeviceActivationControl is registered, nothing happens, not even the
                // IxmeLinChanged event.
                val activation = AppContainer.registry().services[DeviceActivationControl::class.java] as? DeviceActivationControl
                    ?: return@withContext
                val languageCode = voiceChangedEvent.configuration.language?.name
                if (languageCode != null) {
                    owner.eventMemoryDataSource.output.tryEmit(IxmeLinChanged(languageCode))
                }
                // These holders are created once per run and captured by the flow builder, so
                // every collection of that flow shares the same speech and silence state.
                val lastSpeechTime = Ref.LongRef().apply {
                    element = System.currentTimeMillis()
                }
                val isSilence = Ref.BooleanRef()
                val isSpeechDetected = Ref.BooleanRef()
                // This is the baseline for the 4000 ms speech check in VadGateCollector. It must
                // be set before audio flows.
                owner.lastTimestamp = System.currentTimeMillis()
                val connection = activation.connection
                val audioFlow = FlowMapper(connection, 1)
                // Every chunk from the connection passes through VadGateCollector before
                // reaching the recognizer's collector.
                val flow = FlowWrapper<ByteArray> { val collector = this
                    audioFlow.collect(
                        VadGateCollector(
                            delegate = collector,
                            manager = owner,
                            lastSpeechTime = lastSpeechTime,
                            isSilence = isSilence,
                            isSpeechDetected = isSpeechDetected,
                        )
                    )
                }
                val deviceInfo = activation.status
                val voiceConfig = owner.voiceConfigurationMapper.toVoiceConfiguration(voiceChangedEvent)
                VoiceControlManager.logIxmeLin(owner, voiceConfig)
                stt.init(context, flow, deviceInfo, voiceConfig)
            }
        }
    }
}
