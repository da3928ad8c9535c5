/*
 * Builds the Completable that connects to one address and cleans up on failure, with the
 * constructor's argument order picking the role. A (connection, address) instance takes an
 * already-connected flag and, when it is false, persists the device on the io dispatcher before
 * asking DeviceManager to connect. Any error is routed to an (address, connection) instance, which
 * clears the stored device, posts a new state, disconnects and then fails with the original error.
 */
package app.connection

import app.build.CoroutineDispatchers
import app.holder2.DeviceManager
import app.dispatch.LambdaFunction
import rentenia.device.EventBus
import app.experience.storage.DeviceInfoCache
import app.logging.Logger2
import headphone.playback.AppStateSnapshot
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable

class ConnectionLambda : Function1<Any?, Any?> {
    val mode: Int
    val connection: ConnectDeviceUseCase
    val address: String

    constructor(connection: ConnectDeviceUseCase, address: String) {
        mode = 1
        this.connection = connection
        this.address = address
    }

    constructor(address: String, connection: ConnectDeviceUseCase) {
        mode = 0
        this.address = address
        this.connection = connection
    }

    override fun invoke(value: Any?): Any? {
        val address = this.address
        val connection = this.connection
        when (mode) {
            0 -> {
                // Connection failed: clear the stored device, notify and disconnect before re-emitting the error
                val error = value as Throwable
                Logger2.instance.errorWithCause("Connection | Connection with $address error! Disconnecting..", error)
                (connection.third as DeviceInfoCache).clearDeviceInfo()
                (connection.seventh as EventBus).post { LambdaFunction(28)(it) as AppStateSnapshot }
                // andThen emits the error only after disconnect completes, so the caller still
                // sees the original failure. If disconnect itself fails, that error is emitted
                // instead.
                return (connection.second as DisconnectDeviceUseCase).disconnect(address).andThen(Completable.error(error))
            }
            else -> {
                val alreadyConnected = value as Boolean
                if (alreadyConnected) {
                    return Completable.complete()
                }
                val dispatcher = (connection.sixth as CoroutineDispatchers).io
                // rxCompletable defers the suspend block until subscription, so persisting runs
                // before connect and only once the Completable is subscribed.
                val persisted = rxCompletable(dispatcher, PersistConnectedDevice(connection, address))
                    .andThen((connection.first as DeviceManager).connect(address, true))
                val onError = ConnectionLambda(address, connection)
                return persisted.onErrorResumeNext { onError(it) as Completable }
            }
        }
    }
}
