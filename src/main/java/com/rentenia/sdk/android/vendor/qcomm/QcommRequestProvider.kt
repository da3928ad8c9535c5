/*
 * Builds GAIA client requests for a device connection: a connection request from an address,
 * connection type, listener and UUID, and two control requests. Each call constructs a new request
 * object, and nothing is cached between calls.
 */
package com.rentenia.sdk.android.vendor.qcomm

import com.qualcomm.qti.gaiaclient.core.bluetooth.data.ConnectionStatus
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.ConnectionType
import com.qualcomm.qti.gaiaclient.core.requests.connection.ConnectionRequest as BaseRequest
import com.qualcomm.qti.gaiaclient.core.requests.connection.ControlRequest
import com.qualcomm.qti.gaiaclient.core.requests.core.Request
import com.qualcomm.qti.gaiaclient.core.requests.core.RequestListener
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class QcommRequestProvider @Inject constructor() {

    fun provideConnectionRequest(
        address: String,
        bluetoothType: ConnectionType,
        listener: RequestListener<Void?, Void?, ConnectionStatus?>,
        uuid: UUID
    ): BaseRequest = BosConnectionRequest(address, bluetoothType, listener, uuid)

    /**
     * Both control requests pass null as the first argument and differ only in the integer code, 1
     * here and 3 for reconnection.
     */
    fun provideDisconnectionRequest(): Request = ControlRequest(null, 1)
    fun provideReconnectionRequest(): Request = ControlRequest(null, 3)
}
