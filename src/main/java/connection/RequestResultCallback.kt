/*
 * Connects the manager's RequestCallback to a suspended sendAndAwait call. Completion resumes the
 * SafeContinuation with the payload, a timeout logs and resumes it with a CustomTimeoutException,
 * and both paths then drop the command's entry from the owner's requestCallbacks.
 */
package connection

import com.galvozo.devicemanager.DeviceCommManager
import com.galvozo.devicemanager.cmd.Request
import com.rentenia.sdk.android.exceptions.CustomTimeoutException
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.utils.SafeContinuation

class RequestResultCallback(
    val continuation: SafeContinuation<Any>,
    val owner: GalvozoDeviceFlows,
) : DeviceCommManager.RequestCallback {
    override fun onComplete(
        request: Request?,
        payload: Any,
    ) {
        continuation.continueWithSuccess(payload)
        // request may be null here, in which case the key is null and no command entry is removed.
        owner.requestCallbacks.remove(request?.command)
    }

    override fun onTimeout(request: Request) {
        SdkLog.e("Request ${request.command} timeout")
        continuation.continueWithFailure(
            CustomTimeoutException("Request ${request.command} timeout"),
        )
        owner.requestCallbacks.remove(request.command)
    }
}
