package com.rentenia.sdk.android.vendor.qcomm

import bluetooth.ConnectionType
import plugin.audiocuration.BaseRequest
import connection.ControlRequest
import request.Request
import app.request.RequestListener
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single instance is shared. It holds no state, so each call returns a new request object.
 */
@Singleton
class QcommRequestProvider @Inject constructor() {

    fun provideConnectionRequest(
        address: String,
        bluetoothType: ConnectionType,
        listener: RequestListener,
        uuid: UUID
    ): BaseRequest = BosConnectionRequest(address, bluetoothType, listener, uuid)

    /**
     * The two control requests differ only in the integer passed to ControlRequest.
     */
    fun provideDisconnectionRequest(): Request = ControlRequest(null, 1)
    fun provideReconnectionRequest(): Request = ControlRequest(null, 3)
}
