package plugin.audiocuration

import app.link.ConnectionInfo
import app.link.ConnectionState2
import device.ConnectResult

/**
 * A device request that ends when its link fails or drops (ConnectionCallback kind 4):
 * [onLinkFailed] is told why.
 */
abstract class BaseRequest {

    protected abstract fun onLinkFailed(device: ConnectionInfo, status: ConnectResult)

    companion object {
        @JvmStatic
        fun handleError(request: BaseRequest, device: ConnectionInfo, reason: ConnectResult) {
            request.onLinkFailed(device, reason)
        }

        /** A link that went down fails the request; other states leave it running. */
        @JvmStatic
        fun handleState(request: BaseRequest, device: ConnectionInfo, state: ConnectionState2) {
            if (state == ConnectionState2.DISCONNECTED) {
                request.onLinkFailed(device, ConnectResult.CONNECTION_FAILED)
            }
        }
    }
}
