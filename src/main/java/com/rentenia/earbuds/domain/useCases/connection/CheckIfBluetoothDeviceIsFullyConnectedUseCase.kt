/*
 * Turns a one-shot suspend read into an RxJava Completable. The ConnectionSuspendLambda result is
 * wrapped in a Single, and any failure is handed to BatteryConnectionCheck.batteryReadFailed. A
 * success is cast to BatteryLevel and passed to requireFullyConnected, whose Completable is the
 * outcome.
 */
package com.rentenia.earbuds.domain.useCases.connection

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import app.connection.BatteryConnectionCheck
import app.connection.ConnectionSuspendLambda
import app.rentenia.session.DeviceRepository

class CheckIfBluetoothDeviceIsFullyConnectedUseCase internal constructor(internal val repository: DeviceRepository) {
    /** The battery status source, as ConnectionSuspendLambda reads it: the device repository. */
    internal val statusSource: DeviceRepository get() = repository

    fun observeState(): Completable {
        // Chains the suspend lambda's result through the two mapping functions.
        val source: Single<Any> = rxSingle { ConnectionSuspendLambda(this@CheckIfBluetoothDeviceIsFullyConnectedUseCase).invoke(this)!! }
        // A null lambda result fails the !! above and, like any throw inside rxSingle, arrives as
        // an error, so it also goes to batteryReadFailed.
        @Suppress("UNCHECKED_CAST")
        val mapped = source.onErrorResumeNext { error -> BatteryConnectionCheck.batteryReadFailed<Any>(error) }
        return mapped.flatMapCompletable { level -> BatteryConnectionCheck.requireFullyConnected(level as app.levels.BatteryLevel) }
    }

    sealed class CheckBluetoothDeviceConnectionException : Exception() {
        data object OneDeviceDisconnectedException : CheckBluetoothDeviceConnectionException()
        data object UnknownDeviceException : CheckBluetoothDeviceConnectionException()
    }
}
