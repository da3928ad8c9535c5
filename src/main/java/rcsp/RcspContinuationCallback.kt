package rcsp

import android.bluetooth.BluetoothDevice
import com.jieli.bluetooth.bean.base.BaseError
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.logger.L
import com.rentenia.sdk.android.utils.SafeContinuation

/**
 * Callback of one headset request that a suspended caller waits for: a reply resumes the
 * continuation with the reply itself (or with what [transform] makes of it), an error fails it with
 * the request's name. Subclasses override onSuccess to resume with something else.
 */
open class RcspContinuationCallback<T>(
    private val continuation: SafeContinuation<*>,
    @JvmField val operationName: String,
    private val transform: ((T?) -> Any?)?,
) : OnRcspActionCallback<T> {

    override fun onSuccess(device: BluetoothDevice, message: T?) {
        val value = if (transform != null) transform.invoke(message) else message
        @Suppress("UNCHECKED_CAST")
        (continuation as SafeContinuation<Any?>).continueWithSuccess(value)
    }

    override fun onError(device: BluetoothDevice, error: BaseError) {
        L.e("$operationName failed: code=${error.code}, ${error.message}")
        continuation.continueWithFailure(MsdkException("$operationName failed: ${error.message}", null))
    }
}
