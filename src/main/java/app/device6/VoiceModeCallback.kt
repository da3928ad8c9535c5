/*
 * A one-shot RCSP event callback that resolves a pending continuation with voice mode data and
 * then unregisters itself. Kind 0 answers with the current voice mode converted to a hearing mode,
 * and kind 1 answers with the list of all voice modes. Events that don't match the kind go to the
 * base class. VoiceModeRequest creates and registers it.
 */
package app.device6

import app.device6.HearingModePlugin.Companion.toHearingMode
import android.bluetooth.BluetoothDevice
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.utils.SafeContinuation
import com.jieli.bluetooth.bean.base.VoiceMode
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback

class VoiceModeCallback(continuation: SafeContinuation<Any?>, owner: HearingModePlugin, kind: Int) :
    BTRcspEventCallback() {
    override fun onCurrentVoiceMode(device: BluetoothDevice, voiceMode: VoiceMode) {
        when (kind) {

            0 -> {
                SdkLog.d("onCurrentVoiceMode $voiceMode")
                continuation.continueWithSuccess(voiceMode.toHearingMode())
                // Removing the callback after answering keeps later mode events from resuming the
                // continuation again.
                owner.rcspController.removeBTRcspEventCallback(this)
            }
            else -> super.onCurrentVoiceMode(device, voiceMode)
        }
    }

    override fun onVoiceModeList(device: BluetoothDevice, voiceModes: List<VoiceMode>) {
        when (kind) {

            1 -> {
                continuation.continueWithSuccess(voiceModes)
                owner.rcspController.removeBTRcspEventCallback(this)
            }
            else -> super.onVoiceModeList(device, voiceModes)
        }
    }

    /**
     * Declared after the methods but assigned in init, which runs before the callback can be
     * registered.
     */
    private val kind: Int
    private val continuation: SafeContinuation<Any?>
    private val owner: HearingModePlugin

    init {
        this.continuation = continuation
        this.kind = kind
        this.owner = owner
    }
}
