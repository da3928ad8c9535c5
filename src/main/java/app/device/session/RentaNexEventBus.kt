package app.device.session

import android.bluetooth.BluetoothDevice
import com.jieli.bluetooth.bean.base.BaseError
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.logger.L
import com.rentenia.sdk.android.utils.SafeContinuation

/**
 * Base of the callbacks of one device request: a reply resumes the waiting continuation, an error
 * fails it with the operation's name. onComplete, when given, runs after a successful reply.
 */
open class RentaNexEventBus(
    private val continuation: SafeContinuation<*>,
    @JvmField val operationName: String,
    private val onComplete: (() -> Unit)?,
) : OnRcspActionCallback<Any?> {

    override fun onSuccess(device: BluetoothDevice, message: Any?) {
        @Suppress("UNCHECKED_CAST")
        (continuation as SafeContinuation<Any?>).continueWithSuccess(Unit)
        onComplete?.invoke()
    }

    override fun onError(device: BluetoothDevice, error: BaseError) {
        L.e("$operationName failed: code=${error.code}, ${error.message}")
        continuation.continueWithFailure(MsdkException("$operationName failed: ${error.message}", null))
    }
}
