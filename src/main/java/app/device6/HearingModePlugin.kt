/*
 * Implements hearing-mode control over the RCSP controller, always targeting its usingDevice. Each
 * request wraps one controller call in suspendWithTimeout, with an RcspContinuationCallback that
 * resumes the coroutine. The mode and gain setters first fetch all voice modes, pick the one whose
 * code matches the requested HearingMode, and send it back as the current mode. Reading the gain
 * uses the same list. Observing registers an event router for the lifetime of the flow collection.
 * The companion extensions convert between HearingMode and the headset's integer voice-mode codes.
 */
package app.device6

import android.bluetooth.BluetoothDevice
import com.rentenia.sdk.android.api.external.plugin.CorePluginHearingMode
import com.rentenia.sdk.android.api.model.audio.HearingChange
import com.rentenia.sdk.android.api.model.audio.HearingMode
import com.rentenia.sdk.android.api.model.common.Gain
import com.rentenia.sdk.android.utils.suspendWithTimeout
import com.jieli.bluetooth.bean.base.VoiceMode
import com.jieli.bluetooth.impl.rcsp.RCSPController
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import rcsp.RcspContinuationCallback

class HearingModePlugin(val rcspController: RCSPController) : CorePluginHearingMode {
    override suspend fun getMode(): HearingMode {
        return suspendWithTimeout { continuation ->
            rcspController.getCurrentVoiceMode(
                rcspController.usingDevice,
                object : RcspContinuationCallback<VoiceMode>(continuation, "getCurrentVoiceMode", null) {
                    override fun onSuccess(device: BluetoothDevice, result: VoiceMode?) {
                        // result!! throws if the device reports no mode, and toHearingMode throws
                        // on a code other than 0, 1 or 2.
                        continuation.continueWithSuccess(result!!.toHearingMode())
                    }
                }
            )
        }
    }

    override fun observeHearingMode(): Flow<HearingChange> {
        // distinctUntilChanged drops a change equal to the one just emitted, so repeated identical
        // events reach collectors once.
        return channelFlow<HearingChange> {
            // Kind 2: each current-voice-mode event is sent as a hearing change with its gain.
            val callback = RcspEventRouter(2, this, this@HearingModePlugin)
            rcspController.addBTRcspEventCallback(callback)
            // The router stays registered until the collector cancels or the channel closes.
            awaitClose { rcspController.removeBTRcspEventCallback(callback) }
        }.distinctUntilChanged { old, new -> old == new }
    }

    override suspend fun setMode(mode: HearingMode) {
        val voiceModes: List<VoiceMode> = suspendWithTimeout { continuation ->
            rcspController.getAllVoiceModes(
                rcspController.usingDevice,
                RcspContinuationCallback(continuation, "getAllVoiceModes", null)
            )
        }
        // first throws NoSuchElementException when the headset lists no voice mode with the
        // requested code.
        val curMode = voiceModes.first { it.mode == mode.toVoiceModeCode() }
        // The Boolean result of the set call is discarded; only completion or timeout matters
        // here.
        suspendWithTimeout<Boolean> { continuation ->
            rcspController.setCurrentVoiceMode(
                rcspController.usingDevice,
                curMode,
                RcspContinuationCallback(continuation, "setCurrentVoiceMode", null)
            )
        }
    }

    override suspend fun getGain(mode: HearingMode): Gain {
        val voiceModes: List<VoiceMode> = suspendWithTimeout { continuation ->
            rcspController.getAllVoiceModes(
                rcspController.usingDevice,
                RcspContinuationCallback(continuation, "getAllVoiceModes", null)
            )
        }
        val curMode = voiceModes.first { it.mode == mode.toVoiceModeCode() }
        // Gain is the left channel's fraction of its maximum, e.g. leftCurVal 3 with leftMax 6
        // gives 0.5. The right channel is not read. With leftMax 0, the double division yields NaN
        // or Infinity rather than throwing.
        val fraction = curMode.leftCurVal.toDouble() / curMode.leftMax
        return Gain(fraction)
    }

    override suspend fun setGain(gain: Gain, mode: HearingMode) {
        val voiceModes: List<VoiceMode> = suspendWithTimeout { continuation ->
            rcspController.getAllVoiceModes(
                rcspController.usingDevice,
                RcspContinuationCallback(continuation, "getAllVoiceModes", null)
            )
        }
        val curMode = voiceModes.first { it.mode == mode.toVoiceModeCode() }
        val sets = gain.value
        // Each side scales by its own maximum, and toInt truncates toward zero: gain 0.5 with
        // leftMax 7 sets 3.
        curMode.leftCurVal = (sets * curMode.leftMax).toInt()
        curMode.rightCurVal = (sets * curMode.rightMax).toInt()
        // The modified VoiceMode from the fetched list is sent as the current mode, so setting a
        // gain also selects that mode on the headset.
        suspendWithTimeout<Boolean> { continuation ->
            rcspController.setCurrentVoiceMode(
                rcspController.usingDevice,
                curMode,
                RcspContinuationCallback(continuation, "setCurrentVoiceMode", null)
            )
        }
    }


    /**
     * toHearingMode inverts toVoiceModeCode for those three codes and throws on any other code,
     * whereas HearingModeCollector emits null for one.
     */
    companion object {
        // Voice mode codes: 0 off, 1 noise cancelling, 2 transparency.
        fun HearingMode.toVoiceModeCode() = when (this) {
            HearingMode.ANC -> 1
            HearingMode.TRANSPARENCY -> 2
            HearingMode.OFF -> 0
        }

        fun VoiceMode.toHearingMode() = when (mode) {
            1 -> HearingMode.ANC
            0 -> HearingMode.OFF
            2 -> HearingMode.TRANSPARENCY
            else -> throw Exception("VoiceMode is unknown $mode")
        }
    }
}
