package app.subscribe

import app.dispatch10.ExecutionType
import app.link.ConnectionInfo
import app.link.ConnectionState2
import device.ConnectResult

/** Told of a device link's errors and state changes, on the thread [getExecutionType] names. */
interface ConnectionSubscriber {
    fun getExecutionType(): ExecutionType

    fun onConnectionError(device: ConnectionInfo, reason: ConnectResult)

    fun onConnectionStateChanged(device: ConnectionInfo, state: ConnectionState2)
}
