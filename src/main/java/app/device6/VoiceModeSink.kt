package app.device6

import android.bluetooth.BluetoothDevice
import com.jieli.bluetooth.bean.base.BaseError
import com.rentenia.sdk.android.utils.SafeContinuation
import rcsp.RcspContinuationCallback

/**
 * The action callback of VoiceModeRequest's voice-mode reads ([kind] 1 = current mode, 2 = mode
 * list). The answer itself reaches the continuation through the VoiceModeCallback event callback,
 * so a reply here resumes nothing; a failed request fails the continuation and runs [onFailure],
 * which unregisters that event callback.
 */
class VoiceModeSink(
    operationName: String,
    continuation: SafeContinuation<*>,
    private val onFailure: () -> Unit,
    val kind: Int,
) : RcspContinuationCallback<Any?>(continuation, operationName, null) {

    override fun onSuccess(device: BluetoothDevice, message: Any?) {}

    override fun onError(device: BluetoothDevice, error: BaseError) {
        super.onError(device, error)
        onFailure()
    }
}
