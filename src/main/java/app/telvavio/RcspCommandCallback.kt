package app.telvavio

import android.bluetooth.BluetoothDevice
import com.jieli.bluetooth.bean.base.BaseError
import com.jieli.bluetooth.bean.base.CommandBase
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.utils.SafeContinuation

/**
 * The callback of one RCSP command sent for [tag]: success runs [onSuccess] (when none is given,
 * whoever waits for the reply resumes the continuation); an error fails the continuation.
 */
internal class RcspCommandCallback(
    private val continuation: SafeContinuation<*>,
    private val tag: String,
    private val onSuccess: (() -> Unit)?,
) : OnRcspActionCallback<CommandBase> {

    override fun onSuccess(device: BluetoothDevice?, message: CommandBase?) {
        onSuccess?.invoke()
    }

    override fun onError(device: BluetoothDevice?, error: BaseError?) {
        SdkLog.w("$tag failed: code=${error?.code}, ${error?.message}")
        continuation.continueWithFailure(MsdkException("$tag failed: ${error?.message}", null))
    }
}
