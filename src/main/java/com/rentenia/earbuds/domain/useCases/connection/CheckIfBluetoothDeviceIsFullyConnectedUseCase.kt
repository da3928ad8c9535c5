package com.rentenia.earbuds.domain.useCases.connection

import Fu.a_2
import Fu.j_2
import Ku.f_2
import app.connection.ConnectionLambda2
import app.connection.ConnectionSuspendLambda
import app.connection.DelegatingFunction
import app.ui.util.b_2
import app.rentenia.session.DeviceRepository

class CheckIfBluetoothDeviceIsFullyConnectedUseCase internal constructor(internal val repository: DeviceRepository) {
    /**
     * Builds a new chain on every call, so nothing is shared between callers.
     */
    fun observeState(): a_2 {
        // Chains the suspend lambda's result through the two mapping functions.
        val source: j_2 = b_2.I(ConnectionSuspendLambda(this, null))
        val mapped = f_2(source, DelegatingFunction(ConnectionLambda2(0), 2), 2)
        return a_2(4, mapped, DelegatingFunction(ConnectionLambda2(1), 3))
    }

    /**
     * Sealed, so a when over these two cases needs no else branch.
     */
    sealed class CheckBluetoothDeviceConnectionException : Exception() {
        data object OneDeviceDisconnectedException : CheckBluetoothDeviceConnectionException()
        data object UnknownDeviceException : CheckBluetoothDeviceConnectionException()
    }
}
