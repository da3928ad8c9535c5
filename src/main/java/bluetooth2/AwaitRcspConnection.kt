/*
 * Suspends the caller until the RcspEventRouter resumes it. The router is registered with the
 * controller and is given the continuation, and cancelling the caller unregisters it.
 */
package bluetooth2

import app.device6.RcspEventRouter
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ConnectionManager.awaitRcspConnection() {
    suspendCancellableCoroutine<Unit> { cont ->
        val manager = this@awaitRcspConnection
        val callback = RcspEventRouter(
            4,
            cont,
            manager,
        )
        controller.addBTRcspEventCallback(callback)

        cont.invokeOnCancellation {
            manager.controller.removeBTRcspEventCallback(callback)
        }
    }
}
