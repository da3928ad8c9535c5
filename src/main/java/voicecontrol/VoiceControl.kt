/*
 * Connects the device API to the activation control. status and settings turn device call and
 * voice states into flows, and connection streams non-empty PCM audio packets. setAutoConnect maps
 * a recognized command string to a device action and a prompt sound. Each property getter builds a
 * new chain on every read, so two reads give two separate upstream subscriptions. Actions and
 * sounds run in coroutines launched on scope, so setAutoConnect returns before they finish.
 */
package voicecontrol

import app.logging.Logger2

import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.api.model.ui.Keyword
import com.rentenia.sdk.android.api.model.voice.VoiceStreamState

import device.activation.DeviceActivationControl

import flow.asSettingsFlow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await

import rxflow.createFlow

/**
 * The [voicecontrol.VoiceControl] forwards recognized voice commands to the device and exposes its voice streams.
 */
class VoiceControl(
    private val api: Api,
    private val scope: CoroutineScope,
    private val soundPlayer: SoundPlayer,
) : DeviceActivationControl {

    /**
     * Starts as false until the first call state arrives. WhileSubscribed ties the upstream
     * call-state subscription to the lifetime of this StateFlow's collectors.
     */
    override val status: StateFlow<Boolean>
        get() = api.device.observeCallState()
            .map { it.toDeviceConnectionState() }
            .createFlow()
            .stateIn(scope, SharingStarted.WhileSubscribed(), false)

    override val connection: Flow<ByteArray>
        get() {
            // Local to one getter call, so each read of connection starts counting from 0.
            var packetCount = 0

            // Logged when the property is read, not when the returned flow is collected.
            Logger2.instance.debug("VoiceControl | observeAudioDataStream subscribed")
            return api.voiceStreaming.observePCM()
                .map {
                    // Logs only every tenth packet, for example counts 0, 10 and 20, to limit log
                    // volume.
                    if (packetCount % 10 == 0) Logger2.instance.debug("VoiceControl | new pack $packetCount, size: ${it.size}")
                    // Counted before the empty-packet filter, so empty packets still advance the
                    // counter.
                    packetCount++
                    it
                }
                .filter { it.isNotEmpty() }
                .createFlow()
        }

    // Runs the device action for the recognized command, then plays the matching prompt sound.
    override fun setAutoConnect(type: String, prompt: Boolean) {
        Logger2.instance.debug("VoiceControl | invoke(type: $type, prompt: $prompt)")
        // The launch lets the caller return at once. The awaits and sounds below run later on
        // scope.
        scope.launch {
            // Known commands yield an awaitable result. Any other string, including cmd_timeout
            // and ww_detected, yields null and skips the let block. cmd_volume_down and
            // cmd_volume_down_1_step both lower the volume by 1, and cmd_assistant and "hey
            // assistant" both inject Assistant.
            when (type) {
                "cmd_previous" -> api.ui.inject(Keyword.Previous)
                "cmd_spotify" -> api.ui.inject(Keyword.Spotify)
                "cmd_assistant" -> api.ui.inject(Keyword.Assistant)
                "reject telephony" -> api.ui.inject(Keyword.Reject)
                "cmd_disable_active_noise_reduction" -> api.ui.inject(Keyword.AncOff)
                "cmd_volume_down" -> api.audio.decreaseVolumeBy(1)
                "cmd_transparency_off" -> api.ui.inject(Keyword.TransparentOff)
                "cmd_volume_down_1_step" -> api.audio.decreaseVolumeBy(1)
                "cmd_volume_down_2_step" -> api.audio.decreaseVolumeBy(2)
                "cmd_volume_down_3_step" -> api.audio.decreaseVolumeBy(3)
                "cmd_volume_down_4_step" -> api.audio.decreaseVolumeBy(4)
                "cmd_volume_down_5_step" -> api.audio.decreaseVolumeBy(5)
                "cmd_volume_up" -> api.audio.increaseVolumeBy(1)
                "cmd_pause" -> api.ui.inject(Keyword.Pause)
                "cmd_volume_up_1_step" -> api.audio.increaseVolumeBy(1)
                "cmd_volume_up_2_step" -> api.audio.increaseVolumeBy(2)
                "cmd_volume_up_3_step" -> api.audio.increaseVolumeBy(3)
                "cmd_volume_up_4_step" -> api.audio.increaseVolumeBy(4)
                "cmd_bass_up" -> api.ui.inject(Keyword.BassUp)
                "cmd_volume_up_5_step" -> api.audio.increaseVolumeBy(5)
                "cmd_enable_active_noise_reduction" -> api.ui.inject(Keyword.AncOn)
                "cmd_bass_down" -> api.ui.inject(Keyword.BassDown)
                "cmd_take_picture" -> api.ui.inject(Keyword.TakePhoto)
                "cmd_spatial_fixed_to_head" -> api.ui.inject(Keyword.SpatialFixedToHead)
                "cmd_spatial_fixed_to_room" -> api.ui.inject(Keyword.SpatialFixedToRoom)
                "hey assistant" -> api.ui.inject(Keyword.Assistant)
                "accept telephony" -> api.ui.inject(Keyword.Accept)
                "cmd_transparency_on" -> api.ui.inject(Keyword.TransparentOn)
                "cmd_spatial_off" -> api.ui.inject(Keyword.SpatialOff)
                "cmd_next" -> api.ui.inject(Keyword.Next)
                "cmd_play" -> api.ui.inject(Keyword.Play)

                else -> null
            }?.let { jdkFuture ->
                try {
                    // Awaiting first keeps the accept sound from starting before the device action
                    // completes.
                    jdkFuture.await()
                } catch (e: Exception) {
                    // A failed action is only logged, so the accept sound below still plays when
                    // prompt is true.
                    Logger2.instance.errorWithCause("caught error calling inject with according command for: $type,message: ${e.message}", e)
                }
                if (prompt) {
                    soundPlayer.playSoundsAccept()
                }
            }
            // Checked independently of the when, because cmd_timeout has no device action.
            if (type == "cmd_timeout" && prompt) {
                soundPlayer.playSoundsTimeout()
            }
            if (type == "ww_detected" && prompt) {
                soundPlayer.playSoundsEnter()
            }
        }
    }

    override val settings: Flow<Boolean>
        get() {
            Logger2.instance.debug("VoiceControl | observeAudioStreamState subscribe")
            // ACTIVATED is emitted first, so collectors get a value before the device reports any
            // voice state.
            return api.voice.observeVoiceState().startWithItem(VoiceStreamState.ACTIVATED).createFlow().asSettingsFlow()
        }
}
